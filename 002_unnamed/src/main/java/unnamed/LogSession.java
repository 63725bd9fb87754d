/*
 * Wraps an Android media-metrics LogSessionId; NONE holds the id from
 * LogSessionIds.getNoneLogSessionId and is built once when the class loads.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSession {
    public static final LogSession NONE = new LogSession(LogSessionIds.getNoneLogSessionId());
    public final LogSessionId sessionId;

    public LogSession(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }
}
