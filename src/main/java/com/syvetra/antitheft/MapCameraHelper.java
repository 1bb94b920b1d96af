package com.syvetra.antitheft;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Camera moves and distances for the maps. */
public class MapCameraHelper {
    private static final int BOUNDS_PADDING = 80;

    public static void moveCamera(GoogleMap map, LatLng position, float zoom) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
    }

    /** Fits the camera to the points of the builder, zooming in no closer than maxZoom. */
    public static void moveCameraToBounds(GoogleMap map, LatLngBounds.Builder builder, float maxZoom) {
        // build() throws IllegalStateException when the builder holds no points.
        LatLngBounds bounds = builder.build();
        // Padding is in pixels on each side of the bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING));
        // Bounds of one point, or of points close together, would zoom in very far; capping at
        // maxZoom keeps the surroundings in view.
        if (map.getCameraPosition().zoom > maxZoom) {
            moveCamera(map, bounds.getCenter(), maxZoom);
        }
    }

    /** @return the distance in metres between the two points */
    public static float distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        // Location.distanceBetween writes the distance into results[0], so the array needs at
        // least one element.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
