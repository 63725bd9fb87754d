/*
 * Holds a single shared default CallbackMap for reuse.
 */
package unnamed;

public abstract class SharedInstances {

    public static final CallbackMap defaultInstance = new CallbackMap(0);
    
}
