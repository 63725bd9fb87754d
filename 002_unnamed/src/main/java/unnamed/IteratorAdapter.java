/*
 * Passes an Iterator to IteratorDelegate and adds nothing of its own.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends IteratorDelegate {
    public IteratorAdapter(Iterator iter) {
        super(iter);
    }
}
