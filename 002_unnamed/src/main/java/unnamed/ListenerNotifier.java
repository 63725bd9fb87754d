/*
 * Relays a connectivity state change to every listener in the monitor's secondary set, after
 * checking the thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ListenerNotifier implements ListenerCallback {
    public final ConnectivityMonitor monitor;

    public ListenerNotifier(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override
    public final void onStateChanged(boolean z) {
        DiffCalculator.checkThread();
        ConnectivityMonitor connectivityMonitor = this.monitor;
        ArrayList arrayList;
        // Copy under the lock, notify outside of it
        synchronized (connectivityMonitor) {
            arrayList = new ArrayList((HashSet) connectivityMonitor.secondary);
        }
        // The loop walks the copy, so a listener that adds or removes listeners during the
        // callback cannot cause a ConcurrentModificationException on the live HashSet.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ListenerCallback) it.next()).onStateChanged(z);
        }
    }
}
