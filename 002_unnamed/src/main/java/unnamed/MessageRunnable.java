/*
 * Runnable that passes one fixed message string to its MessageSink's deliver method each time it
 * runs.
 */
package unnamed;

class MessageRunnable implements Runnable {
    final String message;
    final MessageSink messageSink;

    public MessageRunnable(MessageSink messageSink, String message) {
        this.messageSink = messageSink;
        this.message = message;
    }

    @Override
    public final void run() {
        this.messageSink.deliver(this.message);
    }
}
