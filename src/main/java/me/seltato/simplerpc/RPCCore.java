package me.seltato.simplerpc;

import me.seltato.simplerpclib.configuration.ClientConfig;

/**
 * Holds the client's live config, which the settings screen edits in place.
 */
public class RPCCore {
    private final ClientConfig clientConfig;

    public RPCCore(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }
}
