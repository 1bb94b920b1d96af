package com.syvetra.commons.models;

/** Base of the screen models: init gives the fields their start values, release drops them. */
public abstract class ModelBase {
    /**
     * Both defaults do nothing; subclasses override only what they need.
     */
    public void init() {
    }

    public void release() {
    }
}
