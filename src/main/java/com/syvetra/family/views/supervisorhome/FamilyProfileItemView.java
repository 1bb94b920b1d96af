/*
 * A profile tile that binds itself as vmObj and the given FamilyProfileItemState as obj. The
 * layout shows the state's fields and calls openLocations on a tap, which asks the list's
 * navigator to open the locations screen for the state's profile id.
 */
package com.syvetra.family.views.supervisorhome;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.family.models.supervisorhome.FamilyProfileItemState;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;

/** A profile's tile: its initial in its colour and its name; a tap opens its locations. */
public class FamilyProfileItemView extends ViewHolderBase {
    /**
     * The same object the caller passed in, so later changes to its observable fields show in the
     * bound layout.
     */
    private final FamilyProfileItemState state;

    public FamilyProfileItemView(Fragment fragment, View parentView, FamilyProfileItemState state) {
        super(fragment, parentView);
        this.state = state;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_profiles_last_location_list_item;
    }

    @Override
    protected void bind(ViewDataBinding binding) {
        binding.setVariable(BR.vmObj, this);
        binding.setVariable(BR.obj, state);
    }

    public void openLocations() {
        // Skipped when the navigator is null, and parent itself must already be set.
        if (parent.navigator != null) {
            Bundle extras = new Bundle();
            // FamilyProfileLocationsFragment reads the profile id back from its arguments under
            // this same PROFILE_ID string key.
            extras.putString(ProfileExtras.PROFILE_ID.toString(), state.profileId.get());
            parent.navigator.navigate(NavigationTarget.LAUNCH_FAMILY_PROFILE_LOCATIONS.ordinal(), extras);
        }
    }
}
