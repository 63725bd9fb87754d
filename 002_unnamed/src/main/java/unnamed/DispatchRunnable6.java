/*
 * Packs many unrelated deferred actions into one Runnable: the type byte picks the action in
 * run(), and target is cast to whatever that action needs, so each type must be paired with a
 * matching target or run() throws ClassCastException. Values 0 through 18 each have their own
 * case, and any other value falls to the billing timeout branch. The two extra constructors fix
 * the pairing themselves: type 9 with a SwitchRunnable and type 16 with the holder's WebView.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable6 implements Runnable {
    public final byte type;
    public final Object target;

    public DispatchRunnable6(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DispatchRunnable6(Mutex mutex, SwitchRunnable switchRunnable) {
        this.type = (byte) 9;
        this.target = switchRunnable;
    }

    /**
     * The WebView is read from the holder now, so later changes to the holder do not change which
     * view gets destroyed.
     */
    public DispatchRunnable6(WebViewHolder webViewHolder) {
        this.type = (byte) 16;
        this.target = webViewHolder.webView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 1:
                ((CacheStore) this.target).flush();
                return;
            // Rethrows the stored exception wrapped in an unchecked RuntimeException, so it
            // surfaces on whichever thread runs this runnable.
            case 2:
                throw new RuntimeException((Exception) this.target);
            case 3:
                RequestManager requestManager = (RequestManager) this.target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            // Forwards the listener's item to its owner's callback.
            case 4:
                ItemClickListener2 itemClickListener2 = (ItemClickListener2) this.target;
                itemClickListener2.owner.callback.onItemClick(itemClickListener2.item);
                return;
            case 5:
                ((SearchView) this.target).updateFocusedState();
                return;
            case 6:
                ((PostExecuteNotifier) this.target).tracer.trace("onPostExecuteInner");
                return;
            case 7:
                ((StaggeredGridLayoutManager) this.target).d();
                return;
            // Clicks the view reached through c.g, then jumps its drawables to their current state
            // so the change shows without a transition animation.
            case 8:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View iconView = textInputLayout.c.g;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 9:
                ((SwitchRunnable) this.target).run();
                return;
            case 10:
                ((Toolbar) this.target).v();
                return;
            // Rebuilds the action bar menu from the window callback. Item-change dispatch is
            // paused first so clearing and refilling sends no partial updates, and the finally
            // block restarts it on every exit, including an exception from the callback.
            case 11:
                ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.target;
                Window.Callback windowCallback = toolbarActionBar.windowCallback;
                Menu menu = toolbarActionBar.getMenu();
                // Only a MenuBuilder can pause dispatch; any other Menu is rebuilt without
                // pausing.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Panel 0 is the options panel. If the callback declines to create or prepare
                    // it, the menu is cleared again so no half-built items remain.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            // Appends a ClearFieldTask for the owner to the serial queue and starts the queue if
            // it is idle.
            case 12:
                TaskOwner taskOwner = ((QueueRunner) this.target).taskOwner;
                SerialTaskQueue taskQueue = (SerialTaskQueue) taskOwner.queue;
                ClearFieldTask clearFieldTask = new ClearFieldTask(taskOwner);
                clearFieldTask.queueState = taskQueue;
                ArrayDeque arrayDeque = (ArrayDeque) taskQueue.tasks;
                arrayDeque.add(clearFieldTask);
                // Work starts only when no task is current; otherwise the running task keeps the
                // slot and the new one waits. poll takes the head, which may be an earlier waiting
                // task rather than the one just added.
                if (((SerialAsyncTask) taskQueue.current) == null) {
                    SerialAsyncTask serialAsyncTask = (SerialAsyncTask) arrayDeque.poll();
                    taskQueue.current = serialAsyncTask;
                    // poll returns null on an empty deque, which leaves current null.
                    if (serialAsyncTask != null) {
                        serialAsyncTask.executeOnExecutor((ThreadPoolExecutor) taskQueue.executor);
                    }
                }
                return;
            case 13:
                ((Animatable) ((Drawable) this.target)).start();
                return;
            case 14:
                ((StateDispatcher) this.target).dispatch(0);
                return;
            // The scroll state is reset to 0 (idle) before populate, so pages are laid out as if
            // at rest.
            case 15:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 16:
                ((WebView) this.target).destroy();
                return;
            // Computes the music stream volume as a fraction of its maximum, from 0 to 1, and
            // pushes it to every registered ad session, but only when it has changed.
            case 17:
                VolumeChangeObserver volumeObserver = (VolumeChangeObserver) this.target;
                AudioManager audioManager = volumeObserver.audioManager;
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                float f = 0.0f;
                // A zero maximum or zero volume leaves f at 0, so there is no division by zero.
                // For example, 7 of 15 gives about 0.467, and the clamp holds any reading above
                // the maximum at 1.0.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    f = (float) streamVolume / streamMaxVolume;
                    if (f > 1.0f) {
                        f = 1.0f;
                    }
                }
                // getAndSet stores the new value and returns the previous one in a single step, so
                // an unchanged volume skips the session loop.
                if (((Float) volumeObserver.lastVolume.getAndSet(Float.valueOf(f))).floatValue() != f) {
                    KeepScreenOnController keepScreenOnController = volumeObserver.controller;
                    keepScreenOnController.volume = f;
                    AdSessionRegistry registry = keepScreenOnController.pendingCallback;
                    // The shared registry is looked up once and then cached on the controller.
                    if (registry == null) {
                        registry = AdSessionRegistry.INSTANCE;
                        keepScreenOnController.pendingCallback = registry;
                    }
                    // Each session's web view receives setDeviceVolume with the fraction and the
                    // session id.
                    for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
                        AdSession adSession = (AdSession) item;
                        MultiFactory.KIND_14.callJavascript(adSession.publisher.getWebView(), "setDeviceVolume",
                                new Object[]{Float.valueOf(f), adSession.publisher.sessionId});
                    }
                    return;
                }
                return;
            // Tells the state listener that the billing service disconnected. Any Throwable from
            // the listener is caught and passed to zzc.zzp under the BillingClient tag, so it does
            // not escape run().
            case 18:
                SerializerEntry serializerEntry = (SerializerEntry) this.target;
                try {
                    ((BillingServiceClient) serializerEntry.client).stateListener.onBillingServiceDisconnected();
                    return;
                } catch (Throwable th) {
                    zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
                    return;
                }
            // Reached by type 19 and any other unlisted value. The target is treated as a
            // timed-out billing call: the client's connection state is set to 0, SERVICE_TIMEOUT
            // is reported with the async timeout reason, and the same code is delivered to the
            // task.
            default:
                BillingTimeoutTask timeoutTask = (BillingTimeoutTask) this.target;
                BillingServiceClient billingClient = timeoutTask.client;
                billingClient.setConnectionState(0);
                billingClient.reportResult(timeoutTask.operation, BillingResultCodes.SERVICE_TIMEOUT, zzjd.EXECUTE_ASYNC_TIMEOUT);
                timeoutTask.deliverResult(BillingResultCodes.SERVICE_TIMEOUT);
                return;
        }
    }
}
