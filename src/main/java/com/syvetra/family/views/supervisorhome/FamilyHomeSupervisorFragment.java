/*
 * Supervisor home screen. It supplies its layout and a FamilyHomeSupervisorViewModel, and leaves
 * inflation, binding as vmObj, navigator hand-off and lifecycle forwarding to ViewModelFragment.
 */
package com.syvetra.family.views.supervisorhome;

import android.view.View;

import com.mydata.security.R;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.commons.views.ViewModelFragment;
import com.syvetra.family.location.FamilyHomeSupervisorViewModel;

/** The supervisor home, which holds the main view. */
public class FamilyHomeSupervisorFragment extends ViewModelFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.family_home_supervisor;
    }

    @Override
    protected ViewViewModelBase createViewModel(View root) {
        // The navigator the view model later receives is the hosting activity, which must be an
        // ActivityNavigator.
        return new FamilyHomeSupervisorViewModel(this, root);
    }
}
