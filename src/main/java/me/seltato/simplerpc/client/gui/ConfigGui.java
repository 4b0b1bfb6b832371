/*
 * Builds a Cloth Config settings screen for the client's Rich Presence configuration and hands it
 * back to the caller. getConfigGUI reads the current ClientConfig from SimpleRPCClient.rpcCore and
 * creates one General tab followed by nine presence tabs. Each editable entry is bound to a single
 * config field through a save consumer that writes the edited value back into that same object.
 * Nothing is written while the user is editing. On save, Cloth runs the consumers first and then
 * the saving runnable, which passes the updated object to ConfigEngine.saveConfig at
 * config.configPath.
 */
package me.seltato.simplerpc.client.gui;

import java.io.File;

import me.seltato.simplerpc.SimpleRPCClient;
import me.seltato.simplerpclib.configuration.ClientConfig;
import me.seltato.simplerpclib.configuration.ConfigEngine;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Holds only a static factory and keeps no state between calls, so each call builds a fresh screen
 * from whatever the config holds at that moment.
 */
public class ConfigGui {
    /**
     * The parent screen is passed unchanged to setParentScreen, so it is where Cloth returns when
     * this screen closes. The first step dereferences SimpleRPCClient.rpcCore, so calling this
     * before rpcCore is assigned throws a NullPointerException.
     */
    public static class_437 getConfigGUI(class_437 parent) {
        // Every entry below takes its starting value from this one reference and writes its saved
        // value back to it, and the saving runnable persists the same reference. The lambdas
        // capture it, so it has to stay final or effectively final.
        final ClientConfig config = SimpleRPCClient.rpcCore.getClientConfig();
        // Only the parent and the title are set here. The saving runnable is attached near the
        // end, but it must still be set before build() is called.
        final ConfigBuilder configBuilder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Discord Rich Presence"));

        // Tabs appear in the order getOrCreateCategory is first called, which puts General first.
        // Calling it again with the same label returns this category instead of adding a second
        // tab.
        final ConfigCategory general = configBuilder.getOrCreateCategory(class_2561.method_43470("General"));
        // One entry builder serves every category. Each start call begins its own field builder,
        // which build() finishes, so entries never share settings with one another.
        final ConfigEntryBuilder entryBuilder = configBuilder.entryBuilder();

        // The field opens showing the current discordid. The 0L given to setDefaultValue is only
        // what the reset control writes back, not the value first shown. For example, typing
        // 123456 and saving runs the consumer, which sets discordid to 123456L.
        general.addEntry(entryBuilder.startLongField(class_2561.method_43470("Application ID"), config.general.discordid)
                .setDefaultValue(0L)
                .setTooltip(class_2561.method_43470("The Application ID of the Discord app to use"))
                .setSaveConsumer(newValue -> config.general.discordid = newValue)
                .build());

        // The toggle opens on the stored flag, and true applies only when the user resets it. The
        // consumer assigns the boolean directly, so saving with the toggle off stores false.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.general.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Discord Rich Presence"))
                .setSaveConsumer(newValue -> config.general.enabled = newValue)
                .build());

