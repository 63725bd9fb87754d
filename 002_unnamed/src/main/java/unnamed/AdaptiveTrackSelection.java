/*
 * Chooses which track of a group to play and how much of the chunk queue to keep, using a shared
 * bandwidth estimate. Both updateSelectedTrack and evaluateQueueSize call getIdealIndex. That
 * method reads the estimate under the meter's lock, scales it by bandwidthFraction and playback
 * speed, remaps it through bitrateTable, and returns the lowest non-blacklisted index whose
 * bitrate fits. The fields selectedIndex, selectionReason, lastEvaluationTimeMs and lastChunk
 * carry state between calls. The value -9223372036854775807 marks an unknown time or duration
 * throughout, and enable resets the queue-evaluation throttle.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveTrackSelection extends BaseTrackSelection {
    public final BandwidthEstimator bandwidthMeter;
    public final long minDurationForQualityIncreaseUs;
    public final long maxDurationForQualityDecreaseUs;
    public final long minDurationToRetainAfterDiscardUs;
    public final short maxVideoWidth;
    public final short maxVideoHeight;
    public final float bandwidthFraction;
    public final float bufferedDurationFraction;
    /**
     * Key/value pairs; getIdealIndex maps the adjusted bitrate linearly between neighbouring
     * entries, from key space to value space.
     */
    public final ImmutableList bitrateTable;
    public final HandlerFactory clock;

    /**
     * Divides the usable bitrate in getIdealIndex and scales chunk start offsets in
     * evaluateQueueSize; set by setSpeed.
     */
    public float playbackSpeed;
    public int selectedIndex;
    /**
     * 0 means no selection has been made yet, the first updateSelectedTrack sets 1, and a change
     * of track sets 3.
     */
    public int selectionReason;
    public long lastEvaluationTimeMs;
    /**
     * Last queued chunk seen by evaluateQueueSize, compared with equals to skip re-evaluation
     * within one second.
     */
    public MediaChunk lastChunk;

    /**
     * Durations are in microseconds: 10 s to allow an upgrade, 25 s of buffer blocking a
     * downgrade, and 25 s ahead of playback before chunks may be discarded.
     */
    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthEstimator bandwidthMeter, ImmutableList bitrateTable) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseUs = 10_000_000L;
        this.maxDurationForQualityDecreaseUs = 25_000_000L;
        this.minDurationToRetainAfterDiscardUs = 25_000_000L;
        this.maxVideoWidth = 1279;
        this.maxVideoHeight = 719;
        this.bandwidthFraction = 0.7F;
        this.bufferedDurationFraction = 0.75F;
        this.bitrateTable = ImmutableList.copyOf(bitrateTable);
        this.clock = HandlerFactory.INSTANCE;
        this.playbackSpeed = 1.0f;
        this.selectionReason = 0;
        this.lastEvaluationTimeMs = -9223372036854775807L;
    }

    /**
     * Passing Long.MIN_VALUE as nowMs skips the blacklist check, so every format is a candidate.
     */
    public final int getIdealIndex(long nowMs) {
        long bitrate;
        synchronized (this.bandwidthMeter) {
            bitrate = this.bandwidthMeter.bitrateEstimate;
        }

        // Example: an estimate of 2,000,000 times 0.7 is 1,400,000, and at speed 2.0 that becomes
        // 700,000.
        long effectiveBitrate = (long) (bitrate * this.bandwidthFraction);
        long adjustedBitrate = (long) (effectiveBitrate / this.playbackSpeed);

        if (!this.bitrateTable.isEmpty()) {
            int i;
            // The loop leaves i between 1 and size-1, so lower and upper are always adjacent
            // entries and bitrates outside the table extrapolate from the end pair.
            for (i = 1; i < this.bitrateTable.size() - 1; ++i) {
                if (((BitrateTableEntry) this.bitrateTable.get(i)).key >= adjustedBitrate) {
                    break;
                }
            }

            BitrateTableEntry lower = (BitrateTableEntry) this.bitrateTable.get(i - 1);
            BitrateTableEntry upper = (BitrateTableEntry) this.bitrateTable.get(i);
            long span = upper.key - lower.key;
            // Example: lower (1000, 800), upper (2000, 1800) and adjusted 1500 give a fraction of
            // 0.5, so the result is 800 + 500 = 1300.
            float fraction = (float) (adjustedBitrate - lower.key) / span;
            adjustedBitrate = lower.value + (long) (fraction * (upper.value - lower.value));
        }

        // Holds the last non-blacklisted index as a fallback when nothing fits; it stays 0 if
        // every format is blacklisted.
        int selected = 0;
        for (int i = 0; i < this.length; ++i) {
            if (nowMs != Long.MIN_VALUE && this.isBlacklisted(i, nowMs)) {
                // skip blacklisted
            } else {
                ImageStyle format = this.formats[i];
                if (format.bitrate <= adjustedBitrate) {
                    return i;
                }
                selected = i;
            }
        }
        return selected;
    }

    /**
     * Gives each non-null listener an entry pairing the sum of all bitrates with the bitrate at
     * its own index, so listeners[i] matches bitrates[i].
     */
    public static void notifyBitrateEstimates(ArrayList listeners, long[] bitrates) {
        long sum = 0L;
        for (int i = 0; i < bitrates.length; ++i) {
            sum += bitrates[i];
        }

        for (int i = 0; i < listeners.size(); ++i) {
            ValueCollectionBuilder entry = (ValueListBuilder) listeners.get(i);
            if (entry != null) {
                entry.add(new BitrateTableEntry(sum, bitrates[i]));
            }
        }
    }

    @Override
    public final void setSpeed(float speed) {
        this.playbackSpeed = speed;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectionReason() {
        return this.selectionReason;
    }

    @Override
    public final void enable() {
        // Clearing the time forces the next evaluateQueueSize to do a full evaluation.
        this.lastEvaluationTimeMs = -9223372036854775807L;
        this.lastChunk = null;
    }

    @Override
    public final void disable() {
        this.lastChunk = null;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkIterator[] iterators) {
        this.clock.getClass();
        long now = SystemClock.elapsedRealtime();

        // Uses the selected track's next chunk if it has one. Otherwise it starts from the last
        // queued chunk, and the first iterator that has a chunk overrides that.
        long lastChunkDuration;
        if (this.selectedIndex < iterators.length && iterators[this.selectedIndex].next()) {
            ChunkIterator it = iterators[this.selectedIndex];
            lastChunkDuration = it.getChunkEndTimeUs() - it.getChunkStartTimeUs();
        } else {
            lastChunkDuration = -9223372036854775807L;
            if (!queue.isEmpty()) {
                lastChunkDuration = getLastChunkDurationUs(queue);
            }
            for (ChunkIterator it : iterators) {
                if (it.next()) {
                    lastChunkDuration = it.getChunkEndTimeUs() - it.getChunkStartTimeUs();
                    break;
                }
            }
        }

        // The first call takes the ideal index directly, without the buffer checks below.
        if (this.selectionReason == 0) {
            this.selectionReason = 1;
            this.selectedIndex = this.getIdealIndex(now);
            return;
        }

        // The track and reason of the last queued chunk, when its format is in this group, stand
        // in for the stored selection.
        int currentIndex = this.selectedIndex;
        int matchIndex = -1;
        if (!queue.isEmpty()) {
            ImageStyle lastFormat = ((MediaChunk) UiUtils.lastElement(queue)).format;
            for (int i = 0; i < this.length; ++i) {
                if (this.formats[i] == lastFormat) {
                    matchIndex = i;
                    break;
                }
            }
        }

        int reason = this.selectionReason;
        if (matchIndex != -1) {
            reason = ((MediaChunk) UiUtils.lastElement(queue)).trackSelectionReason;
            currentIndex = matchIndex;
        }

        int idealIndex = this.getIdealIndex(now);
        // A blacklisted current track is left immediately, whatever the buffer level.
        if (idealIndex != currentIndex && !this.isBlacklisted(currentIndex, now)) {
            ImageStyle currentFormat = this.formats[currentIndex];
            ImageStyle idealFormat = this.formats[idealIndex];
            long requiredBuffer;
            if (availableDurationUs != -9223372036854775807L) {
                if (lastChunkDuration != -9223372036854775807L) {
                    availableDurationUs -= lastChunkDuration;
                }
                // Example: 20 s available minus a 4 s chunk leaves 16 s, and 16 s times 0.75 is 12
                // s; capped at 10 s, an upgrade then needs 10 s buffered.
                requiredBuffer = Math.min((long) (this.bufferedDurationFraction * availableDurationUs), this.minDurationForQualityIncreaseUs);
            } else {
                requiredBuffer = this.minDurationForQualityIncreaseUs;
            }

            // Keeps the current track if an upgrade lacks buffer, or if a downgrade is proposed
            // while 25 s or more is buffered.
            if ((idealFormat.bitrate > currentFormat.bitrate && bufferedDurationUs < requiredBuffer)
                    || (idealFormat.bitrate < currentFormat.bitrate && bufferedDurationUs >= this.maxDurationForQualityDecreaseUs)) {
                idealIndex = currentIndex;
            }
        }

        if (idealIndex != currentIndex) {
            reason = 3;
        }

        this.selectionReason = reason;
        this.selectedIndex = idealIndex;
    }

    @Override
    public final int evaluateQueueSize(long playbackPositionUs, List queue) {
        this.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        // Within one second of the last evaluation, an unchanged last chunk returns the whole
        // queue without recomputing.
        if (this.lastEvaluationTimeMs != -9223372036854775807L && now - this.lastEvaluationTimeMs < 1000L) {
            if (queue.isEmpty()) {
                return 0;
            }
            if (((MediaChunk) UiUtils.lastElement(queue)).equals(this.lastChunk)) {
                return queue.size();
            }
        }

        this.lastEvaluationTimeMs = now;
        this.lastChunk = queue.isEmpty() ? null : (MediaChunk) UiUtils.lastElement(queue);

        if (queue.isEmpty()) {
            return 0;
        }

        int queueSize = queue.size();
        MediaChunk last = (MediaChunk) queue.get(queueSize - 1);
        long playoutDuration = AudioUtil.scaleUs(last.startTimeUs - playbackPositionUs, this.playbackSpeed);
        // If even the last chunk starts less than 25 s of playout ahead, the whole queue is kept.
        if (playoutDuration < this.minDurationToRetainAfterDiscardUs) {
            return queueSize;
        }

        // The returned duration is not stored.
        getLastChunkDurationUs(queue);
        int idealIndex = this.getIdealIndex(now);
        ImageStyle idealFormat = this.formats[idealIndex];

        // Returns the first chunk that starts at least 25 s ahead, has a lower bitrate than the
        // ideal format, has a known size within 1279x719 and is shorter than the ideal format. The
        // queue is kept only up to that index.
        for (int i = 0; i < queueSize; ++i) {
            MediaChunk chunk = (MediaChunk) queue.get(i);
            ImageStyle chunkFormat = chunk.format;
            long duration = AudioUtil.scaleUs(chunk.startTimeUs - playbackPositionUs, this.playbackSpeed);
            if (duration >= this.minDurationToRetainAfterDiscardUs
                    && chunkFormat.bitrate < idealFormat.bitrate
                    && chunkFormat.height != -1 && chunkFormat.height <= this.maxVideoHeight
                    && chunkFormat.width != -1 && chunkFormat.width <= this.maxVideoWidth
                    && chunkFormat.height < idealFormat.height) {
                return i;
            }
        }

        return queueSize;
    }

    /**
     * Returns the unknown marker when the queue is empty or either time of the last chunk is
     * unknown.
     */
    public static long getLastChunkDurationUs(List queue) {
        if (!queue.isEmpty()) {
            MediaChunk last = (MediaChunk) UiUtils.lastElement(queue);
            long start = last.startTimeUs;
            if (start != -9223372036854775807L) {
                long end = last.endTimeUs;
                if (end != -9223372036854775807L) {
                    return end - start;
                }
            }
        }
        return -9223372036854775807L;
    }
}
