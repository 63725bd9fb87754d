/*
 * Keeps listeners in a copy-on-write list, so iterating over it tolerates concurrent adds and
 * removes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry3 {
    public final CopyOnWriteArrayList listeners;

    public ListenerRegistry3() {
        this.listeners = new CopyOnWriteArrayList();
    }
}
