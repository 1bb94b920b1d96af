/*
 * Wraps the root view of layout/family_home_supervisor_parental_control_tile for data binding,
 * with no observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_home_supervisor_parental_control_tile, which binds no variable. */
public class FamilyHomeSupervisorParentalControlTileBindingImpl extends ViewDataBinding {
    public FamilyHomeSupervisorParentalControlTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
