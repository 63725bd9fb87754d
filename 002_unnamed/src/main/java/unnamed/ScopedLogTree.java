/*
 * Sends enabled messages to android.util.Log, tagged with a source file name taken from the call
 * stack; when disabled, println returns 0.
 */
package unnamed;

import android.util.Log;

public class ScopedLogTree extends AbstractLogger {
    private static final boolean BRIEF = true;

    public String getScope() {
        // Fixed depth 6: an extra or missing wrapper call shifts which frame supplies the tag.
        return Thread.currentThread().getStackTrace()[6].getFileName();
    }

    @Override
    public int println(int priority, String message) {
        if (!this.enabled)
            return 0;
        String scope = getScope();
        return Log.println(priority, scope, processMessage(message));
    }

    public static String processMessage(String message) {
        return message;
    }
}
