/*
 * Serves download-service calls in the same process. Queries and commands go to a shared
 * StoreHolder with its DownloadStore and RangeState, and foreground requests go to a service that
 * is held only weakly. On connection the stub registers itself with the global bridge, runs the
 * actions queued before the connection in order, and then publishes a ForegroundEvent. getBinder
 * returns null, and registering or unregistering callbacks does nothing.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ForegroundServiceStub2 extends StubBase implements ServiceCallbacks {
    public final WeakReference serviceRef;
    public final StoreHolder store;

    public ForegroundServiceStub2(WeakReference weakReference, StoreHolder storeHolder) {
        this.serviceRef = weakReference;
        this.store = storeHolder;
    }

    @Override
    public final IBinder getBinder() {
        return null;
    }

    @Override
    public final byte getStatus(int i) {
        StoredItem findTask = ((DownloadStore) this.store.downloadStore).findTask(i);
        // An id with no stored task reports status 0 instead of failing, and getSoFar likewise
        // reports 0 bytes.
        if (findTask == null) {
            return 0;
        }
        return findTask.getStatus();
    }

    @Override
    public final boolean pause(int i) {
        return this.store.pause(i);
    }

    @Override
    public final void pauseAll() {
        this.store.pauseAll();
    }

    @Override
    public final boolean clearTaskData(int i) {
        return this.store.clearTaskData(i);
    }

    @Override
    public final void start(String url, String path, boolean isDirectory, int progressCount, int minInterval, int retryCount, boolean forceRestart, EntryOptions entryOptions, boolean wifiRequired) {
        this.store.start(url, path, isDirectory, progressCount, minInterval, retryCount, forceRestart, entryOptions, wifiRequired);
    }

    @Override
    public final void clearAllTaskData() {
        ((DownloadStore) this.store.downloadStore).clear();
    }

    @Override
    public final boolean isDownloading(String url, String path) {
        StoreHolder storeHolder = this.store;
        storeHolder.getClass();
        int i = ConfigConstants.marker;
        CommonUtils.emptyHolder.getValue().getClass();
        // The task is found by a hash of url and path, so the same pair always looks up the same
        // key. If no task is stored, findTask's null result goes straight to isActive.
        int computeKeyHash = TrackerVariant.computeKeyHash(url, path, false);
        return storeHolder.isActive(((DownloadStore) storeHolder.downloadStore).findTask(computeKeyHash));
    }

    @Override
    public final long getSoFar(int i) {
        StoredItem findTask = ((DownloadStore) this.store.downloadStore).findTask(i);
        if (findTask == null) {
            return 0L;
        }
        return findTask.soFar;
    }

    @Override
    public final void startForeground(int i, Notification notification) {
        ForegroundService foregroundService;
        WeakReference weakReference = this.serviceRef;
        // If the service has already been collected, the foreground request is dropped without any
        // error.
        if (weakReference != null && (foregroundService = (ForegroundService) weakReference.get()) != null) {
            foregroundService.startForeground(i, notification);
        }
    }

    @Override
    public final void onConnected() {
        ForegroundCallbackRegistry foregroundCallbackRegistry;
        ServiceBridge bridge = (ServiceBridge) ServiceHolder.instance.bridge;
        if (bridge instanceof ForegroundCallbackRegistry) {
            foregroundCallbackRegistry = (ForegroundCallbackRegistry) bridge;
        } else {
            foregroundCallbackRegistry = null;
        }
        foregroundCallbackRegistry.serviceStub = this;
        ArrayList arrayList = foregroundCallbackRegistry.pendingActions;
        // The queue is copied and cleared before any action runs. Actions that queue new work
        // while running therefore add to the emptied queue instead of changing the list being
        // iterated.
        List list = (List) arrayList.clone();
        arrayList.clear();
        for (Runnable runnable : (List<Runnable>) list) {
            runnable.run();
        }
        // Listeners hear about the connection only after every pending action has run.
        Defaults.DEFAULT_DESCRIPTOR.publish(new ForegroundEvent(1));
    }

    @Override
    public final boolean setMaxCount(int i) {
        StoreHolder storeHolder = this.store;
        // Locking the StoreHolder keeps this update from interleaving with other code that
        // synchronizes on it. The result is whatever updateMaxCount reports.
        synchronized (storeHolder) {
            if (!((RangeState) storeHolder.rangeState).updateMaxCount(i)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void registerCallback(CallbackListener callbackListener) {
    }

    @Override
    public final void stopForeground(boolean z) {
        ForegroundService foregroundService;
        WeakReference weakReference = this.serviceRef;
        if (weakReference != null && (foregroundService = (ForegroundService) weakReference.get()) != null) {
            foregroundService.stopForeground(z);
        }
    }

    @Override
    public final boolean isIdle() {
        RangeState rangeState = (RangeState) this.store.rangeState;
        int size;
        synchronized (rangeState) {
            // refresh runs under the RangeState lock before the size is read, so the count
            // reflects refreshed state. Idle means the active sparse array holds no entries.
            rangeState.refresh();
            size = ((SparseArray) rangeState.active).size();
        }
        return size <= 0;
    }

    @Override
    public final void unregisterCallback(CallbackListener callbackListener) {
    }

    @Override
    public final long getTotal(int i) {
        return this.store.getTotal(i);
    }
}
