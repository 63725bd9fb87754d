/*
 * A Logger2 that discards every message.
 */
package unnamed;

public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void debug(String tag, String msg) {}

    @Override
    public final void error(String tag, String msg, Throwable exc) {}

    @Override
    public final void info(String tag, String msg) {
        // Dereferencing msg makes info throw NullPointerException for a null message, unlike the
        // other three methods.
        msg.getClass();
    }

    @Override
    public final void warn(String tag, String msg, Throwable exc) {}
}
