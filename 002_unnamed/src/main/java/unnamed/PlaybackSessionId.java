/*
 * Wraps an optional log session holder for media playback, with a form that has no holder allowed
 * only below API 31.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlaybackSessionId {
    public final String stringId;
    public final LogSessionIdHolder logSessionId;
    public final Object lock;

    static {
        // Built eagerly; the instance itself is not kept.
        if(DeviceInfo.sdkInt < 31) {
            new PlaybackSessionId();
        }
        else {
            new PlaybackSessionId(LogSessionIdHolder.UNSET);
        }
    }

    public PlaybackSessionId(LogSessionId id) {
        this(new LogSessionIdHolder(id));
    }

    public PlaybackSessionId(LogSessionIdHolder holder) {
        this.logSessionId = holder;
        this.stringId = "";
        this.lock = new Object();
    }

    /**
     * Passes to StateChecks.checkState whether the SDK level is below 31, matching the static
     * block, which uses the holder form on API 31 and above.
     */
    public PlaybackSessionId() {
        boolean belowApi31 = true;
        if(DeviceInfo.sdkInt >= 31) {
            belowApi31 = false;
        }

        StateChecks.checkState(belowApi31);
        this.stringId = "";
        this.logSessionId = null;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof PlaybackSessionId)) {
            return false;
        }

        // The holder is compared by reference, and each instance gets its own new lock whose
        // equals is Object identity, so two separate instances never compare equal.
        return Objects.equals(this.stringId, ((PlaybackSessionId)other).stringId) && this.logSessionId == ((PlaybackSessionId)other).logSessionId && Objects.equals(this.lock, ((PlaybackSessionId)other).lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.stringId, this.logSessionId, this.lock});
    }
}
