/*
 * Turns a fixed array into a queue that can only be read from. poll hands out the elements in
 * order by moving index forward, and the queue is empty once index reaches the array length.
 */
package unnamed;

public final class ArrayQueue implements QueueFuseable {
    public final Subscriber2 source;

    public final Object[] array;

    /**
     * Position of the next element to poll. It ranges from 0 to array.length, and array.length
     * means every element has been used.
     */
    public int index;

    public boolean fused;

    public volatile boolean disposed;

    @Override
    public final int requestFusion() {
        this.fused = true;
        return 1;
    }

    @Override
    public final void clear() {
        // Moving index to the end drops the remaining elements without touching the array, so
        // isEmpty is true at once.
        this.index = array.length;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }

    @Override
    public final boolean isEmpty() {
        return index == array.length;
    }

    @Override
    public final boolean offer(Object e) {
        // The queue's elements come only from the array given to the constructor.
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final Object poll() {
        int i = index;
        Object[] a = array;
        if (i != a.length) {
            index = i + 1;
            Object v = a[i];
            ComposeStateFactory.requireNonNull(v, "The array element is null");
            return v;
        }
        return null;
    }

    public ArrayQueue(Subscriber2 s, Object[] array) {
        this.source = s;
        this.array = array;
    }
}
