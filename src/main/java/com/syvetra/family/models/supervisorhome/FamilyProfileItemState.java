/*
 * Observable fields for one profile tile. FamilyProfileItemView binds this state as obj, so
 * setting any field updates the bound layout, and openLocations reads profileId to navigate.
 */
package com.syvetra.family.models.supervisorhome;

import androidx.databinding.ObservableField;

import com.syvetra.family.datamodel.ProfileColors;

/** Model of a profile tile. */
public class FamilyProfileItemState {
    public final ObservableField<String> profileId = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> initial = new ObservableField<>();
    public final ObservableField<Integer> iconIndex = new ObservableField<>();
    public final ObservableField<ProfileColors> color = new ObservableField<>();
}
