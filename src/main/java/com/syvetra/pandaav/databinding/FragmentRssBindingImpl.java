/*
 * Wraps the root view of the RSS fragment in a ViewDataBinding, passing 0 observed local fields to
 * super.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_rss, which binds no variable. */
public class FragmentRssBindingImpl extends ViewDataBinding {
    public FragmentRssBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
