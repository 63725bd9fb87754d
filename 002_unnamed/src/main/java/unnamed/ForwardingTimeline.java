/*
 * Wraps a timeline and alters one lookup, chosen by the constructor. Mode 0 adjusts periods using
 * a scratch window held in payload, and mode 1 stamps a fixed ReferenceSet onto each window as its
 * media item. The mode fixes payload's type, and each override casts it to match; every other case
 * defers to the base class.
 */
package unnamed;

public final class ForwardingTimeline extends Timeline {
  public final byte mode;
  public final Object payload;

  public ForwardingTimeline(MediaTimeline timeline) {
    super(timeline);
    this.mode = 0;
    this.payload = new TimelineWindow();
  }

  public ForwardingTimeline(MediaTimeline timeline, ReferenceSet metadata) {
    super(timeline);
    this.mode = 1;
    this.payload = metadata;
  }

  @Override
  public TimelinePeriod getPeriod(
      int periodIndex,
      TimelinePeriod period,
      boolean setPlaceholder) {
    switch (this.mode) {
      case 0:
        TimelinePeriod timelinePeriod = this.timeline.getPeriod(periodIndex, period, setPlaceholder);
        // The payload window is reused as scratch space, so calls on one instance must not
        // overlap. A live window re-sets the period from the passed-in period's fields with a
        // final true flag; otherwise the period is only marked as a placeholder.
        if (this.timeline.getWindow(timelinePeriod.windowIndex, (TimelineWindow) this.payload, 0L).isLive()) {
          Object uid = period.uid;
          Object id = period.id;
          int windowIndex = period.windowIndex;
          long durationUs = period.durationUs;
          long positionInWindowUs = period.positionInWindowUs;
          AdGroupList adGroupList = AdGroupList.EMPTY;

          timelinePeriod.set(uid, id, windowIndex, durationUs, positionInWindowUs, true);
        } else {
          timelinePeriod.isPlaceholder = true;
        }
        return timelinePeriod;
      default:
        return super.getPeriod(periodIndex, period, setPlaceholder);
    }
  }

  @Override
  public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionForTimeProjectionUs) {
    switch (this.mode) {
      case 1:
        super.getWindow(windowIndex, window, defaultPositionForTimeProjectionUs);
        ReferenceSet set = (ReferenceSet)this.payload;
        window.mediaItem = set;
        MediaMetadata mediaMetadata = set.metadata;
        return window;
      default:
        return super.getWindow(windowIndex, window, defaultPositionForTimeProjectionUs);
    }
  }
}
