package com.syvetra.pandaav;

/** Where the app can navigate, and the keys of the extras it hands on. */
public class NavigationTargets {
    /** The boolean extra of a dialog's result. */
    public static final String RESULT_KEY = DialogResultKey.RESULT.name();

    /**
     * Ordinals travel as ints through ActivityNavigator and names travel as Intent actions, so
     * reordering or renaming entries changes what callers reach.
     */
    public enum NavigationTarget {
        LAUNCH_FAMILY_SUPERVISOR_HOME,
        LAUNCH_FAMILY_PROFILE_LOCATIONS,
        LAUNCH_FAMILY_MAIN_CONFIG,
        LAUNCH_FAMILY_FENCES_CONFIG,
        LAUNCH_NOTIFICATION_CENTER,
        LAUNCH_PAS_LOGIN,
        FAMILY_SUPERVISED_EMERGENCY_DIALOG,
        FAMILY_SUPERVISED_EMERGENCY_DIALOG_RESULT
    }

    public enum DialogResultKey {
        RESULT
    }

    /**
     * PROFILE_ID.toString() is the extras key. With no override it equals the name "PROFILE_ID".
     */
    public enum ProfileExtras {
        PROFILE_ID
    }
}
