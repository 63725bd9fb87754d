/*
 * Watches how often bitmap frames reach the detector by keeping the elapsed-realtime stamps of the
 * last five recordFrame calls. When five calls fall within 5000 ms it logs an advice warning, and
 * it never logs again until another 5000 ms have passed.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedList;

public final class CameraFrameChecker {
    public static final GmsLogger logger;
    public final LinkedList frameTimestamps = new LinkedList();
    /**
     * -1 means no warning has been logged yet, so the first fast burst always warns.
     */
    public long lastWarningTime = -1;

    public final void recordFrame(BitmapInputImage image) {
        long now = SystemClock.elapsedRealtime();
        this.frameTimestamps.add(now);
        // Trimming keeps exactly the five newest stamps, so peekFirst is four frames back.
        if (this.frameTimestamps.size() > 5) {
            this.frameTimestamps.removeFirst();
        }
        if (this.frameTimestamps.size() == 5) {
            Object first = this.frameTimestamps.peekFirst();
            Long firstChecked = Preconditions.checkNotNull((Long) first);
            long firstTime = firstChecked.longValue();
            long duration = now - firstTime;
            // Example: stamps 1000, 2000, 3000, 4000 and now 4800 span 3800 ms, under 5000, so it
            // warns if no warning was logged in the last 5000 ms.
            if (duration < 5000 &&
                    (this.lastWarningTime == -1 || now - this.lastWarningTime >= 5000)) {
                this.lastWarningTime = now;
                logger.w("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
        }
    }

    static {
        GmsLogger gmsLogger = new GmsLogger("StreamingFormatChecker", "");
        logger = gmsLogger;
    }
}
