package com.syvetra.family.datamodel.familydata;

import com.syvetra.family.datamodel.ProfileColors;

import java.util.HashMap;
import java.util.Map;

/**
 * A supervised family member. data holds the profile's last FamilyLocation under LOCATION.
 */
public class FamilyProfile {
    public enum DataType {
        LOCATION
    }

    /** What the profile has switched on. */
    public static class Settings {
        public boolean locationEnabled;
        public boolean alertsEnabled;
    }

    /** What the profile lets the supervisor see. */
    public static class Permissions {
        public boolean locationAllowed;
        public boolean alertsAllowed;

        public boolean isLocationAllowed() {
            return locationAllowed;
        }

        public boolean areAlertsAllowed() {
            return alertsAllowed;
        }
    }

    public String id;
    public String name;
    public int iconIndex;
    public ProfileColors color;
    public int batteryLevel;
    /**
     * Both start non-null, and fields missing from the server answer leave them false.
     */
    public Settings settings = new Settings();
    public Permissions permissions = new Permissions();
    /**
     * Values are Objects: under LOCATION the value is a FamilyLocation, so readers cast it. The
     * entry is absent when the answer had no location.
     */
    public Map<DataType, Object> data = new HashMap<>();
}
