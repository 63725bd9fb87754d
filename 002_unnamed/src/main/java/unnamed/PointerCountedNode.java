/*
 * Node of a lock-free list whose single int packs two counters: the high 16 bits count the
 * pointers holding the node and the low 16 bits count cleaned slots. The node counts as removed
 * when the whole int equals getMaxSlots, meaning every slot is cleaned and no pointers remain, and
 * it also has a next node. tryIncPointers refuses to add a pointer to such a node. tryRelease
 * drops a pointer and reports whether the node became removed. markCleaned removes the node from
 * the list once the int reaches getMaxSlots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public abstract class PointerCountedNode extends LockFreeListNode implements SuspendMarker {
    /**
     * The updater and the raw offset below both access the same packed field: the updater for add
     * and increment, the offset for volatile reads and compare-and-swap.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCountedNode.class, "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    public final long segmentId;

    static {
        try {
            cleanedAndPointersOffset = UnsafeAccess.unsafe.objectFieldOffset(PointerCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private volatile int cleanedAndPointers$volatile;

    @Override
    public final boolean isRemoved() {
        if (UnsafeAccess.unsafe.getIntVolatile(this, cleanedAndPointersOffset) != getMaxSlots() || getNext() == null) {
            return false;
        }
        return true;
    }

    public final boolean tryRelease() {
        // Subtracts one pointer, since one pointer is 1 << 16 = 65536. For example, with maxSlots
        // 16, all 16 slots cleaned and one pointer, the int goes from 0x10010 to 0x10 = 16, so the
        // method returns true if a next node exists.
        if (cleanedAndPointersUpdater.addAndGet(this, -65536) != getMaxSlots() || getNext() == null) {
            return false;
        }
        return true;
    }

    public abstract void cleanSlot(int i, CoroutineContext coroutineContext);

    public abstract int getMaxSlots();

    public final void markCleaned() {
        // Equality with getMaxSlots also requires the pointer bits to be 0, so a node that is
        // still pointed to is not removed here.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getMaxSlots()) {
            removeNode();
        }
    }

    public final boolean tryIncPointers() {
        Unsafe unsafe;
        long j;
        int i;
        do {
            unsafe = UnsafeAccess.unsafe;
            j = cleanedAndPointersOffset;
            i = unsafe.getIntVolatile(this, j);
            // A fully cleaned node with no pointers that is not the last node is treated as
            // removed, and no new pointer may be taken on it.
            if (i == getMaxSlots() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, j, i, i + 65536));
        return true;
    }

    public PointerCountedNode(long j, PointerCountedNode pointerCountedNode, int i) {
        super(pointerCountedNode);
        this.segmentId = j;
        // Starts with i pointers and no cleaned slots.
        this.cleanedAndPointers$volatile = i << 16;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Rethrows any Throwable as it is, without wrapping. The cast to T is erased, so checked
        // exceptions pass through too.
        throw (T) th;
    }
}
