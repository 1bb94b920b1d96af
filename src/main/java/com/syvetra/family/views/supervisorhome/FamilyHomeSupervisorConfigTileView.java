/*
 * A list tile that inflates the configuration tile layout and binds a new
 * FamilyHomeSupervisorConfigTileViewModel to it. bindViewModel passes on the list's navigator and
 * this tile's extras.
 */
package com.syvetra.family.views.supervisorhome;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mydata.security.R;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.family.location.FamilyHomeSupervisorConfigTileViewModel;

/** The tile that opens the family configuration. */
public class FamilyHomeSupervisorConfigTileView extends ViewHolderBase {

    public FamilyHomeSupervisorConfigTileView(Fragment fragment, View parentView) {
        super(fragment, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_home_supervisor_config_tile;
    }

    @Override
    protected void bind(ViewDataBinding binding) {
        // setParent must run before createView, because bindViewModel reads parent.navigator.
        bindViewModel(binding, new FamilyHomeSupervisorConfigTileViewModel(fragment, binding.getRoot()));
    }
}
