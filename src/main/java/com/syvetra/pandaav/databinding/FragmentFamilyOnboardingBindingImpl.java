/*
 * Wraps the root view of the family onboarding fragment in a ViewDataBinding, with 0 observed
 * local fields given to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_family_onboarding, which binds no variable. */
public class FragmentFamilyOnboardingBindingImpl extends ViewDataBinding {
    public FragmentFamilyOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
