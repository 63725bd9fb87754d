/*
 * Wraps one child media source and stands in for it with a placeholder timeline until periodsReady
 * is set. prepareChildSource registers the child under a single null key with a caller and an
 * event dispatcher, and enable, disable and release then act on every registered entry.
 * createPeriod returns a MaskingPeriod at once. With periodsReady it creates the real child period
 * immediately; otherwise it keeps the period as pendingPeriod and starts preparing the child
 * unless preparation is already under way. setPeriodPosition clamps a start position for that
 * pending period.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Media source that wraps a single child {@link MediaSource} and masks its timeline and periods
 * until the child source has been prepared. */
public final class MultiSourceMediaSource extends BaseMediaSource {
  public final HashMap childSources;
  public final MediaSource mediaSource;
  /**
   * When true, preparing this source does not prepare the child; that waits for the first
   * createPeriod call.
   */
  public final boolean singleChild;
  public final WindowHolder windowHolder;
  public final PeriodState periodHolder;
  public Handler playbackHandler;
  public PlaceholderUidTimeline timeline;
  public TransferListener transferListener;
  /**
   * The period returned while periodsReady is false; it is cleared when that same period is
   * released.
   */
  public MaskingPeriod pendingPeriod;
  public boolean isPreparing;
  public boolean hasPendingTimeline;
  public boolean periodsReady;

  public MultiSourceMediaSource(MediaSource mediaSource, boolean singleChild) {
    this.mediaSource = mediaSource;
    this.singleChild = singleChild;
    childSources = new HashMap();
    windowHolder = new WindowHolder();
    periodHolder = new PeriodState();
    timeline =
        new PlaceholderUidTimeline(
            new PlaceholderTimeline(mediaSource.getMediaItem()),
            WindowHolder.SINGLE_WINDOW_UID,
            PlaceholderUidTimeline.PLACEHOLDER_UID);
  }

  @Override
  public void disableInternal() {
    for (ChildSourceEntry child : (Collection<ChildSourceEntry>) childSources.values()) {
      ((BaseMediaSource) child.source).disable(child.caller);
    }
  }

  @Override
  public void enableInternal() {
    for (ChildSourceEntry child : (Collection<ChildSourceEntry>) childSources.values()) {
      ((BaseMediaSource) child.source).enable(child.caller);
    }
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaSource.getMediaItem();
  }

  @Override
  public void prepareSourceInternal(TransferListener mediaTransferListener) {
    transferListener = mediaTransferListener;
    // The handler is passed with the child's listeners in prepareChildSource, so it must be set
    // before any child is prepared.
    playbackHandler = HandlerUtils.createHandler(null);
    if (!singleChild) {
      isPreparing = true;
      prepareChildSource(mediaSource);
    }
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {}

  @Override
  public void releaseSourceInternal() {
    periodsReady = false;
    isPreparing = false;
    for (ChildSourceEntry child : (Collection<ChildSourceEntry>) childSources.values()) {
      BaseMediaSource childSource = (BaseMediaSource) child.source;
      childSource.releaseSource(child.caller);
      childSource.removeEventListener(child.eventListener);
      childSource.removeDrmEventListener(child.eventListener);
    }
    childSources.clear();
  }

  @Override
  public MaskingPeriod createPeriod(TrackSelectionParams id, BufferPool allocator, long startPositionUs) {
    MaskingPeriod mcPeriod = new MaskingPeriod(id, allocator, startPositionUs);
    Preconditions.checkState(mcPeriod.mediaSource == null);
    MediaSource childSource = mcPeriod.mediaSource = mediaSource;
    if (periodsReady) {
      Object period = timeline.replacedPeriodUid;
      Object childPeriodUid = id.periodUid;
      // Periods requested under the placeholder uid are redirected to the uid that replaced it, so
      // ids created before preparation still resolve in the child.
      if (period != null && childPeriodUid.equals(PlaceholderUidTimeline.PLACEHOLDER_UID)) {
        childPeriodUid = timeline.replacedPeriodUid;
      }
      id = id.copyWithPeriodUid(childPeriodUid);
      // A value of -9223372036854775807 means no override: an override of 2000000 wins over a
      // startPositionUs of 0, while that value leaves startPositionUs in use.
      long positionUs = mcPeriod.positionOverrideUs != -9223372036854775807L
              ? mcPeriod.positionOverrideUs
              : startPositionUs;

      MediaSource mediaSource = mcPeriod.mediaSource;
      mediaSource.getClass();
      MediaPeriod mediaPeriod = mcPeriod.mediaPeriod = mediaSource.createPeriod(id, allocator, positionUs);

      if (mcPeriod.callback != null) {
        mediaPeriod.prepare(mcPeriod, positionUs);
      }

    } else {
      pendingPeriod = mcPeriod;
      if (!isPreparing) {
        isPreparing = true;
        prepareChildSource(childSource);
      }
    }

    return mcPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    MaskingPeriod mcPeriod = (MaskingPeriod) mediaPeriod;
    if (mcPeriod.mediaPeriod != null) {
      mcPeriod.mediaSource.releasePeriod(mcPeriod.mediaPeriod);
    }
    if (mediaPeriod == pendingPeriod) {
      pendingPeriod = null;
    }
  }

  public void prepareChildSource(MediaSource mediaSource) {
    // Only one child is kept, under the null key, so a second call before release fails this
    // check; releaseSourceInternal clears the map to allow it again.
    Preconditions.checkArgument(!childSources.containsKey(null));
    SourceCaller mediaSourceCaller =
        new SourceCaller((byte) 0, this);
    Constraints listenerEventDispatcher = new Constraints(this);
    childSources.put(null, new ChildSourceEntry(mediaSource, mediaSourceCaller, listenerEventDispatcher));
    BaseMediaSource childSource = (BaseMediaSource) mediaSource;
    CopyOnWriteArrayList listeners = childSource.eventDispatcher.listeners;
    HandlerListenerPair pair = new HandlerListenerPair();
    pair.handler = playbackHandler;
    pair.listener = listenerEventDispatcher;
    listeners.add(pair);
    childSource.addDrmEventListener(playbackHandler, listenerEventDispatcher);
    childSource.prepareSource(mediaSourceCaller, transferListener);
    // If nothing has enabled this source yet, the newly prepared child is disabled at once to
    // match; enableInternal enables it later.
    if (this.enabledCallers.isEmpty()) {
      childSource.disable(mediaSourceCaller);
    }
  }

  public void setPeriodPosition(long positionUs) {
    MaskingPeriod mediaPeriod = pendingPeriod;
    int index = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);

    if (index == -1) {
      return;
    }

    timeline.getPeriod(index, periodHolder, false);
    long periodDurationUs = periodHolder.durationUs;

    // Positions past the end are clamped to the last microsecond, e.g. durationUs 5000000 turns a
    // request of 7000000 into 4999999; a duration equal to the sentinel leaves the position as
    // given.
    if (periodDurationUs == -9223372036854775807L
        || positionUs < periodDurationUs) {

      mediaPeriod.positionOverrideUs = positionUs;
    } else {

      mediaPeriod.positionOverrideUs = Math.max(0L, periodDurationUs - 1L);
    }
  }
}
