/*
 * Shows the server connection status as a coloured text bar. setStatus takes a Status ordinal,
 * such as the one FamilyMainState.connectionStatus holds, and either shows a message over its own
 * background colour or hides the bar for NORMAL.
 */
package com.syvetra.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mydata.security.R;

/** A bar that shows the server connection status; it hides while all is normal. */
public class ConnectionStatusBar extends TextView {

    public enum Status {
        NORMAL,
        SYNCHRONIZING,
        ERROR,
        NO_CONNECTION
    }

    public ConnectionStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param status the ordinal of a Status */
    public void setStatus(int status) {
        // Status.values() is indexed by ordinal, so 1 gives SYNCHRONIZING, and a number outside 0
        // to 3 throws ArrayIndexOutOfBoundsException. NORMAL falls to default, and GONE also frees
        // the bar's layout space.
        switch (Status.values()[status]) {
            case SYNCHRONIZING:
                show(R.string.connection_status_synchronizing, Color.rgb(96, 96, 96));
                break;
            case ERROR:
                show(R.string.connection_status_error, Color.rgb(183, 28, 28));
                break;
            case NO_CONNECTION:
                show(R.string.connection_status_no_connection, Color.rgb(230, 81, 0));
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by the three visible states: white text over the given background, and visible again
     * after a NORMAL status hid the bar.
     */
    private void show(int textId, int color) {
        setText(textId);
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
        setVisibility(View.VISIBLE);
    }
}
