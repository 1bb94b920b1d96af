// Stand-in for the data-binding runtime (androidx.databinding), which is not served as a package:
// only what the project calls.
package androidx.databinding;

/** An object whose property changes can be watched. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
