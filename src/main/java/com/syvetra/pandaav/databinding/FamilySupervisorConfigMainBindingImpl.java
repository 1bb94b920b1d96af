/*
 * Holds the inflated root of the supervisor config main screen for data binding, declaring 0
 * observed local fields to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_main, which binds no variable. */
public class FamilySupervisorConfigMainBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
