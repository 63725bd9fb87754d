package unnamed;

import android.util.Log;

import com.ua.logging.tags.UaLogTags;

import java.util.List;
import java.util.Locale;

/**
 * The app's tagged log lines, written to android.util.Log under the caller's tag with the log
 * areas before the message.
 */
public class Logger3 {

    // vers (VersionManager)
    /**
     * Writes an error line: the message formatted with its arguments, then the exception's trace.
     */
    public static void logWithException(List<UaLogTags> tags, String tag, Throwable throwable, String message,
                                        Object... args) {
        Log.e(tag, tags + " " + String.format(Locale.US, message, args), throwable);
    }
}
