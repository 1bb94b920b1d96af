/*
 * Binds the supervisor home's main area. The connection status from the view model's main state
 * goes to the status bar, and a pull to refresh calls the view model.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.controls.ConnectionStatusBar;
import com.syvetra.family.location.FamilyHomeSupervisorMainViewModel;
import com.syvetra.family.models.supervisorhome.FamilyMainState;

/** Binding of layout/family_home_supervisor_main: the status bar and pull to refresh. */
public class FamilyHomeSupervisorMainBindingImpl extends ViewDataBinding {
    private final ConnectionStatusBar statusBar;
    private final SwipeRefreshLayout swipeControl;
    private FamilyHomeSupervisorMainViewModel vmObj;

    public FamilyHomeSupervisorMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the main state and 1 for its connection status.
        super(bindingComponent, root, 2);
        statusBar = root.findViewById(R.id.family_home_supervisor_main_status);
        swipeControl = root.findViewById(R.id.family_profiles_map_swipe_control);
        // The guard lets a pull arriving before setVariable do nothing.
        swipeControl.setOnRefreshListener(() -> {
            if (vmObj != null) {
                vmObj.onSwipeRefresh();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyHomeSupervisorMainViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A missing view model, state or status leaves the status bar unchanged.
        FamilyMainState state = (vmObj == null) ? null : observe(0, vmObj.mainState);
        Integer status = (state == null) ? null : observe(1, state.connectionStatus);
        if (status != null) {
            statusBar.setStatus(status);
        }
    }
}
