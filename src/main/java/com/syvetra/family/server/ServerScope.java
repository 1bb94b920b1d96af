package com.syvetra.family.server;

/**
 * Which server a status refers to.
 */
public enum ServerScope {
    /**
     * The only scope, so every status refers to Global.
     */
    Global
}
