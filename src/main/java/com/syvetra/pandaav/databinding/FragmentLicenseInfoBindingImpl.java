/*
 * Holds the inflated root of the license info fragment for data binding, passing 0 as the observed
 * field count.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_license_info, which binds no variable. */
public class FragmentLicenseInfoBindingImpl extends ViewDataBinding {
    public FragmentLicenseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
