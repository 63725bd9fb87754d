package unnamed;

/**
 * Told the playback speed the user picked for a studio playback ("Real Time", "2x", "10x").
 */
public interface OnPlaybackSpeedChangedListener {
    void onPlaybackSpeedChanged(String selectedSpeedType);
}
