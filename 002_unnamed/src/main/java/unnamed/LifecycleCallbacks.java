/*
 * Lifecycle watcher whose callbacks all default to doing nothing, so implementers override only
 * the events they need. onCreate, onStart and onResume call getClass on the host, which throws
 * NullPointerException when it is null.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleWatcher {
    default void onCreate(LifecycleHost videoPlayerLifecycleListener) {
        videoPlayerLifecycleListener.getClass();
    }

    default void onDestroy(LifecycleHost lifecycleOwner) {
    }

    default void onPause(LifecycleHost lifecycleOwner) {
    }

    default void onResume(LifecycleHost videoPlayerLifecycleListener) {
        videoPlayerLifecycleListener.getClass();
    }

    default void onStart(LifecycleHost videoPlayerLifecycleListener) {
        videoPlayerLifecycleListener.getClass();
    }

    default void onStop(LifecycleHost lifecycleOwner) {
    }
}
