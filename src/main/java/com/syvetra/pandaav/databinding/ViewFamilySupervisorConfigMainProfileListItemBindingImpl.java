package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_family_supervisor_config_main_profile_list_item, which binds no variable. */
public class ViewFamilySupervisorConfigMainProfileListItemBindingImpl extends ViewDataBinding {
    public ViewFamilySupervisorConfigMainProfileListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields: this layout binds no data, so the base class tracks nothing at all.
        super(bindingComponent, root, 0);
    }
}
