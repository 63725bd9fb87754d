package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;

/**
 * Builds a synthetic back stack of activity intents and starts them as a new task.
 */
public final class BackStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<Intent>();
    public final Context context;

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Adds the parent stack of the intent's target activity, then the intent itself.
     */
    public final void addNextIntentWithParentStack(Intent nextIntent) {
        ComponentName target = nextIntent.getComponent();
        // Without an explicit component the intent is resolved through the package manager. If
        // nothing resolves, the intent is added without any parents.
        if (target == null) {
            target = nextIntent.resolveActivity(context.getPackageManager());
        }
        if (target != null) {
            addParentStack(target);
        }
        intents.add(nextIntent);
    }

    /**
     * Inserts the parent activities of the given component, walking up the declared parents.
     */
    public final void addParentStack(ComponentName sourceActivityName) {
        // Parents are always inserted at the same index, so each higher parent lands in front. For
        // example, if A's parent is B and B's parent is C, this adds [C, B], and A follows.
        final int insertAt = intents.size();
        try {
            Intent parent = ArraysUtil.getParentActivityIntent(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = ArraysUtil.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // The lookup failure is logged and then rethrown as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Start the task stack constructed by this builder.
     */
    public final void startActivities() {
        if (!intents.isEmpty()) {
            Intent[] intents = this.intents.toArray(new Intent[0]);
            // The first intent is copied before flags are added, so the stored intent is
            // unchanged. NEW_TASK with CLEAR_TASK starts the stack in a fresh task.
            intents[0] = new Intent(intents[0]).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Fall back to starting only the top intent as a new task.
            if (!ContextCompat.startActivities(context, intents, null)) {
                Intent topIntent = new Intent(intents[intents.length - 1]);
                topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(topIntent);
            }
            return;
        }
        // Calling this with no intents added is an illegal state.
        Failures.illegalState("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override
    public final Iterator<Intent> iterator() {
        // The iterator runs over the live list.
        return intents.iterator();
    }
}
