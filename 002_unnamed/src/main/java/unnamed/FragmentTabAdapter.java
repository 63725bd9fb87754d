/*
 * An abstract fragment pager base that only passes its owner and string argument on to
 * `FragmentPagerBase`.
 */
package unnamed;

public abstract class FragmentTabAdapter extends FragmentPagerBase {
    public FragmentTabAdapter(androidx.fragment.app.o owner, String str) {
        super(owner, str);
    }
}
