/*
 * Wraps the root view of layout/family_common_profile_editor for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_common_profile_editor, which binds no variable. */
public class FamilyCommonProfileEditorBindingImpl extends ViewDataBinding {
    public FamilyCommonProfileEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
