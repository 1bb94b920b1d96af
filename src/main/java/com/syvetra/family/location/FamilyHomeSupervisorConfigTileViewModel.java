/*
 * Backs the configuration tile on the supervisor home screen. It holds a fences state as the model
 * that getModel returns. A tap on the tile becomes a request to open the family main configuration
 * screen, once setNavigator has supplied a navigator.
 */
package com.syvetra.family.location;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.syvetra.commons.models.ModelBase;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.models.supervisorhome.FamilyFencesState;
import com.syvetra.pandaav.ActivityNavigator;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;

public class FamilyHomeSupervisorConfigTileViewModel extends ViewViewModelBase {
    private static final String TAG = "ViewFamilyHomeSupervisorConfigTileViewModel";

    public ObservableField<FamilyFencesState> configState = new ObservableField<FamilyFencesState>();


    public FamilyHomeSupervisorConfigTileViewModel(Fragment fragment, View view) {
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

    /**
     * This method returns the current status
     * @return current status
     */
    @Override
    public ModelBase getModel() {
        return configState.get();
    }

    /**
     * Does nothing while no navigator is set, so the tile stays inert until setNavigator runs; the
     * target is sent with no extras.
     */
    public void launchMainConfig() {
        if (this.navigator != null) {
            this.navigator.navigate(NavigationTarget.LAUNCH_FAMILY_MAIN_CONFIG.ordinal(), null);
        }
    }
}
