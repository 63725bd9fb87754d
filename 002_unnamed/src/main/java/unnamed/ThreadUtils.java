package unnamed;

import android.os.Looper;

public abstract class ThreadUtils {
    /**
     * Throws when called on the main thread, for work that blocks.
     */
    public static void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not be called on the main thread");
        }
    }

    /**
     * Ids are unique while a thread lives but may be reused after it ends.
     */
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
