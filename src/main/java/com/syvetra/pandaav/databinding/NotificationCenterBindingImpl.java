/*
 * Wraps the root view of the notification center layout in a ViewDataBinding; super receives 0
 * observed local fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/notification_center, which binds no variable. */
public class NotificationCenterBindingImpl extends ViewDataBinding {
    public NotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
