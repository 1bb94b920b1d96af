// Stand-in for the data-binding runtime (androidx.databinding): only what the project calls.
package androidx.databinding;

/** Handed to every binding; the project defines no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
