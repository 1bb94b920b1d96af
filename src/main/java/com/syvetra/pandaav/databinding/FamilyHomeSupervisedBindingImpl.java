/*
 * Wraps the root view of layout/family_home_supervised for data binding, with no observed fields,
 * view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_home_supervised, which binds no variable. */
public class FamilyHomeSupervisedBindingImpl extends ViewDataBinding {
    public FamilyHomeSupervisedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
