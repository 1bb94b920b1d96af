/*
 * Wraps the root view of layout/family_block_type_selector for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_block_type_selector, which binds no variable. */
public class FamilyBlockTypeSelectorBindingImpl extends ViewDataBinding {
    public FamilyBlockTypeSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
