/*
 * Timeline wrapper that hides one real window uid and one real period uid behind placeholder
 * values. Reads pass through to the wrapped timeline, and any window or period carrying the stored
 * uid is relabelled with the placeholder. getIndexOfPeriod maps the placeholder back to the real
 * uid, so lookups round-trip.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimelineWrapper extends DelegatingTimeline {
    public static final Object PLACEHOLDER = new Object();
    public final Object windowUid;
    public final Object periodUid;

   public PlaceholderTimelineWrapper(MediaTimeline timeline, Object windowUid, Object periodUid) {
      super(timeline);
      this.windowUid = windowUid;
      this.periodUid = periodUid;
   }

   @Override
   public final int getIndexOfPeriod(Object uid) {
      // This is an identity comparison, so only the exact PLACEHOLDER object is translated, and
      // only when a real period uid is stored.
      if (uid == PlaceholderTimelineWrapper.PLACEHOLDER && this.periodUid != null) {
         uid = this.periodUid;
      }

      return this.timeline.getIndexOfPeriod(uid);
   }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
      this.timeline.getPeriod(periodIndex, period, setIds);
      // The id is swapped only when the caller asked for ids to be set.
      if (Objects.equals(period.id, this.periodUid) && setIds) {
         period.id = PlaceholderTimelineWrapper.PLACEHOLDER;
      }

      return period;
   }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
      Object uid = this.timeline.getUidOfPeriod(periodIndex);
      return Objects.equals(uid, this.periodUid) ? PlaceholderTimelineWrapper.PLACEHOLDER : uid;
   }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
      this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (Objects.equals(window.uid, this.windowUid)) {
         window.uid = TimelineWindow.PLACEHOLDER_UID;
      }

      return window;
   }
}
