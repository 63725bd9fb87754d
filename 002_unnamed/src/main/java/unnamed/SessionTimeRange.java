/*
 * Start and end instants, each paired with its own ZoneOffset.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public interface SessionTimeRange extends CallbackMarker {

    ZoneOffset getStartZoneOffset();

    Instant getEndTime();

    ZoneOffset getEndZoneOffset();

    Instant getStartTime();

}
