/*
 * Single static atomic counter, starting at zero, shared by all users.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounter {
    public static final AtomicInteger nextId = new AtomicInteger(0);
}
