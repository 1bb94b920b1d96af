package com.syvetra.commons.viewmodels;

/** A view of the layout that a view model asks for by id; the hosting fragment fills boundView. */
public class ViewBinding {
    public final int id;
    /**
     * Null until the fragment looks up the id, and still null if the layout has no view with that
     * id.
     */
    public Object boundView;

    public ViewBinding(int id, Object boundView) {
        this.id = id;
        this.boundView = boundView;
    }
}
