/*
 * Binds the configuration tile: setVariable stores the tile's view model, and a tap on the root
 * view calls its launchMainConfig.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.syvetra.family.location.FamilyHomeSupervisorConfigTileViewModel;

/** Binding of layout/family_home_supervisor_config_tile: a tap opens the configuration. */
public class FamilyHomeSupervisorConfigTileBindingImpl extends ViewDataBinding {
    private FamilyHomeSupervisorConfigTileViewModel vmObj;

    public FamilyHomeSupervisorConfigTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The listener reads the field when the tap happens, so it uses whichever view model was
        // set most recently.
        root.setOnClickListener(v -> vmObj.launchMainConfig());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyHomeSupervisorConfigTileViewModel) variable;
            return true;
        }
        return false;
    }
}
