/*
 * Adapts LogConfig onto AppLogger. Levels are read and written through AppLogger's static
 * accessors, and listeners are added and removed through its INSTANCE, so every DefaultLogConfig
 * shares one global state.
 */
package unnamed;

public final class DefaultLogConfig implements LogConfig {
    /**
     * Creating an instance resets the shared levels to WARN for logging and NONE for alerts,
     * discarding any levels set before.
     */
    public DefaultLogConfig() {
        setLogLevel(LogLevel.WARN);
        setAlertLevel(LogLevel.NONE);
    }

    @Override
    public void addLogListener(LogListener logListener) {
        // getClass() runs only for its NullPointerException on a null argument, so null never
        // reaches AppLogger; the setters below use the same check.
        logListener.getClass();
        AppLogger.INSTANCE.addListener(logListener);
    }

    @Override
    public LogLevel getAlertLevel() {
        return AppLogger.getVisualLogLevel();
    }

    @Override
    public LogLevel getLogLevel() {
        return AppLogger.getLogLevel();
    }

    @Override
    public void removeLogListener(LogListener logListener) {
        logListener.getClass();
        AppLogger.INSTANCE.removeListener(logListener);
    }

    @Override
    public void setAlertLevel(LogLevel logLevel) {
        logLevel.getClass();
        AppLogger.setVisualLogLevel(logLevel);
    }

    @Override
    public void setLogLevel(LogLevel logLevel) {
        logLevel.getClass();
        AppLogger.setLogLevel(logLevel);
    }
}
