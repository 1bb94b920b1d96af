/*
 * A tile that binds itself as vmObj, so the layout reads getAlertsText and calls
 * openNotificationCenter on it directly. getAlertsText pulls the alerts for the profile named in
 * this tile's extras from the notification center. openNotificationCenter navigates through the
 * list's navigator.
 */
package com.syvetra.family.views.supervisorhome;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.commons.holders.ViewHolderBase;
import com.syvetra.pandaav.NavigationTargets.NavigationTarget;
import com.syvetra.pandaav.NavigationTargets.ProfileExtras;
import com.syvetra.utils.DateUtils;

import common.notifications.center.NotificationCenterManager;

/** A profile's alerts tile: its alerts from the notification center; a tap opens the center. */
public class FamilyProfileAlertsView extends ViewHolderBase {

    public FamilyProfileAlertsView(Fragment fragment, View parentView) {
        super(fragment, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notification_center_item;
    }

    @Override
    protected void bind(ViewDataBinding binding) {
        binding.setVariable(BR.vmObj, this);
    }

    /** @return the profile's alerts, one a line, each with its time */
    public String getAlertsText() {
        StringBuilder text = new StringBuilder();
        for (NotificationCenterManager.Alert alert : NotificationCenterManager.getInstance()
                .getAlerts(extras.getString(ProfileExtras.PROFILE_ID.toString()))) {
            // A newline goes only between entries. Alerts timed 09:05 and 14:30 give "09:05
            // text", a line break, then "14:30  text", with no trailing newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(DateUtils.formatTimestamp(alert.time, "HH:mm")).append("  ").append(alert.text);
        }
        return text.toString();
    }

    public void openNotificationCenter() {
        // Without a navigator the tap does nothing, and parent must already be set.
        if (parent.navigator != null) {
            parent.navigator.navigate(NavigationTarget.LAUNCH_NOTIFICATION_CENTER.ordinal(), null);
        }
    }
}
