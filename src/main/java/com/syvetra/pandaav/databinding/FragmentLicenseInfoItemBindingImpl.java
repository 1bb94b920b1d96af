/*
 * Wraps the root view of one license info row in a ViewDataBinding; super receives 0 since no
 * field is observed.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_license_info_item, which binds no variable. */
public class FragmentLicenseInfoItemBindingImpl extends ViewDataBinding {
    public FragmentLicenseInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
