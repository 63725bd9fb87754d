/*
 * Maps between microsecond times, event indices and the cues active at a given time.
 */
package unnamed;

import java.util.List;

public interface TimelineIndex {
   int getFrameIndex(long timeUs);

   List getCuesAt(long timeUs);

   long getTimeUs(int index);

   int getEventCount();
}
