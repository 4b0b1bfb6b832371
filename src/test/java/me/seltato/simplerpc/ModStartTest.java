/*
 * Runs the whole mod the way the console game does. runGame swaps standard input for scripted
 * commands and standard output for a buffer, calls the game's main, and returns what it printed.
 * Each test starts with no config file, so the first run writes the defaults. Later runs in the
 * same test load what earlier runs saved, because every run uses the same config/simple-rpc.json
 * path under the working folder.
 */
package me.seltato.simplerpc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import me.seltato.simplerpclib.configuration.ConfigEngine;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the mod through the entrypoints in fabric.mod.json, as the console game does. */
class ModStartTest {
    private static final File FILE = new File("config", "simple-rpc.json");

    @BeforeEach
    void deleteConfig() {
        // Deleting first means the first run must create the defaults; when the file is already
        // absent, delete just returns false.
        FILE.delete();
    }

    /**
     * System.in and System.out are global, so each run swaps them and puts them back.
     */
    private static String runGame(String input) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            // Restoring the streams in finally keeps a failing run from leaving later tests
            // reading the script or printing into the buffer.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }

    @Test
    void firstStartWritesTheDefaultsAndALaterStartShowsWhatWasSaved() throws Exception {
        // "cancel" ends the run after the screen listing, which prints each entry indented two
        // spaces, so the line must come from the listing.
        assertTrue(runGame("cancel\n").contains("  State = Joining Game"));
        assertEquals("Joining Game", ConfigEngine.loadConfig(FILE).join_game.state);
        runGame("set Join Game Presence | State | Queued\nsave\n");
        assertTrue(runGame("cancel\n").contains("  State = Queued"));
    }

    @Test
    void modMenuGivesNoScreenOnceTheConfigScreenIsSavedOff() throws Exception {
        assertTrue(runGame("set General | Config GUI/Button | false\nsave\n").contains("Saved; shown: Title Screen"));
        // Empty input is enough here, because with the screen off the run returns before it reads
        // any line.
        assertTrue(runGame("").contains("The mod gives no config screen"));
    }
}
