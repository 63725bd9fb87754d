/*
 * Sends lifecycle start, stop and destroy events to a set of image targets that is backed by a
 * weak-keyed map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
    /**
     * Because of the WeakHashMap backing, membership in this set does not keep a target reachable,
     * and entries can disappear once a target is otherwise unreferenced.
     */
    public final Set callbacks = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        Iterator it = ((ArrayList) DiffCalculator.snapshot(this.callbacks)).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = ((ArrayList) DiffCalculator.snapshot(this.callbacks)).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) DiffCalculator.snapshot(this.callbacks)).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onStop();
        }
    }
}
