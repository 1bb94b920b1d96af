package com.syvetra.commons.callbacks;

/** Callback from a view to whoever shows it; the supervisor home keeps a slot for one. */
public interface ViewCallback {
}
