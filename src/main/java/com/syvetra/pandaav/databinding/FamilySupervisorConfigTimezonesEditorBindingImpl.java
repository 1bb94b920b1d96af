/*
 * Wraps the root view of the time zones editor layout in a ViewDataBinding; the 0 passed to super
 * declares no observed local field.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_timezones_editor, which binds no variable. */
public class FamilySupervisorConfigTimezonesEditorBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigTimezonesEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
