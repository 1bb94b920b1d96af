// Stand-in for the Google Maps API: the map is a renderer inside Google Play services, which cannot
// run here. Real API names; only the members the app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
