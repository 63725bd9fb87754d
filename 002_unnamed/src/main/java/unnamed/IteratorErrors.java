package unnamed;

import java.util.Iterator;

/**
 * The failure for a collection that was meant to stay empty but holds an element.
 */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
