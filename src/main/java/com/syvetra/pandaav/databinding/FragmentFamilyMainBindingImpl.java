/*
 * Holds the inflated root of the family main fragment layout for data binding, declaring 0
 * observed local fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_family_main, which binds no variable. */
public class FragmentFamilyMainBindingImpl extends ViewDataBinding {
    public FragmentFamilyMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
