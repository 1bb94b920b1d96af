package com.syvetra.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Snackbars of the app's messages. */
public class SnackbarHelper {
    /** A snackbar that stays until it is acted on or dismissed. */
    public static Snackbar make(View view, String text) {
        return makeWithDuration(view, text, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * duration is a Snackbar LENGTH_ constant or a time in milliseconds.
     */
    public static Snackbar makeWithDuration(View view, String text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
