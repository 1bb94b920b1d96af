/*
 * Connects the emergency confirmation layout's two buttons to its view model: Cancel calls
 * cancelDialog and Remove calls removeEmergency.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.supervisedemergency.SupervisedConfirmEmergencyViewModel;

/** Binding of layout/family_supervised_confirm_emergency: Cancel and Remove. */
public class FamilySupervisedConfirmEmergencyBindingImpl extends ViewDataBinding {
    private SupervisedConfirmEmergencyViewModel vmObj;

    public FamilySupervisedConfirmEmergencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nothing is observed, because the layout only forwards clicks and shows no bound values.
        super(bindingComponent, root, 0);
        // Both listeners read vmObj when clicked, so the view model must be set through
        // setVariable before either button is used.
        root.findViewById(R.id.family_supervised_confirm_emergency_cancel).setOnClickListener(v -> vmObj.cancelDialog());
        root.findViewById(R.id.family_supervised_confirm_emergency_remove).setOnClickListener(v -> vmObj.removeEmergency());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (SupervisedConfirmEmergencyViewModel) variable;
            return true;
        }
        return false;
    }
}
