/*
 * Hosts the supervisor home screen. It binds one frame layout as its only view container, and on
 * initialize it creates and publishes the home state and then shows the main supervisor fragment.
 * getContainerId reports the same frame id as the binding. destroy releases the state and empties
 * the bindings, so it relies on initialize and getViewBindings having run first.
 */
package com.syvetra.family.location;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.mydata.security.R;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.commons.models.ModelBase;
import com.syvetra.commons.viewmodels.ViewBinding;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.models.supervisorhome.FamilyHomeSupervisorState;
import com.syvetra.family.views.supervisorhome.FamilyHomeSupervisorMainFragment;
import com.syvetra.pandaav.ActivityNavigator;
import com.syvetra.pandaav.NavigationTargets;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaavapi.utils.Log;
import com.syvetra.pas.PasStatus;

import java.util.HashMap;

public class FamilyHomeSupervisorViewModel extends ViewViewModelBase {
    private static final String TAG = "FragmentFamilyHomeSupervisorViewModel";

    public ObservableField<FamilyHomeSupervisorState> homeState = new ObservableField<>();

    /**
     * Built lazily by getViewBindings with key 0 mapped to the supervisor frame; it stays null
     * until that first call.
     */
    HashMap<Integer, ViewBinding> containers = null;
    ViewHolderBase pasHelper = null;
    PasStatus pasStatus = null;

    private enum HomeSupervisorSection {
        UNDEFINED,
        MAIN,
        USER_LOCATION
    }

    public FamilyHomeSupervisorViewModel(Fragment fragment, View view) {
        super(fragment,view);
    }

    /**
     *
     * @param navigator Activity Navigator to be set
     */
    @Override
    public void setNavigator(ActivityNavigator navigator) {
        this.navigator  = navigator;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public ModelBase getModel() {
        return homeState.get();
    }

    @Override
    public HashMap<Integer, ViewBinding> getViewBindings() {
        // Lazy loading
        if (containers == null) {
            containers = new HashMap<>();

            containers.put(0, new ViewBinding(R.id.frame_layout_family_supervisor, null));
        }
        return containers;
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
        Log.i(TAG, "Initialize() -> Enter");

        FamilyHomeSupervisorState state = new FamilyHomeSupervisorState();
        state.init();
        homeState.set(state);
        // Load the main fragment into the container
        showFragment(FamilyHomeSupervisorMainFragment.class, null, null);
        Log.i(TAG, "Initialize() -> Exit");
    }


    /**
     * Destroy
     */
    @Override
    public void destroy() {
        super.destroy();
        Log.i(TAG, "Finalize()");
        // The state is released before the bindings are cleared. containers is used without a null
        // check, so getViewBindings must have run.
        homeState.get().release();
        containers.clear();
    }

    /**
     * Navigates to the target's ordinal with a bundle whose RESULT_KEY entry is true; when no
     * navigator is set nothing is sent.
     */
    private void sendDialogResult (NavigationTarget target, boolean result, String key, Bundle extras) {
        if (this.navigator != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean(NavigationTargets.RESULT_KEY, true);
            this.navigator.navigate(target.ordinal(), resultBundle);
        }
    }

    /**
     * Returns the same frame id that getViewBindings binds under key 0.
     */
    @Override
    public int getContainerId() {
        return R.id.frame_layout_family_supervisor;
    }
}
