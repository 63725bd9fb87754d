/*
 * Keeps an AudioTrack together with one AudioTimestamp allocated at construction, plus position
 * and reset counters and a flag, which all start at zero or false.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker2 {
    public final AudioTimestamp audioTimestamp;
    public final AudioTrack audioTrack;
    public long lastTimestampNanos;
    public long lastPosition = 0;
    public boolean hasTimestamp = false;
    public long positionOffset = 0;
    public long resetCount = 0;

    public AudioTimestampTracker2(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
