/*
 * Node that holds a thread and a link to the next node, both volatile. The no-argument constructor
 * stores the creating thread through FutureBase.atomicHelper, while SENTINEL is built without one.
 */
package unnamed;

public final class ThreadOwner {
    public static final ThreadOwner SENTINEL;

    static {
        SENTINEL = new ThreadOwner(0);
    }

    public volatile Thread owner;
    public volatile ThreadOwner next;

    public ThreadOwner() {
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates an instance without registering the current thread.
    public ThreadOwner(int unused) {
    }
}
