/*
 * Plain data holder for one circular geofence: a named centre with latitude, longitude and a
 * radius.
 */
package com.syvetra.family.geofence;

/**
 * A circular geofence.
 */
public class GeofenceArea {
    public String name;
    public String address;
    public boolean enabled;
    public double latitude;
    public double longitude;
    /** Metres. */
    public float radius;
}
