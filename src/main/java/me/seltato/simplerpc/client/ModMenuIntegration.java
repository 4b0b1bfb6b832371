package me.seltato.simplerpc.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.seltato.simplerpc.SimpleRPCClient;
import me.seltato.simplerpc.client.gui.ConfigGui;

/**
 * Hands Mod Menu the settings screen, while the "Config GUI/Button" setting is on; while it is
 * off, the factory gives no screen.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> SimpleRPCClient.rpcCore.getClientConfig().general.configScreen
                ? ConfigGui.getConfigGUI(parent)
                : null;
    }
}
