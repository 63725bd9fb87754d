package unnamed;

/**
 * Behaviour depends only on the level byte. SILENT holds 0 and VERBOSE holds 1.
 */
public final class LevelLogger implements FeatureLogger {
    public static final LevelLogger SILENT = new LevelLogger((byte) 0);
    public static final LevelLogger VERBOSE = new LevelLogger((byte) 1);
    public final byte level;

    public LevelLogger(byte b) {
        this.level = b;
    }

    private final void silentDebug(String str, String message) {}

    private final void silentInfo(String str, String message) {}

    private final void silentError(String str, String message, Throwable th) {}

    private final void verboseError(String str, String message, Throwable th) {}

    private final void silentReportError(String str, String message, Throwable th) {}

    private final void verboseReportError(String str, String message, Throwable th) {}

    private final void silentWarn(String str, String message, Throwable th) {}

    private final void verboseWarn(String str, String message, Throwable th) {}

    @Override
    public final void debug(String str, String message) {
        // Any level other than 1 skips the switch. Level 1 reaches an empty branch, so no level
        // has any effect here.
        switch (this.level) {
            case 1:
                break;
        }
    }

    @Override
    public final void error(String str, String message, Throwable th) {
        int i = this.level;
    }

    @Override
    public final void info(String str, String message) {
        int i = this.level;
    }

    @Override
    public final void reportError(String str, String message, Throwable th) {
        int i = this.level;
    }

    @Override
    public final void warn(String str, String message, Throwable th) {
        switch (this.level) {
            case 1:
                break;
        }
    }
}
