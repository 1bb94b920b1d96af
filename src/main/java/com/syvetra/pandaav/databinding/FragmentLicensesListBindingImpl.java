/*
 * Wraps the root view of the licenses list fragment in a ViewDataBinding, giving super 0 observed
 * local fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_licenses_list, which binds no variable. */
public class FragmentLicensesListBindingImpl extends ViewDataBinding {
    public FragmentLicensesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
