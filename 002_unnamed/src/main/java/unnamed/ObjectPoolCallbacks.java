/*
 * Callbacks for an object pool: create a Poolable, and react when one is acquired or released.
 */
package unnamed;

public interface ObjectPoolCallbacks {
   Poolable newInstance();

   void onReleased(Poolable item);

   void onAcquired(Poolable item);
}
