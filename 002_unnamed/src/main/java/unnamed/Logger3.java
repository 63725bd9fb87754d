package unnamed;

import android.util.Log;

import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.common.MmfLogger;

import java.util.List;
import java.util.Locale;

/**
 * The app's short-form log calls (the renamed logging facade, several merged into one name): tagged lines go to
 * android.util.Log under the caller's tag with the log areas before the message; the others to MmfLogger at their level.
 */
public final class Logger3 {

    private Logger3() {
    }

    // Called by VersionManager.
    /**
     * Writes an error line: the message formatted with its arguments, then the exception's trace.
     */
    public static void logWithException(List<UaLogTags> tags, String tag, Throwable throwable, String message,
                                        Object... args) {
        Log.e(tag, tags + " " + String.format(Locale.US, message, args), throwable);
    }

    // Called by RecordDataManager.
    public static void i(String message) {
        MmfLogger.info(message);
    }

    // Called by AtlasFirmwareUpdateManager, AtlasFileDownloadUtil and SignatureParser.
    /**
     * Writes an error line under the tag: the log areas, then the message formatted with its arguments.
     */
    public static void error(List<UaLogTags> tags, String tag, String message, Object... args) {
        Log.e(tag, tags + " " + (args.length == 0 ? message : String.format(Locale.US, message, args)));
    }

    /**
     * Writes an error line and the exception's trace.
     */
    public static void error(List<UaLogTags> tags, String tag, Throwable throwable, String message) {
        Log.e(tag, tags + " " + message, throwable);
    }

    public static void errorWithException(List<UaLogTags> tags, String tag, Throwable throwable, String message) {
        error(tags, tag, throwable, message);
    }

    public static void logError(List<UaLogTags> tags, String tag, String message) {
        error(tags, tag, message);
    }

    public static void logException(List<UaLogTags> tags, String tag, Throwable throwable, String message) {
        error(tags, tag, throwable, message);
    }

    public static void logMessage(String message) {
        MmfLogger.info(message);
    }

    // Called by StudioUploader.
    /** An error line with the exception's trace. */
    public static void logException(String message, Throwable throwable) {
        MmfLogger.error(message, throwable);
    }

    // Called by MockDeviceManager and ConfigurationFactory (their error lines use error above).
    public static void warn(List<UaLogTags> tags, String tag, String message) {
        Log.w(tag, tags + " " + message);
    }

    // Called by ShoeFirmwareActivity, ShoeReconnectActivity, ShoeFirmwareIntegrationCallback and AtlasSupportHelper.
    /**
     * Writes an info line under the tag: the log areas, then the message formatted with its arguments.
     */
    public static void info(List<UaLogTags> tags, String tag, String message, Object... args) {
        Log.i(tag, tags + " " + (args.length == 0 ? message : String.format(Locale.US, message, args)));
    }

    // The shoe wrapper, shoe manager, gear and calibration classes (device.atlas)
    /** An info line under the tag: the log areas, then the message formatted with its arguments. */
    public static void logInfo(List<UaLogTags> tags, String tag, String message, Object... args) {
        Log.i(tag, tags + " " + (args.length == 0 ? message : String.format(Locale.US, message, args)));
    }

    /** An info line, the message formatted with its arguments. */
    public static void info(String message, Object... args) {
        MmfLogger.info(args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void infoFormat(String format, Object... args) {
        info(format, args);
    }

    public static void logFormat(String format, Object... args) {
        info(format, args);
    }

    /** A debug line, the message formatted with its arguments. */
    public static void debug(String message, Object... args) {
        MmfLogger.debug(args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void debug(List<UaLogTags> tags, String tag, String message) {
        Log.d(tag, tags + " " + message);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void error(String message) {
        MmfLogger.error(message);
    }

    public static void warn(List<UaLogTags> tags, String tag, String message, Object... args) {
        warn(tags, tag, String.format(Locale.US, message, args));
    }

    public static void e(List<UaLogTags> tags, String tag, String message) {
        error(tags, tag, message);
    }
}
