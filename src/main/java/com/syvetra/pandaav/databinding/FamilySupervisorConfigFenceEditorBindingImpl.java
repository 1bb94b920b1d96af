/*
 * Holds the inflated root view of layout family_supervisor_config_fence_editor for data binding,
 * passing 0 as its count of observed local fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_fence_editor, which binds no variable. */
public class FamilySupervisorConfigFenceEditorBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigFenceEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
