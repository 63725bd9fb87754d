/*
 * Runs one of eighteen actions on two stored objects, picked by a byte code given at construction,
 * with each case casting the objects to the types it needs. Cases 0, 3, 4 and 5 hold their logic
 * here: tagging views, cancelling or completing a result future, and registering a listener with a
 * source. Cases 1 and 2 pass a data map or message event to the wear remote service, and the
 * others forward the pair to static methods of the io.didomi.sdk library. All three fields are
 * final, so running a task again repeats the same dispatch.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.velvadex.android.remote.wear.WearRemoteService;

import io.didomi.sdk.events.Event;

public final class DispatchTask2 implements Runnable {

    /**
     * The object the action works on. Its runtime type must match the cast in the case that type
     * selects, or run throws ClassCastException.
     */
    public final Object target;

    /**
     * The second operand of the action, cast per case like target, so a type mismatch fails the
     * same way.
     */
    public final Object argument;

    // Selects which action run() performs on target and argument.
    public final byte type;

    /**
     * Stores the values without checking them, so a wrong type combination only shows up when run
     * executes.
     */
    public DispatchTask2(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Codes 0 to 16 each select their own case. Every other byte value, including negatives,
        // falls through to default.
        switch (this.type) {
            case 0: {
                ViewTagger tagger = (ViewTagger) this.target;
                View[] views = (View[]) this.argument;
                // A key of -1 turns this step off. Timestamps are written before tags are cleared,
                // so if both keys are equal, say 5, each view ends with tag 5 set to null.
                if (tagger.timestampTagKey != -1) {
                    for (View view : views) {
                        view.setTag(tagger.timestampTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearedTagKey != -1) {
                    for (View view : views) {
                        view.setTag(tagger.clearedTagKey, null);
                    }
                }
                return;
            }
            case 1:
                WearRemoteService.processDataMap((WearRemoteService) this.target, (DataMap) this.argument);
                return;
            case 2:
                WearRemoteService.processMessageEvent((WearRemoteService) this.target, (MessageEvent) this.argument);
                return;
            case 3:
                ForegroundInfoTask task = (ForegroundInfoTask) this.target;
                ResultFuture future = (ResultFuture) this.argument;
                // If the task's future holds a CancellationState, the given future is cancelled.
                // Otherwise it is completed from the worker's asynchronous foreground info.
                Object obj = task.future.value;
                if (obj instanceof CancellationState) {
                    future.cancel(true);
                    return;
                } else {
                    future.setFuture(task.worker.getForegroundInfoAsync());
                    return;
                }
            case 4: {
                WorkRunner runner = (WorkRunner) this.target;
                BaseFuture resultFuture = (ResultFuture) this.argument;
                // This case only passes on cancellation. Any other value in the runner's future
                // leaves resultFuture untouched.
                if (runner.resultFuture.value instanceof CancellationState) {
                    resultFuture.cancel(true);
                }
                return;
            }
            case 5:
                PendingListener listener = (PendingListener) this.target;
                ListenerSource source = (ListenerSource) this.argument;
                // A cancelled listener is neither attached nor registered. Otherwise source is
                // stored on the listener before register is called.
                if (!listener.cancelled) {
                    listener.source = source;
                    source.register(listener);
                    return;
                }
                return;
            case 6:
                // From here on, each case only casts the pair and forwards it. The static method
                // it calls does all the work.
                io.didomi.sdk.e7.b((io.didomi.sdk.e7) this.target, (Event) this.argument);
                return;
            case 7:
                io.didomi.sdk.eg.v((RecyclerView) this.target, (io.didomi.sdk.eg) this.argument);
                return;
            case 8:
                io.didomi.sdk.jg.d((io.didomi.sdk.t6) this.target, (String) this.argument);
                return;
            case 9:
                io.didomi.sdk.kj.v((RecyclerView) this.target, (io.didomi.sdk.kj) this.argument);
                return;
            case 10:
                io.didomi.sdk.lk.w((RecyclerView) this.target, (io.didomi.sdk.lk) this.argument);
                return;
            case 11:
                io.didomi.sdk.ph.w((RecyclerView) this.target, (io.didomi.sdk.ph) this.argument);
                return;
            case 12:
                io.didomi.sdk.pm.d((View) this.target, (io.didomi.sdk.a) this.argument);
                return;
            case 13:
                io.didomi.sdk.sk.b((TextView) this.target, (GradientDrawable) this.argument);
                return;
            case 14:
                io.didomi.sdk.uf.v((RecyclerView) this.target, (io.didomi.sdk.uf) this.argument);
                return;
            case 15:
                io.didomi.sdk.vm.b((WebView) this.target, (String) this.argument);
                return;
            case 16:
                io.didomi.sdk.xf.v((RecyclerView) this.target, (io.didomi.sdk.xf) this.argument);
                return;
            default:
                io.didomi.sdk.yi.v((View) this.target, (io.didomi.sdk.q3) this.argument);
                return;
        }
    }
}
