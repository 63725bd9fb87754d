/*
 * Timeline decorator that fills the caller's period or window from the wrapped timeline and then
 * forces its flag to true.
 */
package unnamed;

/** Wraps a timeline and flags every period and window it returns. */
public final class PlaceholderTimeline extends DelegatingIndexer {
   public PlaceholderTimeline(MediaTimeline wrapped) {
      super(wrapped);
   }

   @Override
   public final PeriodState getPeriod(int index, PeriodState period, boolean withIds) {
      timeline.getPeriod(index, period, withIds);
      // Set after the delegate call so the wrapped timeline cannot overwrite it; the same
      // caller-supplied object is returned.
      period.isValid = true;
      return period;
   }

   @Override
   public final WindowHolder getWindow(int index, WindowHolder window, long positionUs) {
      timeline.getWindow(index, window, positionUs);
      window.isPlaceholder = true;
      return window;
   }
}
