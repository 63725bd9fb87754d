/*
 * Holds a copy-on-write listener list and a helper that throws if a given list has any element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry4 {

    public CopyOnWriteArrayList listeners;

    public static void requireEmpty(List model) {
        // An empty list returns normally. Otherwise the iterator is handed to
        // IntHashing.castFailure to build the thrown exception.
        Iterator iterator = model.iterator();
        if (iterator.hasNext()) {
            throw IntHashing.castFailure(iterator);
        }
    }
}
