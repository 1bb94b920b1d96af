/*
 * Locations screen for one profile. It supplies its layout and builds a
 * FamilyProfileLocationsViewModel for the profile id read from its arguments.
 */
package com.syvetra.family.views.locations;

import android.view.View;

import com.mydata.security.R;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.location.FamilyProfileLocationsViewModel;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;

/** A profile's locations screen; its arguments name the profile (PROFILE_ID). */
public class FamilyProfileLocationsFragment extends ViewModelFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.family_profiles_all_locations;
    }

    @Override
    protected ViewViewModelBase createViewModel(View root) {
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing PROFILE_ID key passes a null id instead.
        return new FamilyProfileLocationsViewModel(this, root,
                requireArguments().getString(ProfileExtras.PROFILE_ID.toString()));
    }
}
