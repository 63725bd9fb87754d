/*
 * FeatureLogger implementation with two shared instances, SILENT for level 0 and VERBOSE for level
 * 1. Every public logging method either reads level or switches on it, but no path writes or
 * reports anything. A call on either instance returns with no output and no side effect.
 */
package unnamed;

public final class LevelLogger implements FeatureLogger {
    public static final LevelLogger SILENT = new LevelLogger((byte) 0);
    public static final LevelLogger VERBOSE = new LevelLogger((byte) 1);
    /**
     * Fixed per instance; values other than 0 and 1 behave the same as both named levels.
     */
    public final byte level;

    public LevelLogger(byte level) {
        this.level = level;
    }

    private final void silentDebug(String tag, String message) {}

    private final void silentInfo(String tag, String message) {}

    private final void silentError(String tag, String message, Throwable throwable) {}

    private final void verboseError(String tag, String message, Throwable throwable) {}

    private final void silentReportError(String tag, String message, Throwable throwable) {}

    private final void verboseReportError(String tag, String message, Throwable throwable) {}

    private final void silentWarn(String tag, String message, Throwable throwable) {}

    private final void verboseWarn(String tag, String message, Throwable throwable) {}

    @Override
    public final void debug(String tag, String message) {
        // Only case 1 is listed and it breaks at once, so debug does nothing for every level.
        switch (this.level) {
            case 1:
                break;
        }
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        // The level is read into a local and nothing else happens, so error, info and reportError
        // ignore all arguments.
        int i = this.level;
    }

    @Override
    public final void info(String tag, String message) {
        int i = this.level;
    }

    @Override
    public final void reportError(String tag, String message, Throwable throwable) {
        int i = this.level;
    }

    @Override
    public final void warn(String tag, String message, Throwable throwable) {
        switch (this.level) {
            case 1:
                break;
        }
    }
}
