/*
 * Wraps the root view of layout/family_supervised_profile_editor_app_part for data binding, with
 * no observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_profile_editor_app_part, which binds no variable. */
public class FamilySupervisedProfileEditorAppPartBindingImpl extends ViewDataBinding {
    public FamilySupervisedProfileEditorAppPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
