/*
 * Wraps the root view of the generic permissions request layout in a ViewDataBinding, with 0
 * observed fields passed on.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/generic_permissions_request, which binds no variable. */
public class GenericPermissionsRequestBindingImpl extends ViewDataBinding {
    public GenericPermissionsRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
