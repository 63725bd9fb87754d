/*
 * Serves several unrelated callers through four untyped public slots, primary, secondary, tag and
 * buffer, which each method casts to its own types. The storage modules read a context and
 * settings, selection dispatch reads a renderer and a dispatch state, the toggles read two lists,
 * the SystemIdInfo methods read a work database, the media and DRM callbacks read a timeline and
 * dispatchers, and the last two methods read a lock or a ViewPager2. An instance can only serve
 * the methods whose casts match what its slots hold. Every media and DRM callback first calls
 * resolveWindowAndPeriod, which may replace secondary and tag, and then notifies the refreshed
 * object.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function2;

public final class MediaEventRouter implements MediaEventListener, LoadEventListener, DrmEventListener {
    public Object primary;
    public Object secondary;
    public Object tag;
    public Object buffer;

    /**
     * Fills the slots with two CounterHolders, a SparseArray and a LongObjectMap. The int
     * constructor at the end leaves all four null.
     */
    public MediaEventRouter() {
        this.primary = new CounterHolder(0);
        this.secondary = new SparseArray();
        this.tag = new LongObjectMap(null);
        this.buffer = new CounterHolder(0);
    }

    public UserRepository createConversationKitSession(String apiKey) {
        // Throws NullPointerException for a null apiKey before any storage is created.
        apiKey.getClass();
        // The key abc gives the storage name zendesk.conversationkit.app.abc, so each key gets a
        // distinct name.
        String sessionName = "zendesk.conversationkit.app.".concat(apiKey);
        Context appContext = (Context) this.primary;
        SettingsAdapter adapter = new SettingsAdapter((SettingsProvider) this.secondary);
        Storage storage = StorageFactory.createStorage(sessionName, appContext, adapter, (String) this.tag);
        return new UserRepository(storage);
    }

    /**
     * Unlike the other two storage factories, this one uses StorageDefaults instead of wrapping a
     * settings provider, so secondary is not read here.
     */
    public ConversationKitStorage createConversationKitModule() {
        Object scope = ConversationKitStorage.DEFAULT;
        Context appContext = (Context) this.primary;
        StorageDefaults defaults = StorageDefaults.INSTANCE;
        String baseStorageFile = (String) this.tag;
        Storage storage = StorageFactory.createStorage("zendesk.conversationkit", appContext, defaults, baseStorageFile);
        ConversationKitStorage bus = new ConversationKitStorage(storage);
        return bus;
    }

    /**
     * Creates proactive-messaging storage with settings taken from secondary, and pairs it with a
     * coroutine context backed by a new executor. Each call starts another executor.
     */
    public StoreHolder createProactiveMessagingModule() {
        Context appContext = (Context) this.primary;
        SettingsProvider settingsProvider = (SettingsProvider) this.secondary;
        String sessionName = "zendesk.conversationkit.proactivemessaging";
        SettingsAdapter adapter = new SettingsAdapter(settingsProvider);
        String baseStorageFile = (String) this.tag;
        Storage storage = StorageFactory.createStorage(sessionName, appContext, adapter, baseStorageFile);
        StoreHolder scope = new StoreHolder();
        scope.storage = storage;
        // A single-thread executor runs submitted tasks one at a time, in order, on its own
        // thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.getClass();
        CoroutineContextHolder coroutineContextHolder = new CoroutineContextHolder(executorService);
        scope.coroutineContext = coroutineContextHolder;
        return scope;
    }

    /**
     * If any item in the request reports blocking, the whole request goes to stopDispatching and
     * nothing is selected. Otherwise the position from primary at 0L is dispatched with a
     * selection callback. While the state is still Dispatching, a cancelled request completes
     * every item and updates the connectivity flag.
     */
    public void dispatchSelection(DispatchRequest request, boolean cancelled) {
        DispatchBuffer dispatchBuffer = (DispatchBuffer) this.buffer;
        List items = request.items;
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            if (((DispatchItem) items.get(i)).isBlocking()) {
                stopDispatching(request);
                return;
            }
        }
        ChatRenderer layoutCoordinates = (ChatRenderer) this.primary;
        // The return keeps the method from dereferencing a null renderer if Checks.fail comes back
        // normally.
        if (layoutCoordinates == null) {
            Checks.fail("layoutCoordinates not set");
            return;
        }
        long pointerPosition = layoutCoordinates.getLayoutCoordinates(0L);
        SwitchLambda requestSelection = new SwitchLambda(this, dispatchBuffer, (byte) 15);
        PainterFactory.dispatchWithCoordinates(request, pointerPosition, requestSelection, false);
        DispatchState currentState = (DispatchState) this.secondary;
        // The state is read after the dispatch call, whose callback holds this router and so may
        // have changed secondary.
        if (currentState == DispatchState.Dispatching) {
            if (cancelled) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ((DispatchItem) items.get(i)).complete();
                }
            }
            ConnectivityMonitor monitor = request.connectivity;
            if (monitor != null) {
                // For example, a buffer whose stopped flag is false sets monitor.flag to true.
                monitor.flag = !dispatchBuffer.stopped;
            }
        }
    }

    /**
     * Removes the item from buffer if it is there and does nothing else. Otherwise it appends the
     * item to tag and marks the holder MODIFIED. ArrayList.add always returns true, so every
     * append marks it. ArrayList.remove drops only the first equal occurrence.
     */
    public void togglePendingItem(Object item) {
        boolean removed;
        item.getClass();
        removed = ((ArrayList) this.buffer).remove(item);
        if (!removed) {
            removed = ((ArrayList) this.tag).add(item);
            if (removed) {
                ((EntityValueHolder) this.primary).setState((ValueHolder) this.secondary, ChangeState.MODIFIED);
            }
        }
    }

    /**
     * Mirror of togglePendingItem with the lists swapped: it removes from tag, and otherwise
     * appends to buffer and marks the holder MODIFIED.
     */
    public void toggleSelectedItem(Object item) {
        boolean removed;
        item.getClass();
        removed = ((ArrayList) this.tag).remove(item);
        if (!removed) {
            removed = ((ArrayList) this.buffer).add(item);
            if (removed) {
                ((EntityValueHolder) this.primary).setState((ValueHolder) this.secondary, ChangeState.MODIFIED);
            }
        }
    }

    /**
     * Looks up the row for the id and generation with a bound query. It returns null when no row
     * matches, and only the first row when several do.
     */
    public SystemIdInfo getSystemIdInfo(WorkGenerationalId workSpecId) {
        String workSpecIdStr = workSpecId.workSpecId;
        int generation = workSpecId.generation;
        StatementFactory db = (WorkDatabase_Impl) this.primary;
        TreeMap map = BinderDelegate.queryPool;
        String sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?";
        int argCount = 2;
        BinderDelegate acquire = IconImage.create(argCount, sql);
        // A null id binds SQL NULL, and since a comparison with NULL is never true in SQL, that
        // lookup finds no row.
        if (workSpecIdStr == null) {
            int index = 1;
            acquire.bindNull(index);
        } else {
            acquire.bindString(1, workSpecIdStr);
        }
        int index = 2;
        acquire.bindLong(index, generation);
        db.assertNotSuspendingTransaction();
        Cursor query = db.query(acquire, null);
        try {
            // Throws if a column is absent; the finally block still closes the cursor and releases
            // the statement.
            int columnIndex = AwaitAllHelper.getColumnIndexOrThrow(query, "work_spec_id");
            int columnIndex2 = AwaitAllHelper.getColumnIndexOrThrow(query, "generation");
            int columnIndex3 = AwaitAllHelper.getColumnIndexOrThrow(query, "system_id");
            SystemIdInfo result;
            if (query.moveToFirst()) {
                String workSpecId2 = null;
                // A NULL work_spec_id in the row is returned as a null id rather than read as a
                // string.
                boolean isNull = query.isNull(columnIndex);
                if (!isNull) {
                    workSpecId2 = query.getString(columnIndex);
                }
                int generation2 = query.getInt(columnIndex2);
                int systemId = query.getInt(columnIndex3);
                result = new SystemIdInfo(workSpecId2, generation2, systemId);
            } else {
                result = null;
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Inserts through the DAO in secondary inside a transaction. If insert throws,
     * setTransactionSuccessful is skipped, so endTransaction rolls the change back.
     */
    public void insertSystemIdInfo(SystemIdInfo info) {
        StatementFactory db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((SystemIdInfoDao) this.secondary).insert(info);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Refreshes the cached dispatchers for the window and period; false when the period is not part of this timeline.
    public boolean resolveWindowAndPeriod(int windowIndex, TrackSelectionParams mediaPeriodId) {
        TrackSelectionParams resolvedPeriodId = null;
        Interactor interactor = (Interactor) this.buffer;
        TimelineWindows timeline = (TimelineWindows) this.primary;
        // A null period id skips the lookup and targets the window alone. A non-null id must match
        // a period in timeline.periods by sequence number, and its uid is then replaced by the
        // pair (timeline uid, period uid).
        if (mediaPeriodId != null) {
            int periodCount = timeline.periods.size();
            for (int i = 0; i < periodCount; i++) {
                TrackSelectionParams candidate = (TrackSelectionParams) timeline.periods.get(i);
                if (candidate.sequenceNumber == mediaPeriodId.sequenceNumber) {
                    Pair<Object, Object> windowAndPeriodUid = Pair.create(timeline.uid, mediaPeriodId.periodUid);
                    resolvedPeriodId = mediaPeriodId.withPeriodUid(windowAndPeriodUid);
                    break;
                }
            }
            // Callers check this false and send no notification.
            if (resolvedPeriodId == null) {
                return false;
            }
        }
        // Window indices are shifted by the timeline offset, so window 2 with windowOffset 5
        // becomes 7.
        int resolvedWindowIndex = windowIndex + timeline.windowOffset;
        LoadEventInfo loadEventInfo = (LoadEventInfo) this.secondary;
        // A new LoadEventInfo is built from the template's listeners only when the window or
        // period differs, so repeated events for the same target reuse the cached object.
        boolean updateInfo = (loadEventInfo.windowIndex != resolvedWindowIndex || !Util.areEqual(loadEventInfo.mediaPeriodId, resolvedPeriodId));
        if (updateInfo) {
            LoadEventInfo loadTemplate = (LoadEventInfo) interactor.loadTemplate;
            LoadEventInfo loadEventData = new LoadEventInfo(loadTemplate.listeners, resolvedWindowIndex, resolvedPeriodId, 0L);
            this.secondary = loadEventData;
        }
        EventDispatcher3 dispatcher = (EventDispatcher3) this.tag;
        // The dispatcher in tag is compared on its own, so it can be rebuilt while secondary is
        // kept, or the other way round.
        boolean updateDispatcher = (dispatcher.windowIndex != resolvedWindowIndex || !Util.areEqual(dispatcher.mediaPeriodId, resolvedPeriodId));
        if (updateDispatcher) {
            final EventDispatcher3 dispatcher2 = (EventDispatcher3) interactor.dispatchTemplate;
            EventDispatcher3 newDispatcher3 = new EventDispatcher3(dispatcher2.listeners, resolvedWindowIndex, resolvedPeriodId);
            this.tag = newDispatcher3;
        }
        return true;
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, TrackSelectionParams mediaPeriodId, MediaLoadData mediaLoadData) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyDownstreamFormatChanged(mediaLoadData);
        }
    }

    /**
     * DRM callbacks notify the dispatcher in tag, and load callbacks notify the info in secondary.
     * Each reads the slot only after resolving, because resolving can replace it.
     */
    @Override
    public void onDrmKeysLoaded(int windowIndex, TrackSelectionParams mediaPeriodId) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyCompleted();
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, TrackSelectionParams mediaPeriodId) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyStarted();
        }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, TrackSelectionParams mediaPeriodId) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyStopped();
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, TrackSelectionParams mediaPeriodId, int state) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyPositionChanged(state);
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, TrackSelectionParams mediaPeriodId, Exception error) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyError(error);
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, TrackSelectionParams mediaPeriodId) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((EventDispatcher3) this.tag).notifyReleased();
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, TrackSelectionParams mediaPeriodId, LoadEventData loadEventData, MediaLoadData mediaLoadData) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyLoadCanceled(loadEventData, mediaLoadData);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, TrackSelectionParams mediaPeriodId, LoadEventData loadEventData, MediaLoadData mediaLoadData) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyLoadCompleted(loadEventData, mediaLoadData);
        }
    }

    @Override
    public void onLoadError(int windowIndex, TrackSelectionParams mediaPeriodId, LoadEventData loadEventData, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyLoadError(loadEventData, mediaLoadData, error, wasCanceled);
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, TrackSelectionParams mediaPeriodId, LoadEventData loadEventData, MediaLoadData mediaLoadData) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyLoadStarted(loadEventData, mediaLoadData);
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, TrackSelectionParams mediaPeriodId, MediaLoadData mediaLoadData) {
        boolean resolved = resolveWindowAndPeriod(windowIndex, mediaPeriodId);
        if (resolved) {
            ((LoadEventInfo) this.secondary).notifyUpstreamDiscarded(mediaLoadData);
        }
    }

    /**
     * Runs executeWork with primary and secondary while holding the ReentrantLock in buffer. A
     * non-null updateLock is stored in tag under the lock first, and null leaves tag unchanged.
     * The lock is released even if the work throws, and because it is reentrant, the work may call
     * withLock again on the same thread.
     */
    public void withLock(StateUpdate updateLock, Function2 executeWork) {
        ReentrantLock lock = (ReentrantLock) this.buffer;
        try {
            lock.lock();
            if (updateLock != null) {
                this.tag = updateLock;
            }
            executeWork.invoke((SharedState) this.primary, (SharedState) this.secondary);
        } finally {
            lock.unlock();
        }
    }

    /**
     * While Dispatching, sends a deselection at the position from primary. It then sets
     * NotDispatching, but the early return for a missing renderer leaves the state unchanged.
     */
    public void stopDispatching(DispatchRequest request) {
        DispatchState currentState = (DispatchState) this.secondary;
        if (currentState == DispatchState.Dispatching) {
            ChatRenderer layoutCoordinates = (ChatRenderer) this.primary;
            if (layoutCoordinates == null) {
                Checks.fail("layoutCoordinates not set");
                return;
            }
            long pointerPosition = layoutCoordinates.getLayoutCoordinates(0L);
            TouchEventForwarder requestDeselection = new TouchEventForwarder((DispatchBuffer) this.buffer, (byte) 1);
            PainterFactory.dispatchWithCoordinates(request, pointerPosition, requestDeselection, true);
        }
        this.secondary = DispatchState.NotDispatching;
    }

    /**
     * Each of the four page action ids goes through ViewCompat.h and ViewCompat.f before any
     * action is added back. No action is added without an adapter, with zero items, or when vp.r
     * is false. Otherwise forward is added when vp.d < itemCount - 1 and backward when vp.d > 0.
     * With 5 items, vp.d = 0 adds only forward and vp.d = 4 adds only backward.
     */
    public void updateViewPagerAccessibility() {
        PageBackwardCommand backwardCommand = (PageBackwardCommand) this.secondary;
        PageForwardCommand forwardCommand = (PageForwardCommand) this.primary;
        ViewPager2 vp = (ViewPager2) this.buffer;
        int backwardId = android.R.id.accessibilityActionPageLeft;
        ViewCompat.h(android.R.id.accessibilityActionPageLeft, vp);
        ViewCompat.f(0, vp);
        ViewCompat.h(android.R.id.accessibilityActionPageRight, vp);
        ViewCompat.f(0, vp);
        ViewCompat.h(android.R.id.accessibilityActionPageUp, vp);
        ViewCompat.f(0, vp);
        ViewCompat.h(android.R.id.accessibilityActionPageDown, vp);
        ViewCompat.f(0, vp);
        if (vp.getAdapter() == null) {
            return;
        }
        int itemCount = vp.getAdapter().getItemCount();
        if (itemCount == 0 || !vp.r) {
            return;
        }
        int orientation = vp.getOrientation();
        // Orientation 0 is horizontal and uses the left and right ids; any other orientation uses
        // up and down.
        if (orientation == 0) {
            boolean rtl = vp.g.getLayoutDirection() == 1;
            // In right-to-left layouts "forward" pages to the left.
            int forwardId = rtl ? android.R.id.accessibilityActionPageLeft
                    : android.R.id.accessibilityActionPageRight;
            // Backward swaps as well, so in right-to-left layouts it uses page right.
            if (rtl) {
                backwardId = android.R.id.accessibilityActionPageRight;
            }
            if (vp.d < itemCount - 1) {
                AccessibilityAction forwardAction = new AccessibilityAction(forwardId, null);
                ViewCompat.i(vp, forwardAction, forwardCommand);
            }
            if (vp.d > 0) {
                AccessibilityAction reverseAction = new AccessibilityAction(backwardId, null);
                ViewCompat.i(vp, reverseAction, backwardCommand);
            }
        } else {
            if (vp.d < itemCount - 1) {
                AccessibilityAction forwardAction2 = new AccessibilityAction(android.R.id.accessibilityActionPageDown, null);
                ViewCompat.i(vp, forwardAction2, forwardCommand);
            }
            if (vp.d > 0) {
                AccessibilityAction reverseAction2 = new AccessibilityAction(android.R.id.accessibilityActionPageUp, null);
                ViewCompat.i(vp, reverseAction2, backwardCommand);
            }
        }
    }

    /**
     * Leaves all four slots null and ignores variant; callers must assign the public slots before
     * use.
     */
    public MediaEventRouter(int variant) {}
}
