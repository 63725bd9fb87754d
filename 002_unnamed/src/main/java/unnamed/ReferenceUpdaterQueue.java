/*
 * Atomic field operations built from five caller-supplied field updaters: three compare-and-set
 * methods on a FutureState's listeners, value and waiters fields, and two lazy writes to a
 * WaiterNode's next and thread fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterQueue extends EffectRunner {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Arguments map in order to threadUpdater, nextUpdater, waitersUpdater, listenersUpdater and
     * valueUpdater; the methods below apply them to FutureState and WaiterNode objects, so an
     * updater built for another class fails at those calls.
     */
    public ReferenceUpdaterQueue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override // unnamed.EffectRunner
    public final boolean casListeners(FutureState future, ListenerEntry expect, ListenerEntry update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // A failed compareAndSet is retried only while the field still holds expect by reference;
        // once it holds anything else the method returns false, so true means this call made the
        // swap.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override // unnamed.EffectRunner
    public final boolean casValue(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override // unnamed.EffectRunner
    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override // unnamed.EffectRunner
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered write that other threads may see later than they would a volatile
        // write; it does no comparison.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override // unnamed.EffectRunner
    public final void putThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
