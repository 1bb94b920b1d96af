/*
 * Wraps the root view of the VPN fragment in a ViewDataBinding, giving super 0 observed local
 * fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_vpn, which binds no variable. */
public class FragmentVpnBindingImpl extends ViewDataBinding {
    public FragmentVpnBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
