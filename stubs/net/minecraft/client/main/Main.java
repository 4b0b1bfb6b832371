// Stand-in for the game, on the console: it does the host's part and no more. Like Fabric Loader it
// reads fabric.mod.json and runs the client entrypoints named there; like Mod Menu it asks the
// modmenu entrypoint for the config screen over a title screen. Then it prints the screen and
// hands it each line typed on standard input, as a player's clicks and keys would:
//   set <tab> | <entry> | <value>    reset <tab> | <entry>    click <tab> | <entry>    save    cancel
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Only the client entrypoints run here; Fabric Loader also runs the main entrypoints,
        // before the client ones.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        class_437 titleScreen = new class_437(class_2561.method_43470("Title Screen")) { };
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        class_437 shown = modMenu.getModConfigScreenFactory().create(titleScreen);
        if (shown == null) {
            System.out.println("The mod gives no config screen; shown: " + titleScreen.method_25440());
            return;
        }
        ClothConfigScreen screen = (ClothConfigScreen) shown;
        System.out.println("== " + screen.method_25440() + " ==");
        for (ConfigCategory category : screen.getCategories()) {
            System.out.println("[" + category.getCategoryKey() + "]");
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                System.out.println("  " + describe(entry));
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+", 2);
            String[] parts = words.length > 1 ? words[1].split("\\s*\\|\\s*") : new String[0];
            try {
                switch (words[0]) {
                    case "set", "reset", "click" -> {
                        AbstractConfigListEntry<?> entry = screen.getEntry(parts[0], parts[1]);
                        if (words[0].equals("set")) {
                            entry.type(parts.length > 2 ? parts[2] : "");
                        } else if (words[0].equals("reset")) {
                            entry.resetToDefault();
                        } else {
                            entry.click();
                        }
                        System.out.println(entry.getError().map(error -> "Refused, " + error + "; ").orElse("")
                                + describe(entry));
                    }
                    case "save" -> {
                        System.out.println("Saved; shown: " + screen.save().method_25440());
                        return;
                    }
                    case "cancel" -> {
                        System.out.println("Cancelled; shown: " + screen.cancel().method_25440());
                        return;
                    }
                    case "" -> { }
                    default -> System.out.println("Unknown command: " + words[0]);
                }
            } catch (IllegalStateException | IllegalArgumentException | UnsupportedOperationException e) {
                System.out.println("Refused: " + e.getMessage());
            } catch (ArrayIndexOutOfBoundsException e) {
                System.out.println("Usage: set <tab> | <entry> | <value>, reset <tab> | <entry>, click <tab> | <entry>, save, cancel");
            }
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entrypoint is made with its no-argument constructor; Fabric Loader's default
        // adapter also accepts references to static fields and methods.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static String describe(AbstractConfigListEntry<?> entry) {
        return entry.getFieldName() + (entry.getValue() == null ? "" : " = " + entry.getValue());
    }
}
