/*
 * Wraps the root view of layout/family_supervised_summary for data binding, with no observed
 * fields, view references or overrides.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervised_summary, which binds no variable. */
public class FamilySupervisedSummaryBindingImpl extends ViewDataBinding {
    public FamilySupervisedSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
