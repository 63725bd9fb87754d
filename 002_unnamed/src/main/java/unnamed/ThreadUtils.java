package unnamed;

public abstract class ThreadUtils {
    /**
     * Ids are unique while a thread lives but may be reused after it ends.
     */
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
