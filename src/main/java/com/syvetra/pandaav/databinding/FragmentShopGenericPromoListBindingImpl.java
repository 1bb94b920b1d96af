/*
 * Holds the inflated root of the shop's generic promo list fragment for data binding, with 0
 * observed local fields.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_shop_generic_promo_list, which binds no variable. */
public class FragmentShopGenericPromoListBindingImpl extends ViewDataBinding {
    public FragmentShopGenericPromoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
