package unnamed;

/**
 * Told when the voice and coaching settings of a training plan session change are saved.
 */
public interface VoiceSettingsCallback {
    void onCleared();
}
