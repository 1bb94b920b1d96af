/*
 * Wraps the root view of layout/family_supervised_app_usage_details for data binding, with no
 * observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_app_usage_details, which binds no variable. */
public class FamilySupervisedAppUsageDetailsBindingImpl extends ViewDataBinding {
    public FamilySupervisedAppUsageDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
