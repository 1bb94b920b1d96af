/*
 * Wraps the root view of layout/family_supervised_restrictions_app_item for data binding, with no
 * observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_restrictions_app_item, which binds no variable. */
public class FamilySupervisedRestrictionsAppItemBindingImpl extends ViewDataBinding {
    public FamilySupervisedRestrictionsAppItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