        // Only the boolean is stored here. Nothing in this method changes logging itself, so
        // turning debugging on has no effect on the screen being built.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Debugging"), config.general.debugging)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Enable/Disable debugging mode. WARNING: MAY CAUSE LOG SPAM!"))
                .setSaveConsumer(newValue -> config.general.debugging = newValue)
                .build());

        // This method never reads configScreen. Saving false here only stores the flag, and this
        // method still builds the screen afterwards.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Config GUI/Button"), config.general.configScreen)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the in game config screen"))
                .setSaveConsumer(newValue -> config.general.configScreen = newValue)
                .build());

        // The stored value starts as whatever the config holds, and false is the reset value. As
        // with the other toggles, no other field is checked or changed when this one is saved.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Launcher Integration"), config.general.launcherIntegration)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Display the Icon and Pack Name in place of LargeImage from compatible launchers. DOES NOT WORK WITH CUSTOM APPS! ONLY THE DEFAULT ONE!"))
                .setSaveConsumer(newValue -> config.general.launcherIntegration = newValue)
                .build());

        // Unlike every other entry, this button has no save consumer and touches no config field.
        // Its lambda ignores the button argument and only passes the editor's address to
        // class_156.method_668().method_670, so saving or cancelling the screen has no effect on
        // it.
        general.addEntry(new ClothButtonEntry(class_2561.method_43470("Config Editor"), button ->
                class_156.method_668().method_670("https://rpc-editor.example/simple-rpc-editor")
        ));

        /*
            Loading Screen Categories
         */

        final ConfigCategory loading = configBuilder.getOrCreateCategory(class_2561.method_43470("Loading Presence"));
        // Every presence tab from here on follows the same order: an Enabled toggle, two text
        // fields for the description and state lines, then four string fields for the image keys
        // and their hover texts. This tab reads and writes only config.init.
        loading.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.init.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Game Loading Event"))
                .setSaveConsumer(newValue -> config.init.enabled = newValue)
                .build());

        // As with every setSaveConsumer in this method, the string is stored exactly as typed,
        // with no trimming or checks, so clearing the field and saving stores an empty
        // description.
        loading.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.init.description)
                .setDefaultValue("Minecraft is loading")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.init.description = newValue)
                .build());

        // This entry is bound to config.init.state, not to description. Pointing a getter and a
        // consumer at different fields would make the field open showing one value and save into
        // another.
        loading.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.init.state)
                .setDefaultValue("Game Starting...")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.init.state = newValue)
                .build());

        // The key is stored as a plain string. This screen does not check it against any asset
        // list, so a mistyped key saves without error.
        loading.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.init.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.init.largeImageKey = newValue)
                .build());

        // The %mcver% token in the default is stored literally. This screen does no substitution,
        // so whatever the user types, tokens included, goes into largeImageText unchanged.
        loading.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.init.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.init.largeImageText = newValue)
                .build());

        // The small image reset value is mclogo, which differs from the large image's mclogonew.
        // Copying entries between the two rows means both the key field and the default have to
        // change.
        loading.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.init.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.init.smallImageKey = newValue)
                .build());

        // The %mods% token is kept as typed, the same as %mcver% above. Only the text is stored,
        // and no count is worked out here.
        loading.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.init.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.init.smallImageText = newValue)
                .build());

        /*
            Main Menu Categories
         */

        final ConfigCategory mainMenu = configBuilder.getOrCreateCategory(class_2561.method_43470("Main Menu Presence"));
        // Same seven-entry layout, bound to config.main_menu. The section names mix underscore and
        // camel case, and each one must match its ClientConfig field exactly, because a rename
        // there stops this file from compiling.
        mainMenu.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.main_menu.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Main Menu Event"))
                .setSaveConsumer(newValue -> config.main_menu.enabled = newValue)
                .build());

        // The reset value starts with the %player% token. For example, resetting and saving stores
        // the literal string "%player% is currently lazy" in main_menu.description.
        mainMenu.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.main_menu.description)
                .setDefaultValue("%player% is currently lazy")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.main_menu.description = newValue)
                .build());

        // The field opens on the current main_menu.state. The reset value applies only when the
        // user presses reset, and saving stores whatever is in the field at that point.
        mainMenu.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.main_menu.state)
                .setDefaultValue("Chilling in the menu")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.main_menu.state = newValue)
                .build());

        // Each image entry in this tab uses the same reset keys as the loading tab, so resetting
        // across tabs gives matching artwork keys.
        mainMenu.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.main_menu.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.main_menu.largeImageKey = newValue)
                .build());

        // The reset text is the same as the loading tab's, token included. Editing it here changes
        // only main_menu.largeImageText.
        mainMenu.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.main_menu.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.main_menu.largeImageText = newValue)
                .build());

        // The consumer writes to main_menu.smallImageKey alone. Each of the seven consumers in a
        // tab targets a different field, so none of them overwrite one another.
        mainMenu.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.main_menu.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.main_menu.smallImageKey = newValue)
                .build());

        // This is the last main menu entry. The next getOrCreateCategory call starts a new tab,
        // and entries added after that point go there.
        mainMenu.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.main_menu.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.main_menu.smallImageText = newValue)
                .build());

        /*
        Multiplayer Server List Category
         */

        final ConfigCategory serverList = configBuilder.getOrCreateCategory(class_2561.method_43470("Server List Presence"));
        // The server list tab repeats the seven-entry layout against config.server_list. Each
        // consumer captures the shared config and reaches the section through it when the consumer
        // runs.
        serverList.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.server_list.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Server List Event"))
                .setSaveConsumer(newValue -> config.server_list.enabled = newValue)
                .build());

        // Resetting stores "%player% is looking for a server" with the token intact. Any
        // replacement is left to whatever later reads the field.
        serverList.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.server_list.description)
                .setDefaultValue("%player% is looking for a server")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.server_list.description = newValue)
                .build());

        // Only server_list.state is changed when this field is saved, and the description line
        // above stays separate.
        serverList.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.server_list.state)
                .setDefaultValue("Searching for friends")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.server_list.state = newValue)
                .build());

        // This is a plain string key with the shared mclogonew reset value. It is not checked,
        // like the other key fields.
        serverList.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.server_list.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.server_list.largeImageKey = newValue)
                .build());

        // This field has the same reset text as the other tabs, and it is stored per section, so
        // changing it here leaves the other tabs' hover text alone.
        serverList.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.server_list.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.server_list.largeImageText = newValue)
                .build());

        // This small image key is bound to server_list. As elsewhere, the reset value is mclogo.
        serverList.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.server_list.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.server_list.smallImageKey = newValue)
                .build());

        // This is the last server list entry. The new category that follows has a distinct label,
        // so its entries do not merge into this tab.
        serverList.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.server_list.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.server_list.smallImageText = newValue)
                .build());

            /*
    ========================================
      Realms Screens Category
    ========================================
 */

        final ConfigCategory realms = configBuilder.getOrCreateCategory(class_2561.method_43470("Realms Screen Presence"));
        // This tab edits config.realmsScreenSection. Its label, Realms Screen Presence, differs
        // from the later Realms Player Presence. If the two labels matched, getOrCreateCategory
        // would return the same tab and both sets of entries would land on it.
        realms.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.realmsScreenSection.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Realms Screen Event"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.enabled = newValue)
                .build());

        // The reset value uses the %player% token. Saving stores the field text verbatim into
        // realmsScreenSection.description.
        realms.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.realmsScreenSection.description)
                .setDefaultValue("%player% is looking for a Realm")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.description = newValue)
                .build());

        // This is the second text line for this tab, stored in realmsScreenSection.state with no
        // changes.
        realms.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.realmsScreenSection.state)
                .setDefaultValue("Browsing Realms")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.state = newValue)
                .build());

        // This key field works the same way as the other tabs' key fields, and only
        // realmsScreenSection.largeImageKey is written.
        realms.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.realmsScreenSection.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.largeImageKey = newValue)
                .build());

        // The %mcver% token is kept as written. Resetting restores the shared hover text for this
        // section only.
        realms.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.realmsScreenSection.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.largeImageText = newValue)
                .build());

        // The small image key reset value is mclogo. The consumer writes only to this section.
        realms.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.realmsScreenSection.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.smallImageKey = newValue)
                .build());

        // This is the last entry in the Realms screen tab. Its reset text uses %mods% as the other
        // tabs do, unlike the Realms Player tab further down.
        realms.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.realmsScreenSection.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.realmsScreenSection.smallImageText = newValue)
                .build());

        /*
        Join Game
         */

        final ConfigCategory join = configBuilder.getOrCreateCategory(class_2561.method_43470("Join Game Presence"));
        // The join game tab is bound to config.join_game and uses the same seven-entry order. Its
        // Enabled toggle resets to true like the other presence tabs.
        join.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.join_game.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Join Game Event"))
                .setSaveConsumer(newValue -> config.join_game.enabled = newValue)
                .build());

        // The reset value is "%player% is joining a game", which is stored literally on save.
        join.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.join_game.description)
                .setDefaultValue("%player% is joining a game")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.join_game.description = newValue)
                .build());

        // This is the state line for join_game. An empty field is saved as empty, because there is
        // no check.
        join.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.join_game.state)
                .setDefaultValue("Joining Game")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.join_game.state = newValue)
                .build());

        // This is the large image key for join_game, with the shared reset value.
        join.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.join_game.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.join_game.largeImageKey = newValue)
                .build());

        // This hover text is stored unchanged in join_game.largeImageText.
        join.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.join_game.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.join_game.largeImageText = newValue)
                .build());

        // This small image key is written only to join_game.
        join.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.join_game.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.join_game.smallImageKey = newValue)
                .build());

        // This is the last join game entry. Its consumer writes join_game.smallImageText.
        join.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.join_game.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.join_game.smallImageText = newValue)
                .build());

        /*
            Single Player
         */

        final ConfigCategory single = configBuilder.getOrCreateCategory(class_2561.method_43470("Single Player Presence"));
        // The single player tab is bound to config.single_player. Its defaults differ from the
        // others only in the two text lines.
        single.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.single_player.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Single Player Event"))
                .setSaveConsumer(newValue -> config.single_player.enabled = newValue)
                .build());

        // The reset value holds the %world% token. For example, resetting and saving stores
        // "Currently In %world%" exactly as written.
        single.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.single_player.description)
                .setDefaultValue("Currently In %world%")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.single_player.description = newValue)
                .build());

        // This is the single player state line, saved verbatim.
        single.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.single_player.state)
                .setDefaultValue("Playing lonely mode")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.single_player.state = newValue)
                .build());

        // This key field writes single_player.largeImageKey only. It resets to mclogonew.
        single.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.single_player.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.single_player.largeImageKey = newValue)
                .build());

        // This is the hover text for the large image, with the %mcver% token kept literally.
        single.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.single_player.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.single_player.largeImageText = newValue)
                .build());

        // The small image key resets to mclogo, and the consumer writes it to single_player.
        single.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.single_player.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.single_player.smallImageKey = newValue)
                .build());

        // This is the last single player entry. The %mods% token is stored as typed.
        single.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.single_player.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.single_player.smallImageText = newValue)
                .build());

        /*
        MP Multi Player Category
         */
        final ConfigCategory multi = configBuilder.getOrCreateCategory(class_2561.method_43470("Multi Player Presence"));
        // The multiplayer tab is bound to config.multi_player and uses the same seven-entry layout
        // as the tabs before it.
        multi.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.multi_player.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Multi Player Event"))
                .setSaveConsumer(newValue -> config.multi_player.enabled = newValue)
                .build());

        // This reset value holds two tokens in one string, %servername% and %players%. Both are
        // stored literally, for example "Playing on %servername% with %players% players", with no
        // checks here on the tokens or their order.
        multi.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.multi_player.description)
                .setDefaultValue("Playing on %servername% with %players% players")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.multi_player.description = newValue)
                .build());

        // This is the state line for multi_player. Saving replaces the old value in full.
        multi.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.multi_player.state)
                .setDefaultValue("Playing online")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.multi_player.state = newValue)
                .build());

        // This large image key is written only to multi_player, with the shared mclogonew reset
        // value.
        multi.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.multi_player.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.multi_player.largeImageKey = newValue)
                .build());

        // This hover text is kept per section, so editing it leaves the other tabs unchanged.
        multi.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.multi_player.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.multi_player.largeImageText = newValue)
                .build());

        // The small image key resets to mclogo. Only multi_player.smallImageKey changes on save.
        multi.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.multi_player.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.multi_player.smallImageKey = newValue)
                .build());

        // This is the last multiplayer entry, and its reset text uses %mods%.
        multi.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.multi_player.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.multi_player.smallImageText = newValue)
                .build());

        /*
RealmsGameSection category
*/

        final ConfigCategory realmPlay = configBuilder.getOrCreateCategory(class_2561.method_43470("Realms Player Presence"));
        // This tab edits config.realmsGameSection, which is a different field from the
        // realmsScreenSection edited in the earlier Realms tab.
        realmPlay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), config.realmsGameSection.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable/Disable the Realms Game Event"))
                .setSaveConsumer(newValue -> config.realmsGameSection.enabled = newValue)
                .build());

        // The reset value uses the %realmname% token, which is stored verbatim in
        // realmsGameSection.description.
        realmPlay.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.realmsGameSection.description)
                .setDefaultValue("Playing on %realmname%")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.realmsGameSection.description = newValue)
                .build());

        // This is the state line for realmsGameSection, saved without changes.
        realmPlay.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.realmsGameSection.state)
                .setDefaultValue("Playing on a Realm")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.realmsGameSection.state = newValue)
                .build());

        // This large image key has the same reset value as every other tab.
        realmPlay.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.realmsGameSection.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.realmsGameSection.largeImageKey = newValue)
                .build());

        // This hover text uses the shared reset value, with %mcver% kept literally.
        realmPlay.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.realmsGameSection.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.realmsGameSection.largeImageText = newValue)
                .build());

        // This small image key resets to mclogo, and the consumer writes it to realmsGameSection.
        realmPlay.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.realmsGameSection.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.realmsGameSection.smallImageKey = newValue)
                .build());

        // Unlike every other tab, this reset value is made of a single token, %realmdescription%,
        // instead of the %mods% count text. Resetting here therefore stores just that token.
        realmPlay.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.realmsGameSection.smallImageText)
                .setDefaultValue("%realmdescription%")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.realmsGameSection.smallImageText = newValue)
                .build());

        /*
        Generic Category
         */

        final ConfigCategory generic = configBuilder.getOrCreateCategory(class_2561.method_43470("Generic Presence"));
        // The Generic tab has no Enabled toggle, so it holds six entries instead of seven, and
        // this screen never writes config.generic.enabled. The entries start at the description
        // line.
        generic.addEntry(entryBuilder.startTextField(class_2561.method_43470("Description"), config.generic.description)
                .setDefaultValue("Playing Minecraft")
                .setTooltip(class_2561.method_43470("The first line of text under the app name"))
                .setSaveConsumer(newValue -> config.generic.description = newValue)
                .build());

        // The field opens on the current generic.state, and saving stores it verbatim the same way
        // as the other state lines.
        generic.addEntry(entryBuilder.startTextField(class_2561.method_43470("State"), config.generic.state)
                .setDefaultValue("")
                .setTooltip(class_2561.method_43470("The second line of text under the app name"))
                .setSaveConsumer(newValue -> config.generic.state = newValue)
                .build());

        // This large image key is written to config.generic. It resets to mclogonew.
        generic.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Key"), config.generic.largeImageKey)
                .setDefaultValue("mclogonew")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the large image"))
                .setSaveConsumer(newValue -> config.generic.largeImageKey = newValue)
                .build());

        // This is the hover text for the generic large image, with the token kept literally.
        generic.addEntry(entryBuilder.startStrField(class_2561.method_43470("Large Image Text"), config.generic.largeImageText)
                .setDefaultValue("It's Minecraft %mcver%, but modded")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the large image is hovered"))
                .setSaveConsumer(newValue -> config.generic.largeImageText = newValue)
                .build());

        // The generic small image key resets to mclogo.
        generic.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Key"), config.generic.smallImageKey)
                .setDefaultValue("mclogo")
                .setTooltip(class_2561.method_43470("The Asset ID of the image to display as the small image"))
                .setSaveConsumer(newValue -> config.generic.smallImageKey = newValue)
                .build());

        // This is the last entry added. Nothing follows it except attaching the saving runnable,
        // so the persisted object holds every consumer's write from the same save.
        generic.addEntry(entryBuilder.startStrField(class_2561.method_43470("Small Image Text"), config.generic.smallImageText)
                .setDefaultValue("%mods% mods installed")
                .setTooltip(class_2561.method_43470("The text that gets displayed when the small image is hovered"))
                .setSaveConsumer(newValue -> config.generic.smallImageText = newValue)
                .build());

        // After that is done, persist the configuration changes to disk.
        configBuilder.setSavingRunnable(() -> ConfigEngine.saveConfig(config, new File(config.configPath)));

        // build() assembles the screen from the builder's settings at this moment, so the saving
        // runnable has to be set before this call. Closing the screen without saving runs no
        // consumers and leaves config unchanged.
        return configBuilder.build();
    }
}
