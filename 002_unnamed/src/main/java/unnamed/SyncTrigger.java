/*
 * Single-method callback; dispatch takes no arguments and returns nothing.
 */
package unnamed;

public interface SyncTrigger {
    void dispatch();
}
