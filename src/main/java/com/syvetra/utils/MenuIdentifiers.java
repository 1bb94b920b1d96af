package com.syvetra.utils;

/** Group and item ids of the menu items that view models add, as enum ordinals. */
public class MenuIdentifiers {
    /**
     * The ordinal is the id, so reordering or inserting constants changes the ids.
     */
    public enum Group {
        FAMILY
    }

    public enum Item {
        FAMILY_NOTIFICATION_CENTER_ICON
    }
}
