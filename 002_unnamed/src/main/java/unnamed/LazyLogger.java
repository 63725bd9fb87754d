/*
 * Creates the java.util.logging Logger for a class name on first use and caches it. getLogger
 * reads the volatile field without locking, and only a miss takes the lock, checks again and
 * creates the logger, so creation happens at most once.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public volatile Logger logger;
    public final Object lock = new Object();
    public final String name;

    public LazyLogger(Class<?> cls) {
        this.name = cls.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        // The second check inside the lock stops two threads that both missed from each creating a
        // logger.
        synchronized (this.lock) {
            Logger logger2 = this.logger;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger(this.name);
            this.logger = logger3;
            return logger3;
        }
    }
}
