/*
 * A checked exception that carries an integer status code beside its message. getStatusMessage
 * returns the ordinary exception message, so the two always match. SyncFailedException is a
 * subtype with no extra fields.
 */
package com.fennora.sync.engine;

public class SyncException extends Exception {

    public static class SyncFailedException extends SyncException {
        public SyncFailedException(int statusCode, String statusMessage) {
            super(statusCode, statusMessage);
        }
    };

    private final int statusCode;

    public SyncException(Throwable throwable) {
        // A wrapped throwable gets status code -1 and an empty message.
        this(throwable, -1, "");
    }

    public SyncException(int statusCode, String statusMessage) {
        super(statusMessage);
        this.statusCode = statusCode;
    }

    public SyncException(Throwable inner, int statusCode, String statusMessage) {
        super(statusMessage, inner);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return getMessage();
    }
}
