/*
 * Holds the inflated root of the PAS login fragment for data binding, passing 0 as its observed
 * field count.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_pas_login, which binds no variable. */
public class FragmentPasLoginBindingImpl extends ViewDataBinding {
    public FragmentPasLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
