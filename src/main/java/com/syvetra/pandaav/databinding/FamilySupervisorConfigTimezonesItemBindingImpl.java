/*
 * Holds the inflated root of one time zone list row for data binding, giving super 0 observed
 * local fields since nothing binds.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_timezones_item, which binds no variable. */
public class FamilySupervisorConfigTimezonesItemBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigTimezonesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
