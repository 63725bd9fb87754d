package unnamed;

/**
 * Interface for a listener of drm session events.
 */
public interface DrmSessionEventListener {

    /**
     * Called each time drm keys are loaded.
     */
    void onDrmKeysLoaded(int windowIndex, TrackSelectionParams mediaPeriodId);

    /**
     * Called when a drm error occurs.
     *
     * @param windowIndex The window index.
     * @param mediaPeriodId The {@link TrackSelectionParams} of the session.
     * @param error The corresponding exception.
     */
    void onDrmSessionManagerError(
            int windowIndex, TrackSelectionParams mediaPeriodId, Exception error);

    /**
     * Called each time drm keys are restored.
     */
    void onDrmKeysRestored(int windowIndex, TrackSelectionParams mediaPeriodId);

    /**
     * Called each time drm keys are removed.
     */
    void onDrmKeysRemoved(int windowIndex, TrackSelectionParams mediaPeriodId);

    /**
     * Called each time a drm session is acquired.
     *
     * @param windowIndex The window index.
     * @param mediaPeriodId The {@link TrackSelectionParams} of the session.
     */
    default void onDrmSessionAcquired(int windowIndex, TrackSelectionParams mediaPeriodId) {
    }

    /**
     * Called each time a drm session is released.
     *
     * @param windowIndex The window index.
     * @param mediaPeriodId The {@link TrackSelectionParams} of the session.
     */
    default void onDrmSessionReleased(int windowIndex, TrackSelectionParams mediaPeriodId) {
    }

    /**
     * Called each time a drm session is acquired.
     *
     * @param windowIndex The window index.
     * @param mediaPeriodId The {@link TrackSelectionParams} of the session.
     * @param state The state of the acquired drm session.
     */
    default void onDrmSessionAcquired(
            int windowIndex, TrackSelectionParams mediaPeriodId, int state) {
    }
}
