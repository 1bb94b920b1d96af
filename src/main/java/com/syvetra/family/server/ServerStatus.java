package com.syvetra.family.server;

/**
 * State of the connection with a server.
 */
public enum ServerStatus {
    Ok,
    Syncronizing,
    /**
     * The two error values keep a network failure apart from a server one.
     */
    ErrorNetwork,
    ErrorServer
}
