package com.syvetra.commons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mydata.security.BR;
import com.syvetra.commons.viewmodels.ViewBinding;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.pandaav.ActivityNavigator;

/**
 * A screen: inflates its layout through data binding, creates its view model, binds it as vmObj,
 * hands it the views it asks for, the navigator and the arguments, and forwards the lifecycle to
 * it. Shown in a container it is a plain fragment, shown on its own a dialog. Without a view
 * model it only shows the layout named by its LAYOUT_ID argument.
 */
public class ViewModelFragment extends DialogFragment {
    public static final String LAYOUT_ID = "LAYOUT_ID";

    protected ViewViewModelBase viewModel;

    public static ViewModelFragment forLayout(int layoutId) {
        ViewModelFragment screen = new ViewModelFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID, layoutId);
        screen.setArguments(arguments);
        return screen;
    }

    protected int getLayoutId() {
        // requireArguments throws IllegalStateException when no arguments were set; subclasses
        // with a fixed layout override this method.
        return requireArguments().getInt(LAYOUT_ID);
    }

    protected ViewViewModelBase createViewModel(View root) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would never be called, and the view model would get no
        // menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View root = binding.getRoot();
        viewModel = createViewModel(root);
        if (viewModel != null) {
            // Set before executePendingBindings, so the first binding pass already sees the view
            // model.
            binding.setVariable(BR.vmObj, viewModel);
            for (ViewBinding item : viewModel.getViewBindings().values()) {
                // The search is limited to this layout; an id that is not in it leaves boundView
                // null.
                item.boundView = root.findViewById(item.id);
            }
            // The hosting activity must implement ActivityNavigator, or this cast throws
            // ClassCastException.
            viewModel.setNavigator((ActivityNavigator) requireActivity());
            // Views and navigator are in place before initialize runs.
            viewModel.initialize(getArguments());
        }
        binding.executePendingBindings();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (viewModel != null) {
            viewModel.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model gets the first say; super runs only when it returns false.
        return (viewModel != null && viewModel.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    /** @return true when the view model handled back */
    public boolean onBackPressed() {
        return viewModel != null && viewModel.onBackPressed();
    }

    /** Hands a result to the view model, then to the screens shown inside this one. */
    public void onViewResult(int result, Bundle extras) {
        if (viewModel != null) {
            viewModel.onViewResult(result, extras);
        }
        // Recurses through nested screens, depth first; other kinds of child fragment are skipped.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ViewModelFragment) {
                ((ViewModelFragment) child).onViewResult(result, extras);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.destroy();
            // After this the forwarding methods do nothing until onCreateView makes a new view
            // model. FamilyManager.answer also drops answers once getView() is null.
            viewModel = null;
        }
        super.onDestroyView();
    }
}
