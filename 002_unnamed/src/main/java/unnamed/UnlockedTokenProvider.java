/*
 * Token source and recorder that works through a PersistentStore and runs store callables on the
 * given executor, but only once the device user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockedTokenProvider implements TokenSource, TokenRecorder {
    public final PersistentStore store;
    public final Set pendingTasks;
    public final Executor executor;
    public final ValueSupplier settings;
    public final Context context;

    public UnlockedTokenProvider(Context context, String applicationId, Set set, ValueSupplier valueSupplier, Executor executor) {
        this.store = new PersistentStore(context, applicationId, (byte) 1);
        this.pendingTasks = set;
        this.executor = executor;
        this.settings = valueSupplier;
        this.context = context;
    }

    public final Task fetchHeader() {
        // While the user is still locked the result is an already finished task holding an empty
        // string, and the executor is not used.
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new StoreCallable(this, (byte) 0));
    }

    public final void scheduleRecord() {
        // The pending set is checked before the unlock state, so an empty set returns without
        // querying UserManager; either early exit skips the executor.
        if (this.pendingTasks.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(this.executor, new StoreCallable(this, (byte) 1));
    }
}
