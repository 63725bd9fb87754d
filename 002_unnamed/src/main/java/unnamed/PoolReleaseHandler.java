/*
 * Recycler that hands each released PoolableItem back to the shared PoolableItem pool; the second
 * argument is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PoolReleaseHandler extends Recycler {
    @Override // unnamed.Recycler
    public final void release(Object instance, Object other) {
        PoolableItem poolableBuffer = (PoolableItem) instance;
        // return the item to the shared pool
        ArrayDeque pool = PoolableItem.pool;
        // ArrayDeque has no internal locking, so the offer is made while holding the pool's own
        // monitor.
        synchronized (pool) {
            pool.offer(poolableBuffer);
        }
    }

    public PoolReleaseHandler(long size) {
        super(size);
    }
}
