/*
 * Wraps the root view of layout/country_selector_layout for data binding, with no observed fields,
 * view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/country_selector_layout, which binds no variable. */
public class CountrySelectorLayoutBindingImpl extends ViewDataBinding {
    public CountrySelectorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
