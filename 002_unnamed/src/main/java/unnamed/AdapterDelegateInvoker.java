/*
 * One Function1 type that covers four unrelated actions, chosen by the $id byte and all keyed on
 * the stored index. Id 0 passes the index and a LinearLayout.LayoutParams argument to
 * AdapterDelegatesHelper.c. Id 1 always throws with the index in its message. Id 2 enqueues
 * consecutive positions on an EventBatch. Any other id removes the index from an
 * ActivityStoryImpl.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ua.zenvenix.activitystory.ActivityStoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;

public final class AdapterDelegateInvoker implements Function1 {
    public final byte $id;

    public AdapterDelegateInvoker(int index, byte id) {
        $id = id;
        this.index = index;
    }

    /**
     * The ScrollState argument is not stored, and this constructor always selects case 2.
     */
    public AdapterDelegateInvoker(ScrollState state, int index) {
        $id = (byte) 2;
        this.index = index;
    }

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                return AdapterDelegatesHelper.c(index, (LinearLayout.LayoutParams) obj);
            case 1:
                ((Integer) obj).intValue();
                // The argument is only unboxed, so a non-Integer fails the cast first; otherwise
                // every call ends in this exception.
                StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
                sb.append(index);
                sb.append('.');
                throw new IndexOutOfBoundsException(sb.toString());
            case 2:
                EventBatch snapshotStateObserver = (EventBatch) obj;
                // Takes the current snapshot's read observer, which is null when there is no
                // snapshot. It hands that observer, the snapshot and the result of withoutObserver
                // to restoreObserver before any enqueue happens.
                Snapshot currentSnapshot = AppUtils2.getCurrentSnapshot();
                Function1 function1 = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
                AppUtils2.restoreObserver(currentSnapshot, AppUtils2.withoutObserver(currentSnapshot), function1);
                int count = snapshotStateObserver.itemCount;
                // -1 means no count was given; fall back to two items
                if (count == -1) {
                    count = 2;
                }
                // Example: with index 5 and itemCount -1, count becomes 2 and positions 5 and 6
                // are enqueued.
                for (int i = 0; i < count; i++) {
                    snapshotStateObserver.enqueue(index + i);
                }
                return Unit.a;
            default:
                ActivityStoryImpl activityStoryImpl = (ActivityStoryImpl) obj;
                activityStoryImpl.removeAt(this.index);
                return Unit.a;
        }
    }
}
