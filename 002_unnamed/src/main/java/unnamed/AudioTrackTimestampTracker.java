/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and holds three microsecond timing fields,
 * which start at zero because the constructor only stores the track.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackTimestampTracker {

    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;

    public long initialDelayUs;
    public long lastSampleTimeUs;
    public long lastRetryTimeUs;

    public AudioTrackTimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        audioTimestamp = new AudioTimestamp();
    }
}
