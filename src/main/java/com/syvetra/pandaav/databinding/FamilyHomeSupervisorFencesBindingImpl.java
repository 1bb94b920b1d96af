/*
 * Shows the supervisor's fence summary. setVariable stores the view model, and executeBindings
 * reads its fence state to fill the count line and, when fences exist, the last fence's name and
 * address. A tap anywhere on the root opens the fence configuration.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.location.FamilyHomeSupervisorFencesViewModel;
import com.syvetra.family.models.supervisorhome.FamilyFencesState;

/** Binding of layout/family_home_supervisor_fences: the count and, if any, the last fence. */
public class FamilyHomeSupervisorFencesBindingImpl extends ViewDataBinding {
    private final TextView count;
    private final TextView lastName;
    private final TextView lastAddress;
    private FamilyHomeSupervisorFencesViewModel vmObj;

    public FamilyHomeSupervisorFencesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five observed slots, numbered 0 to 4 in executeBindings.
        super(bindingComponent, root, 5);
        count = root.findViewById(R.id.family_home_supervisor_fences_count);
        lastName = root.findViewById(R.id.family_home_supervisor_fences_last_name);
        lastAddress = root.findViewById(R.id.family_home_supervisor_fences_last_address);
        root.setOnClickListener(v -> vmObj.launchFencesConfig());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyHomeSupervisorFencesViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no view model or no state, the views keep their current text.
        FamilyFencesState state = (vmObj == null) ? null : observe(0, vmObj.fencesState);
        if (state != null) {
            // The count is passed as the argument of a formatted string resource, not shown as
            // bare text.
            count.setText(getRoot().getContext().getString(R.string.family_home_supervisor_fences_title,
                    observe(1, state.fenceCount)));
            // Only Boolean.TRUE shows the last fence; false or null hides both its name and its
            // address.
            int visibility = Boolean.TRUE.equals(observe(2, state.hasFences)) ? View.VISIBLE : View.GONE;
            lastName.setText(observe(3, state.lastFenceName));
            lastName.setVisibility(visibility);
            lastAddress.setText(observe(4, state.lastFenceAddress));
            lastAddress.setVisibility(visibility);
        }
    }
}
