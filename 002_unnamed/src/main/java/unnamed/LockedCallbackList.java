/*
 * Holds a callback together with a ReentrantLock, a listener list that starts empty, and a closed
 * flag that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

public final class LockedCallbackList {

    public final Function1 callback;

    public final ReentrantLock lock;

    public final ArrayList listeners;

    public boolean closed;

    public LockedCallbackList(Function1 callback) {
        this.callback = callback;
        this.lock = new ReentrantLock();
        this.listeners = new ArrayList<>();
    }

}
