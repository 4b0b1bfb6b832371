package me.seltato.simplerpclib.configuration;

/**
 * The client's live Discord Rich Presence settings: the General section and one section per
 * presence event. A new config holds the same values as the settings screen's reset.
 */
public class ClientConfig {
    public General general = new General();
    public Presence init = new Presence("Minecraft is loading", "Game Starting...", "%mods% mods installed");
    public Presence main_menu = new Presence("%player% is currently lazy", "Chilling in the menu", "%mods% mods installed");
    public Presence server_list = new Presence("%player% is looking for a server", "Searching for friends", "%mods% mods installed");
    public Presence realmsScreenSection = new Presence("%player% is looking for a Realm", "Browsing Realms", "%mods% mods installed");
    public Presence join_game = new Presence("%player% is joining a game", "Joining Game", "%mods% mods installed");
    public Presence single_player = new Presence("Currently In %world%", "Playing lonely mode", "%mods% mods installed");
    public Presence multi_player = new Presence("Playing on %servername% with %players% players", "Playing online", "%mods% mods installed");
    public Presence realmsGameSection = new Presence("Playing on %realmname%", "Playing on a Realm", "%realmdescription%");
    public Presence generic = new Presence("Playing Minecraft", "", "%mods% mods installed");

    /** The file this config is saved to; set when it is loaded, and not written into the file. */
    public transient String configPath;

    public static class General {
        public long discordid = 0L;
        public boolean enabled = true;
        public boolean debugging = false;
        public boolean configScreen = true;
        public boolean launcherIntegration = false;
    }

    public static class Presence {
        public boolean enabled = true;
        public String description;
        public String state;
        public String largeImageKey = "mclogonew";
        public String largeImageText = "It's Minecraft %mcver%, but modded";
        public String smallImageKey = "mclogo";
        public String smallImageText;

        public Presence(String description, String state, String smallImageText) {
            this.description = description;
            this.state = state;
            this.smallImageText = smallImageText;
        }
    }
}
