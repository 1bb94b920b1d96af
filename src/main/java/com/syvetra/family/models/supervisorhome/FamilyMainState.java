package com.syvetra.family.models.supervisorhome;

import androidx.databinding.ObservableField;

import com.syvetra.commons.models.ModelBase;
import com.syvetra.controls.ConnectionStatusBar;

/** Model of the supervisor home's main view. */
public class FamilyMainState extends ModelBase {
    /** The ordinal of a ConnectionStatusBar.Status. */
    public final ObservableField<Integer> connectionStatus = new ObservableField<>();

    /**
     * Starts at NORMAL's ordinal. The binding passes this int straight to
     * ConnectionStatusBar.setStatus, so it must stay an ordinal.
     */
    @Override
    public void init() {
        connectionStatus.set(ConnectionStatusBar.Status.NORMAL.ordinal());
    }
}
