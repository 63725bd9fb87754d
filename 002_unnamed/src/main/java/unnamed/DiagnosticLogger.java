/*
 * Logging contract that adds message, progress, error and numeric-code calls to key-value storage
 * and error sinking.
 */
package unnamed;

public interface DiagnosticLogger extends KeyValueStore, ErrorSink {
    void logMessage(String message);

    void logProgress(int value, int total);

    void logError(String tag, String message, Throwable throwable);

    void logCode(int code);
}
