/*
 * Main view of the supervisor home. It supplies its layout and a
 * FamilyHomeSupervisorMainViewModel, and leaves inflation, binding, navigator hand-off and
 * lifecycle forwarding to ViewModelFragment.
 */
package com.syvetra.family.views.supervisorhome;

import android.view.View;

import com.mydata.security.R;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.location.FamilyHomeSupervisorMainViewModel;

/** The supervisor home's main view: the profiles' map and tiles. */
public class FamilyHomeSupervisorMainFragment extends ViewModelFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.family_home_supervisor_main;
    }

    @Override
    protected ViewViewModelBase createViewModel(View root) {
        // A new view model is made on each onCreateView, and onDestroyView destroys it and drops
        // it.
        return new FamilyHomeSupervisorMainViewModel(this, root);
    }
}
