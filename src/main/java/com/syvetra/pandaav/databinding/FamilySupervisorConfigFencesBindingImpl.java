/*
 * Holds the inflated root of the fences list layout for data binding; super gets 0 observed local
 * fields because nothing is bound.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_fences, which binds no variable. */
public class FamilySupervisorConfigFencesBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigFencesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
