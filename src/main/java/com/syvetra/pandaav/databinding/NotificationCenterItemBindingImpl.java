/*
 * Binds one notification center row to a FamilyProfileAlertsView given through setVariable:
 * executeBindings copies its alerts text into the row's TextView, and a tap on the row opens its
 * notification center.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.views.supervisorhome.FamilyProfileAlertsView;

/** Binding of layout/notification_center_item: a profile's alerts. */
public class NotificationCenterItemBindingImpl extends ViewDataBinding {
    private final TextView text;
    private FamilyProfileAlertsView vmObj;

    public NotificationCenterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Looked up once here so that executeBindings can reuse it on every pass.
        text = root.findViewById(R.id.notification_center_item_text);
        // vmObj is read when the click fires, not now, so the tap goes to whichever object
        // setVariable stored last.
        root.setOnClickListener(v -> vmObj.openNotificationCenter());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyProfileAlertsView) variable;
            return true;
        }
        // Any other id is refused with false, which tells the caller this layout has no such
        // variable.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Until a vmObj is set, the text keeps whatever the layout itself gives it.
        if (vmObj != null) {
            text.setText(vmObj.getAlertsText());
        }
    }
}
