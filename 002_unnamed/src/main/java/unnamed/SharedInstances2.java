/*
 * Holds one SharedInstance, built once at class initialization and shared by all readers.
 */
package unnamed;

public abstract  class SharedInstances2 {
    public static final SharedInstance shared = new SharedInstance();
}
