/*
 * Object pool that runs BasePool's acquire and release while holding one private lock, so calls
 * from several threads are serialized.
 */
package unnamed;

public final class SynchronizedPool extends BasePool {

    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        lock = new Object();
    }

    @Override
    public final boolean release(Object obj) {
        // Calling getClass() makes a null argument throw NullPointerException before the lock is
        // taken.
        obj.getClass();
        synchronized (lock) {
            boolean flag = super.release(obj);
            return flag;
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            Object obj = super.acquire();
            return obj;
        }
    }
}
