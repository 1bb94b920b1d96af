/*
 * Holds the inflated root of one group row of the phone call blocks list for data binding,
 * declaring 0 observed fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_phone_call_blocks_group_item, which binds no variable. */
public class FragmentPhoneCallBlocksGroupItemBindingImpl extends ViewDataBinding {
    public FragmentPhoneCallBlocksGroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
