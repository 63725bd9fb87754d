/*
 * Base logger whose printException builds one error-priority message from a throwable and an
 * optional template, then passes it to println, which does nothing and returns 0 unless a subclass
 * overrides it.
 */
package unnamed;

import android.util.Log;

public abstract class AbstractLogger implements Logger5 {
    protected boolean enabled = true;

    @Override
    public int println(int priority, String msg) {
        return 0;
    }

    @Override
    public void printException(final Throwable t, Object msg, final Object... args) {
        // A disabled logger drops the exception before any formatting work.
        if (!enabled) {
            return;
        }

        final String template = StringUtils2.e(msg);
        final String stackTrace = Log.getStackTraceString(t);
        final String message = StringUtils2.d(template)
                ? (args != null && args.length > 0
                ? String.format(template, args)
                : template) + "\n" + stackTrace
                : stackTrace;
        println(Log.ERROR, message);
    }
}
