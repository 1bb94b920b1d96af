// Stand-in for the data-binding runtime (androidx.databinding): only what the project calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout and asks the app's mapper for its binding. */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Binds the root alone even when attaching; the library binds the views added to the
        // parent.
        View root = inflater.inflate(layoutId, parent, false);
        T binding = (T) sMapper.getDataBinder(null, root, layoutId);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return binding;
    }
}
