package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The kind byte selects the thread name and type. Any value other than 0, 1 or 2 falls to the
 * default branch.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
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
