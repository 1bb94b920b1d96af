package com.syvetra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the locations screen's bottom sheet. */
public class CustomListView extends ListView {
    /**
     * Only the constructor used when the view is inflated from XML.
     */
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
