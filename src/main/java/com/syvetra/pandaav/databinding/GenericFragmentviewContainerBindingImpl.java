/*
 * Holds the inflated root of the generic fragment view container for data binding, declaring 0
 * observed local fields to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/generic_fragmentview_container, which binds no variable. */
public class GenericFragmentviewContainerBindingImpl extends ViewDataBinding {
    public GenericFragmentviewContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
