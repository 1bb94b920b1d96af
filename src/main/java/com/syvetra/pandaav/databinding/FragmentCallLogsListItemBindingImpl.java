/*
 * Wraps the root view of one call log list row in a ViewDataBinding, passing 0 observed local
 * fields to super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_call_logs_list_item, which binds no variable. */
public class FragmentCallLogsListItemBindingImpl extends ViewDataBinding {
    public FragmentCallLogsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
