/*
 * Types that supply a Lifecycle through getLifecycle.
 */
package unnamed;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
