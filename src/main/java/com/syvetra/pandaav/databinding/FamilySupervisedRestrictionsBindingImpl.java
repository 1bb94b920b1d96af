/*
 * Wraps the root view of layout/family_supervised_restrictions for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_restrictions, which binds no variable. */
public class FamilySupervisedRestrictionsBindingImpl extends ViewDataBinding {
    public FamilySupervisedRestrictionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
