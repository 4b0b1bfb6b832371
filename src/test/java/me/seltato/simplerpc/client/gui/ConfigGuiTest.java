/*
 * Checks the settings screen that ConfigGui builds over the live config. The tests cover its tabs
 * and shown values, typed values reaching the live config and the file on save, reset to defaults,
 * cancel, the Config Editor button, and refusal of unreadable input. Before each test the config
 * file is deleted and the client entrypoint is run again. SimpleRPCClient.rpcCore then holds a
 * fresh default config that was just written to disk, and config is that same object, which the
 * screen edits in place.
 */
package me.seltato.simplerpc.client.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import me.seltato.simplerpc.SimpleRPCClient;
import me.seltato.simplerpclib.configuration.ClientConfig;
import me.seltato.simplerpclib.configuration.ConfigEngine;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigGuiTest {
    private static final File FILE = new File("config", "simple-rpc.json");
    /**
     * class_437's constructor is protected, so the parent is an anonymous subclass; its identity
     * is what save and cancel must hand back.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Parent")) { };
    private ClientConfig config;

    @BeforeEach
    void startMod() {
        FILE.delete();
        new SimpleRPCClient().onInitializeClient();
        config = SimpleRPCClient.rpcCore.getClientConfig();
    }

    private ClothConfigScreen open() {
        // getConfigGUI returns a plain class_437; the cast gives the tests access to tabs,
        // entries, save and cancel.
        return (ClothConfigScreen) ConfigGui.getConfigGUI(parent);
    }

    @Test
    void opensWithItsTabsShowingTheLiveConfig() {
        // Both values are changed before the screen opens, so the entries must read the live
        // config rather than the defaults.
        config.general.discordid = 42L;
        config.realmsGameSection.state = "On my Realm";
        ClothConfigScreen screen = open();
        assertEquals("Discord Rich Presence", screen.method_25440().getString());
        assertEquals(List.of("General", "Loading Presence", "Main Menu Presence", "Server List Presence",
                        "Realms Screen Presence", "Join Game Presence", "Single Player Presence",
                        "Multi Player Presence", "Realms Player Presence", "Generic Presence"),
                screen.getCategories().stream().map(category -> category.getCategoryKey().getString()).toList());
        assertEquals(42L, screen.getEntry("General", "Application ID").getValue());
        assertEquals("On my Realm", screen.getEntry("Realms Player Presence", "State").getValue());
        // This tab keeps its default while the Realms Player tab shows the edit, which shows that
        // the two Realms sections are kept apart.
        assertEquals("Browsing Realms", screen.getEntry("Realms Screen Presence", "State").getValue());
    }

    @Test
    void savesTypedValuesIntoTheLiveConfigAndTheFile() {
        ClothConfigScreen screen = open();
        // 123456789012345678 fits in a long but not in an int, so it checks that the ID is not
        // narrowed.
        screen.getEntry("General", "Application ID").type("123456789012345678");
        screen.getEntry("Multi Player Presence", "Enabled").type("false");
        screen.getEntry("Generic Presence", "State").type("Idle");
        assertSame(parent, screen.save());
        assertEquals(123456789012345678L, config.general.discordid);
        assertFalse(config.multi_player.enabled);
        assertEquals("Idle", config.generic.state);

        // Loading the file again shows that save wrote it, not just the object in memory.
        ClientConfig reloaded = ConfigEngine.loadConfig(FILE);
        assertEquals(123456789012345678L, reloaded.general.discordid);
        assertFalse(reloaded.multi_player.enabled);
        // Single Player is untouched and stays true, so only the Multi Player toggle was changed.
        assertTrue(reloaded.single_player.enabled);
        assertEquals("Idle", reloaded.generic.state);
    }

    @Test
    void resetsAnEntryToItsDefault() {
        // After this change the entry shows "Away"; resetting it gives back the ClientConfig
        // default, and save writes that to both places.
        config.main_menu.state = "Away";
        ClothConfigScreen screen = open();
        screen.getEntry("Main Menu Presence", "State").resetToDefault();
        screen.save();
        assertEquals("Chilling in the menu", config.main_menu.state);
        assertEquals("Chilling in the menu", ConfigEngine.loadConfig(FILE).main_menu.state);
    }

    @Test
    void cancelKeepsTheConfigAndTheFile() throws IOException {
        // The file exists because loadConfig in startMod wrote the defaults when it found none.
        byte[] before = Files.readAllBytes(FILE.toPath());
        ClothConfigScreen screen = open();
        screen.getEntry("Loading Presence", "Description").type("Changed");
        // Cancel runs no save consumer, so the typed "Changed" never reaches config and the file
        // is not rewritten.
        assertSame(parent, screen.cancel());
        assertEquals("Minecraft is loading", config.init.description);
        assertArrayEquals(before, Files.readAllBytes(FILE.toPath()));
    }

    @Test
    void configEditorOpensTheEditorAndSavesNothing() throws IOException {
        byte[] before = Files.readAllBytes(FILE.toPath());
        ClothConfigScreen screen = open();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured because opening a web address only prints it here.
        System.setOut(new PrintStream(printed, true));
        try {
            screen.getEntry("General", "Config Editor").click();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("https://rpc-editor.example/simple-rpc-editor"));
        // Saving after the click leaves the file byte for byte as before, so the click changed no
        // value.
        screen.save();
        assertArrayEquals(before, Files.readAllBytes(FILE.toPath()));
    }

    @Test
    void refusesToSaveAnApplicationIdThatIsNotAWholeNumber() throws IOException {
        byte[] before = Files.readAllBytes(FILE.toPath());
        ClothConfigScreen screen = open();
        screen.getEntry("General", "Debugging").type("true");
        // "12.5" fails the long parse, so the entry keeps an error instead of a value.
        screen.getEntry("General", "Application ID").type("12.5");
        assertTrue(screen.getEntry("General", "Application ID").getError().isPresent());
        // Save checks every entry's error before it saves any entry. So the valid Debugging value
        // is not applied either, and neither config nor the file changes.
        assertThrows(IllegalStateException.class, screen::save);
        assertFalse(config.general.debugging);
        assertArrayEquals(before, Files.readAllBytes(FILE.toPath()));
    }
}
