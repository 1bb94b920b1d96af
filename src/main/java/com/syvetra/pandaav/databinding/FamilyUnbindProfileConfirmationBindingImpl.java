/*
 * Holds the inflated root of the unbind-profile confirmation layout for data binding; super gets 0
 * as its observed field count.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_unbind_profile_confirmation, which binds no variable. */
public class FamilyUnbindProfileConfirmationBindingImpl extends ViewDataBinding {
    public FamilyUnbindProfileConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
