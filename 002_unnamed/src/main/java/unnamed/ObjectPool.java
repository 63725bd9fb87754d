/*
 * Collects released PooledEntry objects in a deque. release clears each entry's data and listener
 * before queuing it, under the pool's monitor. Type 1 creates the deque with default capacity and
 * any other type with capacity 0.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque items;

    public ObjectPool(byte type) {
        switch (type) {
            case 1:
                items = new ArrayDeque<>();
                return;
            default:
                items = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * No duplicate check: releasing the same instance twice queues it twice. A null instance fails
     * on the first field write.
     */
    public synchronized void release(PooledEntry instance) {
        instance.data = null;
        instance.listener = null;
        this.items.offer(instance);
    }
}
