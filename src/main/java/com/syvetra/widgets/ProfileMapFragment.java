package com.syvetra.widgets;

import com.google.android.gms.maps.SupportMapFragment;

/** The map of a profile's locations. */
public class ProfileMapFragment extends SupportMapFragment {
}
