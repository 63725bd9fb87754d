/*
 * Two static AtomicBoolean flags, initially false, shared by every thread in the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Toggles {
    
    public static final AtomicBoolean firstFlag = new AtomicBoolean(false);
    
    public static final AtomicBoolean secondFlag = new AtomicBoolean(false);
    
}
