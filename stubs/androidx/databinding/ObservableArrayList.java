// Stand-in for the data-binding runtime (androidx.databinding): only what the project calls.
// The project only uses it as a list (its screens re-bind through the adapter field).
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
