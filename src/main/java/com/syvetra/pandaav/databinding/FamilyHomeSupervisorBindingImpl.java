/*
 * Wraps layout/family_home_supervisor with no observed fields. setVariable reports the vmObj id as
 * accepted but keeps no reference to the value.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;

/** Binding of layout/family_home_supervisor: its container shows the view model's fragment. */
public class FamilyHomeSupervisorBindingImpl extends ViewDataBinding {
    public FamilyHomeSupervisorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.vmObj and false for every other id.
        return variableId == BR.vmObj;
    }
}
