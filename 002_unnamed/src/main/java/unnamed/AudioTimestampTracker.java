/*
 * Holds the polling state for an AudioTrack timestamp source, with a kind byte choosing one of two
 * provider classes. The constructor builds the provider and calls updateTimestamp, which resets to
 * state 0 whenever a provider exists. setState stores the state, picks the poll interval for it
 * and, on reset, clears the position and sample bookkeeping. Apart from the provider class and
 * kind 0's API level check, both kinds behave the same.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public final byte kind;
    public final Object timestampProvider;
    /**
     * Microseconds between polls, chosen by setState: 10 ms in states 0 and 1, 10 s in states 2
     * and 3, 0.5 s in state 4.
     */
    public int pollIntervalUs;
    public byte state;
    public long lastSampleTimeUs;
    public long lastPositionUs;
    public long lastSystemTimeUs;

    public AudioTimestampTracker(AudioTrack audioTrack, byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.timestampProvider = new AudioTimestampTracker2(audioTrack);
                updateTimestamp();
                break;
            default:
                // Kind 0 needs API 19 or newer; below that no provider is made and the tracker
                // starts in state 3, polling every 10 s.
                if (ArrayUtils.SDK_INT >= 19) {
                    this.timestampProvider = new AudioTrackTimestampTracker(audioTrack);
                    updateTimestamp();
                    break;
                } else {
                    this.timestampProvider = null;
                    setState(3);
                    break;
                }
        }
    }

    public final void updateTimestamp() {
        switch (this.kind) {
            case 0:
                // Resets only when a provider exists, so a kind-0 tracker built below API 19 stays
                // in state 3.
                if (((AudioTrackTimestampTracker) this.timestampProvider) != null) {
                    setState(0);
                    break;
                }
                break;
            default:
                if (((AudioTimestampTracker2) this.timestampProvider) != null) {
                    setState(0);
                    break;
                }
                break;
        }
    }

    public final void setState(int i) {
        switch (this.kind) {
            case 0:
                this.state = (byte) i;
                if (i == 0) {
                    // Reset: position zero, -1 marks that no sample has been taken yet, and the
                    // reference time is now in microseconds (nanoTime / 1000).
                    this.lastPositionUs = 0L;
                    this.lastSampleTimeUs = -1L;
                    this.lastSystemTimeUs = System.nanoTime() / 1000;
                    this.pollIntervalUs = 10000;
                } else {
                    if (i == 1) {
                        this.pollIntervalUs = 10000;
                    } else if (i != 2 && i != 3) {
                        if (i == 4) {
                            this.pollIntervalUs = 500000;
                        } else {
                            // States outside 0 to 4 go to this helper, after the state field has
                            // already been written.
                            CoroutineYield.throwIllegalState();
                        }
                    } else {
                        this.pollIntervalUs = 10000000;
                    }
                }
                break;
            default:
                // Same transitions and intervals as kind 0.
                this.state = (byte) i;
                if (i == 0) {
                    this.lastPositionUs = 0L;
                    this.lastSampleTimeUs = -1L;
                    this.lastSystemTimeUs = System.nanoTime() / 1000;
                    this.pollIntervalUs = 10000;
                } else {
                    if (i == 1) {
                        this.pollIntervalUs = 10000;
                    } else if (i != 2 && i != 3) {
                        if (i == 4) {
                            this.pollIntervalUs = 500000;
                        } else {
                            CoroutineYield.throwIllegalState();
                        }
                    } else {
                        this.pollIntervalUs = 10000000;
                    }
                }
                break;
        }
    }
}
