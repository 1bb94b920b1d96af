/*
 * Holds the inflated root of the generic view container layout for data binding, passing 0 as the
 * observed field count.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/generic_view_container, which binds no variable. */
public class GenericViewContainerBindingImpl extends ViewDataBinding {
    public GenericViewContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
