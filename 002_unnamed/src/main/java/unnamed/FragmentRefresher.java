/*
 * Keeps one fragment and, on refresh, calls T() on that fragment's d field.
 */
package unnamed;

public final class FragmentRefresher {
    public final androidx.fragment.app.s fragment;

    public FragmentRefresher(androidx.fragment.app.s fragment) {
        this.fragment = fragment;
    }

    public final void refresh() {
        fragment.d.T();
    }
}
