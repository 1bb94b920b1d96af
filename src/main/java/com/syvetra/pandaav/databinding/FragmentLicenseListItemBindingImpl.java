/*
 * Holds the inflated root of one license list row for data binding, declaring 0 observed local
 * fields to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_license_list_item, which binds no variable. */
public class FragmentLicenseListItemBindingImpl extends ViewDataBinding {
    public FragmentLicenseListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
