/*
 * The wrapped timeline fills the caller's period or window object first, and only then is the flag
 * set, so whatever value the wrapped timeline gave is always overwritten while every other field
 * passes through as filled.
 */
package unnamed;

/**
 * Timeline that marks every period as a placeholder and every window as dynamic.
 */
public final class ForwardingTimelineFlags extends ForwardingTimeline {

  public ForwardingTimelineFlags(MediaTimeline timeline) {
    super(timeline);
  }

  @Override
  public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod timelinePeriod, boolean setIds) {
    super.getPeriod(periodIndex, timelinePeriod, setIds);
    timelinePeriod.isPlaceholder = true;
    return timelinePeriod;
  }

  @Override
  public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
    super.getWindow(windowIndex, window, defaultPositionUs);
    window.isDynamic = true;
    return window;
  }

}
