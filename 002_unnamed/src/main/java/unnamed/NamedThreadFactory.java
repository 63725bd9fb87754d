package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The kind byte selects the thread name and type. Any value other than 0, 1 or 2 falls to the
 * default branch.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    /** The fixed thread name of the named forms; null for the first. */
    public final String name;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
        this.name = null;
    }

    /**
     * Creates threads with a fixed name. The kind selects the thread setup:
     * 0 gives maximum priority, 1 gives a daemon thread, anything else a plain thread.
     */
    public NamedThreadFactory(String name, byte kind) {
        this.kind = kind;
        this.name = name;
    }

    public NamedThreadFactory(String name, AtomicInteger counter) {
        // This constructor always uses kind 1, giving daemon threads.
        this.kind = 1;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String name = this.name;
        if (name != null) {
            // Every thread gets the same name, so the name does not tell threads apart.
            switch (this.kind) {
                case 0: {
                    Thread thread = new Thread(r, name);
                    // 10 equals Thread.MAX_PRIORITY.
                    thread.setPriority(10);
                    return thread;
                }
                case 1: {
                    Thread thread = new Thread(r, name);
                    thread.setDaemon(true);
                    return thread;
                }
                // Kind 2 and any other value both give a plain thread.
                default:
                    return new Thread(r, name);
            }
        }
        switch(this.kind) {
            case 0: {
                return new Thread(new RunnableWrapper(r, ((byte)0)), "glide-active-resources");
            }
            case 1: {
                return new WorkerThread(r, ((byte)1));
            }
            case 2: {
                return new WorkerThread("fonts-androidx", r);
            }
            default: {
                return new WorkerThread(r, ((byte)3));
            }
        }
    }
}
