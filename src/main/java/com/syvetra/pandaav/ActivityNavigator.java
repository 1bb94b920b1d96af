package com.syvetra.pandaav;

import android.os.Bundle;

/** Moves the app to a NavigationTarget; view models reach other screens only through it. */
public interface ActivityNavigator {
    /**
     * @param target the ordinal of a NavigationTargets.NavigationTarget
     * @param extras the target's extras, or null
     */
    void navigate(int target, Bundle extras);
}
