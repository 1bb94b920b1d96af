/*
 * Wraps the root view of layout/family_supervised_profile_editor for data binding, with no
 * observed fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_profile_editor, which binds no variable. */
public class FamilySupervisedProfileEditorBindingImpl extends ViewDataBinding {
    public FamilySupervisedProfileEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
