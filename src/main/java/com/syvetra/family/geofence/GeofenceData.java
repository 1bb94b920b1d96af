package com.syvetra.family.geofence;

import java.util.ArrayList;
import java.util.List;

/**
 * The geofences of the family.
 */
public class GeofenceData {
    /**
     * Starts as an empty list, but the field is public and not final, so it can be replaced or set
     * to null.
     */
    public List<GeofenceArea> areas = new ArrayList<>();
}
