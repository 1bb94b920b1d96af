package com.syvetra.commons.viewmodels;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetra.commons.models.ModelBase;
import com.syvetra.pandaav.ActivityNavigator;

import java.util.HashMap;

/**
 * Base of the view models: the fragment that hosts the view, its root view and the navigator.
 * The hosting fragment calls the lifecycle methods below; their defaults do nothing.
 */
public abstract class ViewViewModelBase {
    public Fragment fragment;
    public View view;
    public View contentView;
    public ActivityNavigator navigator;

    public ViewViewModelBase(Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
        // contentView starts as the root view; subclasses may point it at a part of it.
        this.contentView = view;
    }

    public abstract ModelBase getModel();

    public void setNavigator(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    /** The views this view model needs, by key; none by default. */
    public HashMap<Integer, ViewBinding> getViewBindings() {
        // Returns a new map on each call; ViewModelFragment walks its values once and fills each
        // boundView.
        return new HashMap<>();
    }

    public void initialize(Bundle extras) {
    }

    public void onStart() {
    }

    /** @return true when the view model handled back */
    public boolean onBackPressed() {
        return false;
    }

    public void onViewResult(int result, Bundle extras) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void destroy() {
    }

    /** The container that showFragment fills; 0 when the view has none. */
    public int getContainerId() {
        // With 0, the replace in showFragment has no container, and FragmentTransaction rejects it
        // with IllegalArgumentException.
        return 0;
    }

    /** Shows a new fragment of the given class, with the given arguments, in getContainerId(). */
    public void showFragment(Class<? extends Fragment> fragmentClass, Bundle arguments, String tag) {
        try {
            // newInstance needs a public no-argument constructor; a reflection failure is rethrown
            // as IllegalArgumentException naming the class.
            Fragment shown = fragmentClass.newInstance();
            shown.setArguments(arguments);
            // commit is asynchronous, so the new fragment is in place only after the manager runs
            // its pending transactions.
            fragment.getChildFragmentManager().beginTransaction()
                    .replace(getContainerId(), shown, tag)
                    .commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
    }
}
