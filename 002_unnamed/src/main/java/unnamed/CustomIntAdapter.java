/*
 * Adds nothing to IntHolderBase; the constructor passes the int straight to it.
 */
package unnamed;

public final class CustomIntAdapter extends IntHolderBase {
    public CustomIntAdapter(int val) {
        super(val);
    }
}
