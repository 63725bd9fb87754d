/*
 * Two factory methods hand out object pools. The simple pool keeps its free objects as a linked
 * stack threaded through each object's own next link, so it allocates no nodes. The manager
 * creates objects when the stack is empty and is told of each acquire and release. The
 * synchronized wrapper serialises both calls on itself.
 */
package com.velvadex.android.common.pool;

import unnamed.Pool;
import unnamed.PoolManager;
import unnamed.Poolable;

/**
 * The pools of reusable objects: a simple one that keeps every released object, and a synchronized
 * wrapper for pools shared between threads.
 */
public final class Pools {

    private Pools() {
    }

    public static <T extends Poolable> Pool<T> simplePool(PoolManager<T> manager) {
        return new SimplePool<>(manager);
    }

    public static <T extends Poolable> Pool<T> synchronizedPool(Pool<T> pool) {
        return new SynchronizedPool<>(pool);
    }

    @SuppressWarnings("unchecked")
    private static class SimplePool<T extends Poolable> implements Pool<T> {
        private final PoolManager<T> manager;
        private T root;

        SimplePool(PoolManager<T> manager) {
            this.manager = manager;
        }

        @Override
        public T acquire() {
            T element;
            if (root != null) {
                element = root;
                // Pops the top element and detaches it, so it holds no link into the free list
                // while in use.
                root = (T) element.getNextPoolable();
                element.setNextPoolable(null);
                // Clearing the flag lets a later release put the element back.
                element.setPooled(false);
            } else {
                element = manager.newInstance();
            }
            manager.onAcquired(element);
            return element;
        }

        @Override
        public void release(T element) {
            // Releasing an element that is already pooled is ignored. A second push would link it
            // to itself or split the stack.
            if (element.isPooled()) {
                return;
            }
            element.setNextPoolable(root);
            element.setPooled(true);
            root = element;
            manager.onReleased(element);
        }
    }

    /**
     * Locks on the wrapper, so threads are serialised only if every call goes through this object
     * and none reaches the inner pool directly.
     */
    private static class SynchronizedPool<T extends Poolable> implements Pool<T> {
        private final Pool<T> pool;

        SynchronizedPool(Pool<T> pool) {
            this.pool = pool;
        }

        @Override
        public synchronized T acquire() {
            return pool.acquire();
        }

        @Override
        public synchronized void release(T element) {
            pool.release(element);
        }
    }
}
