/*
 * A window with an index, start and end, built entirely by AbstractTimeWindow.
 */
package unnamed;

public final class TimeWindow extends AbstractTimeWindow implements CountConfig {

   public TimeWindow(int index, long start, long end) {
      super(index, start, end);
   }
}
