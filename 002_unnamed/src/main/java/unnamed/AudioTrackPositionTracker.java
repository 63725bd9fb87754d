/*
 * Turns an android.media.AudioTrack's playback head into a frame position that keeps growing past
 * the 32-bit range, or, once timestampStartTimeUs is set, into a position projected from the
 * clock. getPosition reads and updates the shared fields lastRawHeadPosition, wrapCount,
 * headOffset and stallStartTimeMs. So each call can change later results, and isBeforePosition may
 * call it twice in one check. audioTrack must be set before either method runs.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {
    public AudioTrack audioTrack;
    public Method getLatencyMethod;
    public AudioTimestampTracker timestamp;
    public boolean usingLatencyOffset;
    public final ConfigurationCallbackWrapper listener;
    public int startupFrames;
    public boolean hasPendingStart;
    public boolean isPaused;
    public boolean hasTimestampSupport;
    public long lastPlayHeadUs;
    public long lastRawHeadPosition;
    /**
     * Counts how many times the 32-bit head has wrapped; each count adds 2^32 frames.
     */
    public long wrapCount;
    public long headOffset;
    public long pauseBaseUs;
    public long smoothedPositionUs;
    public long lastStartPositionUs;
    public float playbackSpeed;
    public long stallStartTimeMs;
    public long timestampStartTimeUs;
    public long timestampBasePosition;
    public int bufferSizeFrames;
    public long lastSampleTimeUs;
    public boolean needsReset;
    public long resetTimeUs;
    public int frameSize;
    public long startTimeUs;
    public int bufferSize;
    public long stopPositionUs;
    public int sampleRate;
    public long playbackLimit;
    public long bufferedTimeUs;
    public final long[] latencySamples;

    /**
     * On API 18 and up, looks up AudioTrack.getLatency by reflection; if the lookup fails,
     * getLatencyMethod stays null.
     */
    public AudioTrackPositionTracker(ConfigurationCallbackWrapper listener) {
        this.listener = listener;
        if (ArrayUtils.sdkInt >= 18) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class[]) null);
            } catch (NoSuchMethodException e) {
            }
        }
        this.latencySamples = new long[10];
    }

    public final long getPosition() {
        AudioTrack audioTrack = this.audioTrack;
        // Throws NullPointerException here if audioTrack has not been set.
        audioTrack.getClass();
        // -9223372036854775807L marks an unset time
        if (this.timestampStartTimeUs != -9223372036854775807L) {
            // elapsedRealtime gives milliseconds; times 1000 gives microseconds, the unit of
            // timestampStartTimeUs.
            long elapsedRealtime = SystemClock.elapsedRealtime() * 1000;
            // Frames played since then are sampleRate × elapsed µs / 1,000,000, capped at
            // playbackLimit. Example: 48000 Hz over 500000 µs adds 24000 frames to
            // timestampBasePosition.
            return Math.min(this.playbackLimit, this.timestampBasePosition + ((this.sampleRate * (elapsedRealtime - this.timestampStartTimeUs)) / 1000000));
        }
        int playState3 = audioTrack.getPlayState();
        // 1 is AudioTrack.PLAYSTATE_STOPPED, which reports position 0.
        if (playState3 == 1) {
            return 0L;
        }
        // The head position is read as an unsigned 32-bit value, so it lies between 0 and
        // 4294967295.
        long j = audioTrack.getPlaybackHeadPosition() & 4294967295L;
        if (this.usingLatencyOffset) {
            // When the track is paused (state 2) and the head reads 0, the last raw value becomes
            // the offset, so the position does not jump back.
            if (playState3 == 2 && j == 0) {
                this.headOffset = this.lastRawHeadPosition;
            }
            j += this.headOffset;
        }
        if (ArrayUtils.sdkInt <= 29) {
            // On API 29 and below, a 0 read while playing (state 3) after a nonzero one counts as
            // a stall. The first such read stores the stall start time, and the old position is
            // returned unchanged.
            if (j == 0 && this.lastRawHeadPosition > 0 && playState3 == 3) {
                if (this.stallStartTimeMs == -9223372036854775807L) {
                    this.stallStartTimeMs = SystemClock.elapsedRealtime();
                }
                return this.lastRawHeadPosition;
            }
            this.stallStartTimeMs = -9223372036854775807L;
        }
        // A smaller raw value than last time means the counter wrapped. Example: last 4294967000,
        // now 100, gives 100 + 4294967296.
        if (this.lastRawHeadPosition > j) {
            this.wrapCount++;
        }
        this.lastRawHeadPosition = j;
        return j + (this.wrapCount << 32);
    }

    /**
     * True when position lies ahead of the current one, or when offsetting is on and a paused
     * track reports 0.
     */
    public final boolean isBeforePosition(long position) {
        if (position > getPosition()) {
            return true;
        }
        if (this.usingLatencyOffset) {
            AudioTrack audioTrack = this.audioTrack;
            audioTrack.getClass();
            if (audioTrack.getPlayState() == 2 && getPosition() == 0) {
                return true;
            }
        }
        return false;
    }
}
