/*
 * A node of a doubly linked list whose next and prev links are read, written and
 * compared-and-swapped through Unsafe, at field offsets found once in the static block. getNext
 * turns the BundleFactory.CLOSED marker into null, so a closed node reports no successor.
 * removeNode unlinks this node by pointing its nearest live successor back at its nearest live
 * predecessor, and that predecessor forward at the successor. Subclasses decide which nodes count
 * as removed through isRemoved.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeListNode {
    public static final int REMOVED_MARKER;
    public static final long nextOffset;
    public static final long prevOffset;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            REMOVED_MARKER = 0;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(LockFreeListNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(LockFreeListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            // Rethrows a reflective failure as it is, checked or not, with no wrapping exception.
            throw rethrow(th);
        }
    }

    public LockFreeListNode(PointerCountedNode pointerCountedNode) {
        this._prev$volatile = pointerCountedNode;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final LockFreeListNode getNext() {
        Object objectVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(this, nextOffset);
        if (objectVolatile == BundleFactory.CLOSED) {
            return null;
        }
        return (LockFreeListNode) objectVolatile;
    }

    public abstract boolean isRemoved();

    public final void removeNode() {
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = prevOffset;
            LockFreeListNode prev;
            // Skip back over predecessors that are already removed.
            for (prev = (LockFreeListNode) unsafe.getObjectVolatile(this, offset); prev != null && prev.isRemoved(); prev = (LockFreeListNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev,
                    offset)) {}
            LockFreeListNode candidate = getNext();
            // Throws NullPointerException if the successor vanished after the check above.
            candidate.getClass();
            while (true) {
                LockFreeListNode next = candidate;
                // Removed successors are stepped over. If a removed successor has no successor of
                // its own, it is used as the target anyway.
                if (next.isRemoved()) {
                    candidate = next.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }
                while (true) {
                    Object oldPrev = UnsafeAccess.UNSAFE.getObjectVolatile(next, offset);
                    // A successor whose prev is already null keeps null rather than gaining a
                    // predecessor.
                    LockFreeListNode newPrev = (LockFreeListNode) oldPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    // On a failed swap, the CAS is retried while the prev field still holds
                    // oldPrev; once that field changes, oldPrev is read again.
                    do {
                        casUnsafe = UnsafeAccess.UNSAFE;
                        if (casUnsafe.compareAndSwapObject(next, prevOffset, oldPrev, newPrev)) {
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, nextOffset, next);
                            }
                            // A successor or predecessor removed in the meantime may have left a
                            // stale link, so the whole splice starts over.
                            if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(next, offset) == oldPrev);
                }
            }
        }
    }
}
