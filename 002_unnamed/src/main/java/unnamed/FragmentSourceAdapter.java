/*
 * Adds nothing to FragmentTabAdapter; its constructor only passes both arguments up.
 */
package unnamed;

public final class FragmentSourceAdapter extends FragmentTabAdapter {
    public FragmentSourceAdapter(androidx.fragment.app.o owner, String str) {
        super(owner, str);
    }
}
