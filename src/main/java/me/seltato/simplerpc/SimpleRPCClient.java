package me.seltato.simplerpc;

import java.io.File;

import me.seltato.simplerpclib.configuration.ConfigEngine;
import net.fabricmc.api.ClientModInitializer;

/**
 * The mod's client entrypoint. The game runs in its game folder, so the config file lies in that
 * folder's config/ folder.
 */
public class SimpleRPCClient implements ClientModInitializer {
    public static RPCCore rpcCore;

    @Override
    public void onInitializeClient() {
        rpcCore = new RPCCore(ConfigEngine.loadConfig(new File("config", "simple-rpc.json")));
    }
}
