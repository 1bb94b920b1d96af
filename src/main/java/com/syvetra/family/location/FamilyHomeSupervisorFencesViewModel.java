/*
 * Supplies the fences summary tile of the supervisor home screen. initialize builds a fresh
 * FamilyFencesState, publishes it in the observable field, and then fills it from the geofence
 * data held by the family location repository. getModel exposes that state to the bindings, and
 * launchFencesConfig opens the fence configuration screen through the navigator. The state must be
 * set before loadFenceStatus runs, because that method writes through fencesState.get() without a
 * check.
 */
package com.syvetra.family.location;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.syvetra.commons.models.ModelBase;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.FamilyManager;
import com.syvetra.family.models.supervisorhome.FamilyFencesState;
import com.syvetra.family.geofence.GeofenceArea;
import com.syvetra.family.geofence.GeofenceData;
import com.syvetra.pandaav.ActivityNavigator;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaavapi.utils.Log;

public class FamilyHomeSupervisorFencesViewModel extends ViewViewModelBase {

    private static final String TAG = "ViewFamilyHomeSupervisorFencesViewModel";

    public ObservableField<FamilyFencesState> fencesState = new ObservableField<>();

    public FamilyHomeSupervisorFencesViewModel(Fragment fragment, View view) {
        super(fragment,view);
    }

    /**
     * Writes the area count and takes the name and address from the last area in the list. For
     * example, with three areas the count becomes 3 and the third area's name and address are
     * shown. A null result, a null list or an empty list sets the count to 0 and leaves hasFences
     * and the text fields untouched.
     */
    private void loadFenceStatus() {
        GeofenceData geofenceData = FamilyManager.getInstance().getLocationRepository().getGeofenceData();
        if ((geofenceData != null) &&
                (geofenceData.areas != null) &&
                (geofenceData.areas.isEmpty() == false)) {
            GeofenceArea lastFence = geofenceData.areas.get(geofenceData.areas.size() - 1);
            // A null last entry still counts toward fenceCount but does not set hasFences or the
            // name and address.
            if (lastFence != null) {
                fencesState.get().lastFenceName.set(lastFence.name);
                fencesState.get().lastFenceAddress.set(lastFence.address);
                fencesState.get().hasFences.set(true);
            }
            fencesState.get().fenceCount.set(geofenceData.areas.size());
        } else {
            fencesState.get().fenceCount.set(0);
        }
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
        return fencesState.get();
    }


    public void launchFencesConfig() {
        if (this.navigator != null) {
            this.navigator.navigate(NavigationTarget.LAUNCH_FAMILY_FENCES_CONFIG.ordinal(), null);
        }
    }

    /***************************************************************/
    /* ViewModelBase Implementation                                */
    /***************************************************************/
    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
        Log.i(TAG, "Initialize() -> Enter");

        FamilyFencesState state = new FamilyFencesState();
        state.init();
        fencesState.set(state);

        loadFenceStatus();

        Log.i(TAG, "Initialize() -> Exit");
    }

}
