/*
 * Wraps the root view of layout/family_supervised_app_summary for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_app_summary, which binds no variable. */
public class FamilySupervisedAppSummaryBindingImpl extends ViewDataBinding {
    public FamilySupervisedAppSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
