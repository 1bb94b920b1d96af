/*
 * Wraps the root view of one fence list row in a ViewDataBinding, with 0 observed local fields
 * handed to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_fences_item, which binds no variable. */
public class FamilySupervisorConfigFencesItemBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigFencesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
