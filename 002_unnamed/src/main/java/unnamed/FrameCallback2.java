/*
 * Only dispose must be implemented; onEvent and onTick default to doing nothing, and priority
 * defaults to 0.
 */
package unnamed;

public interface FrameCallback2 {
    default void onEvent(DispatchLambda3 event) {
    }

    default int priority() {
        return 0;
    }

    void dispose();

    default void onTick(int index, long time) {
    }
}
