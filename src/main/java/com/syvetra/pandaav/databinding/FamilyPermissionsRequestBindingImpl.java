/*
 * Wraps the root view of layout/family_permissions_request for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_permissions_request, which binds no variable. */
public class FamilyPermissionsRequestBindingImpl extends ViewDataBinding {
    public FamilyPermissionsRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
