/*
 * Reads the head of a queue of pending entries and splits it into a TokenPair. Each entry is two
 * parts joined by '!', and only an entry with exactly two parts gives a pair.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingTokenStore {
    public static WeakReference instance;

    public final ScheduledThreadPoolExecutor executor;

    public LifecycleDispatcher store;

    /**
     * Only peeks, so the entry stays in the queue. The read locks the deque itself, so it cannot
     * overlap code that changes the deque under the same lock.
     */
    public final synchronized TokenPair nextPendingEntry() {
        LifecycleDispatcher lifecycleDispatcher = this.store;
        String entry;
        synchronized ((ArrayDeque) lifecycleDispatcher.queue) {
            entry = (String) ((ArrayDeque) lifecycleDispatcher.queue).peek();
        }

        Pattern pattern = TokenPair.pattern;
        // A null or empty head means there is nothing pending.
        if (TextUtils.isEmpty(entry)) {
            return null;
        }
        // The -1 limit keeps trailing empty parts. So 'a!' gives two parts with an empty second
        // token, while 'a!b!c' gives three parts and is rejected.
        String[] parts = entry.split("!", -1);
        if (parts.length == 2) {
            return new TokenPair(parts[0], parts[1]);
        }
        return null;
    }

    public PendingTokenStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }
}
