// Stand-in for the data-binding runtime (androidx.databinding): only what the project calls.
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: holds the root view, and binds again whenever an observable
 * it registered changes. Unlike the real runtime, which waits for the next frame, it re-binds at
 * once.
 */
public abstract class ViewDataBinding {
    private final View root;
    private final Observable[] registrations;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            executePendingBindings();
        }
    };
    private boolean executing;
    private boolean dirty;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Observable[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** @return whether the layout has the variable; by default it binds none */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Shows the variables' current values in the views. */
    protected void executeBindings() {
    }

    public void executePendingBindings() {
        if (executing) {
            dirty = true;
            return;
        }
        executing = true;
        try {
            do {
                dirty = false;
                executeBindings();
            } while (dirty);
        } finally {
            executing = false;
        }
    }

    /** Reads a field that the layout shows, watching it in the given slot. */
    protected <T> T observe(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return (field == null) ? null : field.get();
    }

    /** Watches the observable in the given slot, in place of what the slot watched before. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = registrations[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(rebind);
        }
        registrations[localFieldId] = observable;
        if (observable != null) {
            observable.addOnPropertyChangedCallback(rebind);
        }
        return true;
    }
}
