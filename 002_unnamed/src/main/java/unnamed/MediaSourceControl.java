/*
 * Extends MediaPeriodBase with the following calls: prepare with a callback and start position,
 * select tracks into sample streams, seek and adjust a seek by a tolerance, read and set position,
 * and surface errors.
 */
package unnamed;

public interface MediaSourceControl extends MediaPeriodBase {
    long seekToUs(long j);

    long getPositionUs();

    void maybeThrowError();

    void setPositionUs(long j);

    TrackGroupArray getTrackGroups();

    long getAdjustedSeekPositionUs(long j, SeekTolerance seekTolerance);

    long selectTracks(TrackSelectionOutput[] trackSelectionOutputArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j);

    void prepare(MediaPeriodCallback mediaPeriodCallback, long j);
}
