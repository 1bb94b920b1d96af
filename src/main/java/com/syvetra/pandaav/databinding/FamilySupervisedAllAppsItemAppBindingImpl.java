/*
 * Wraps the root view of layout/family_supervised_all_apps_item_app for data binding, with no
 * observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_all_apps_item_app, which binds no variable. */
public class FamilySupervisedAllAppsItemAppBindingImpl extends ViewDataBinding {
    public FamilySupervisedAllAppsItemAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
