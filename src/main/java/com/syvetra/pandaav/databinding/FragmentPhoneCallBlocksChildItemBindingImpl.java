/*
 * Wraps the root view of one child row of the phone call blocks list in a ViewDataBinding, with 0
 * observed fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_phone_call_blocks_child_item, which binds no variable. */
public class FragmentPhoneCallBlocksChildItemBindingImpl extends ViewDataBinding {
    public FragmentPhoneCallBlocksChildItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
