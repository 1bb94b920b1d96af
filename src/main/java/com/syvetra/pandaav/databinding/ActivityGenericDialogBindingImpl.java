/*
 * Wraps the root view of layout/activity_generic_dialog for data binding, with no observed fields,
 * view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_generic_dialog, which binds no variable. */
public class ActivityGenericDialogBindingImpl extends ViewDataBinding {
    public ActivityGenericDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
