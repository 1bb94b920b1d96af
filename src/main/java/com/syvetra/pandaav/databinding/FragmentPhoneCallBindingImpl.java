/*
 * Wraps the root view of the phone call fragment in a ViewDataBinding, with 0 observed local
 * fields declared.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_phone_call, which binds no variable. */
public class FragmentPhoneCallBindingImpl extends ViewDataBinding {
    public FragmentPhoneCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
