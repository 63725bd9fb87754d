package unnamed;

/**
 * Holds one {@link EventLoopDispatcher} per thread, created on first access.
 */
public abstract class ThreadLocalHolder2 {

    public static final ThreadLocal<EventLoopDispatcher> threadLocal = new ThreadLocal<>();


    /**
     * Each thread gets its own dispatcher, built on first call; later calls on that thread return
     * the same instance.
     */
    public static EventLoopDispatcher getCurrent() {
        EventLoopDispatcher eventLoop = threadLocal.get();
        if (eventLoop == null) {
            eventLoop = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(eventLoop);
        }
        return eventLoop;
    }
}
