/*
 * Implements FragmentCallbacks and keeps the androidx.fragment.app.y instance handed to the
 * constructor.
 */
package unnamed;

public final class FragmentHolder implements FragmentCallbacks {

    public final androidx.fragment.app.y fragmentManager;

    public FragmentHolder(androidx.fragment.app.y fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
