/*
 * Pairs a volatile current entry with a copy-on-write listener set that iterates over snapshots.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry2 {
    public volatile ListenerEntry current;
    public final CopyOnWriteArraySet listeners;

    public ListenerRegistry2() {
        this.listeners = new CopyOnWriteArraySet();
    }
}
