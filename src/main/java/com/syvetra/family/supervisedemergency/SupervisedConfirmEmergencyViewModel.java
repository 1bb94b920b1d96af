/*
 * Drives a confirmation dialog about an emergency. initialize creates and publishes the emergency
 * state, and the two actions report the user's choice back as a dialog result. cancelDialog and
 * removeEmergency navigate to the same result target and differ only in the boolean stored under
 * the RESULT key: false for cancel, true for remove. destroy releases the state that initialize
 * created.
 */
package com.syvetra.family.supervisedemergency;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.syvetra.commons.models.ModelBase;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.models.supervisedemergency.SupervisedEmergencyState;
import com.syvetra.pandaav.NavigationTargets.DialogResultKey;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaavapi.utils.Log;

public class SupervisedConfirmEmergencyViewModel extends ViewViewModelBase {

    private static final String TAG = "ViewSupervisedConfirmEmergencyViewModel";

    public ObservableField<SupervisedEmergencyState> emergencyState = new ObservableField<>();

    public SupervisedConfirmEmergencyViewModel(Fragment fragment, View view) {
        super(fragment,view);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
        Log.i(TAG, "Initialize() -> Enter");

        SupervisedEmergencyState state = new SupervisedEmergencyState();
        state.init();
        emergencyState.set(state);

        Log.i(TAG, "Initialize() -> Exit");
    }

    @Override
    public ModelBase getModel() {
        return emergencyState.get();
    }

    /**
     * Without a navigator the choice is dropped and no result is reported; removeEmergency behaves
     * the same way.
     */
    public void cancelDialog() {
        Log.i(TAG, "cancel()");
        if (this.navigator != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean(DialogResultKey.RESULT.name(), false);
            this.navigator.navigate(NavigationTarget.FAMILY_SUPERVISED_EMERGENCY_DIALOG_RESULT.ordinal(), resultBundle);
        }
    }

    public void removeEmergency() {
        Log.i(TAG, "remove()");
        if (this.navigator != null) {
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean(DialogResultKey.RESULT.name(), true);
            this.navigator.navigate(NavigationTarget.FAMILY_SUPERVISED_EMERGENCY_DIALOG_RESULT.ordinal(), resultBundle);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Log.i(TAG, "Finalize()");
        // Requires initialize to have run; otherwise the field is still empty when release is
        // called.
        emergencyState.get().release();
    }
}
