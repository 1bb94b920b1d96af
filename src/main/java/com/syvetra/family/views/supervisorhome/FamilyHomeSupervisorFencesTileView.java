/*
 * A list tile that inflates the fences summary layout and binds a new
 * FamilyHomeSupervisorFencesViewModel to it. bindViewModel passes on the list's navigator and this
 * tile's extras.
 */
package com.syvetra.family.views.supervisorhome;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mydata.security.R;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.family.location.FamilyHomeSupervisorFencesViewModel;

/** The tile with the fences' summary; a tap opens the fences configuration. */
public class FamilyHomeSupervisorFencesTileView extends ViewHolderBase {

    public FamilyHomeSupervisorFencesTileView(Fragment fragment, View parentView) {
        super(fragment, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_home_supervisor_fences;
    }

    @Override
    protected void bind(ViewDataBinding binding) {
        // A new view model is created on each createView call, so every inflation of the tile gets
        // a fresh one. setParent must come first.
        bindViewModel(binding, new FamilyHomeSupervisorFencesViewModel(fragment, binding.getRoot()));
    }
}
