package com.syvetra.family.datamodel.familydata;

import android.graphics.Bitmap;

/**
 * A location of a profile. Only timestamp, latitude, longitude and accuracy come from the
 * server; the other fields are set by the views.
 */
public class FamilyLocation {
    /** Epoch seconds. */
    public long timestamp;
    /** Epoch seconds when the profile moved on from here, 0 if not known. */
    public long moveTimestamp;
    public double latitude;
    public double longitude;
    /** Metres. */
    public float accuracy;
    /**
     * Parsed locations start with minutesLasted 0, size 1, visible true and no icon; only the
     * views change them.
     */
    public int minutesLasted;
    public int size = 1;
    public boolean visible = true;
    public Bitmap icon;
}
