package com.syvetra.commons.holders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mydata.security.BR;
import com.syvetra.commons.viewmodels.ViewViewModelBase;

/**
 * A tile of a list: it keeps its extras and the view model of the list (whose navigator it uses),
 * and inflates and binds its layout when the list shows it.
 */
public abstract class ViewHolderBase {
    protected final Fragment fragment;
    protected final View parentView;
    protected Bundle extras;
    protected ViewViewModelBase parent;

    public ViewHolderBase(Fragment fragment, View parentView) {
        this.fragment = fragment;
        this.parentView = parentView;
    }

    public void initialize(Bundle extras) {
        this.extras = extras;
    }

    public void setParent(ViewViewModelBase parent) {
        this.parent = parent;
    }

    public View createView(ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()), getLayoutId(), container, false);
        bind(binding);
        // Applies the variables now, so the view is filled before it is shown.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    /** Sets the binding's variables. */
    protected abstract void bind(ViewDataBinding binding);

    /** Hands the list's navigator and this tile's extras to the tile's view model and binds it. */
    protected void bindViewModel(ViewDataBinding binding, ViewViewModelBase viewModel) {
        // parent must be set before createView, or this line throws NullPointerException. The
        // navigator comes first, so initialize can already use it.
        viewModel.setNavigator(parent.navigator);
        viewModel.initialize(extras);
        binding.setVariable(BR.vmObj, viewModel);
    }
}
