/*
 * Stands in for many single-method callbacks. Each instance pairs a type tag with a target object,
 * and each interface method casts the target to the class it expects and forwards the call.
 * Methods with a switch choose a target by tag and send unlisted tags to the default branch;
 * methods without one ignore the tag. Tag and target must match, since a mismatched target fails
 * with ClassCastException at the cast.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.RegisteringEventEmitter;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment;
import com.velvadex.android.device.calibration.ShoeCalibrationActivity;
import com.velvadex.android.device.fota.ShoeReconnectActivity;
import com.velvadex.android.device.fota.fragments.ShoeFirmwareInProgressFragment;
import com.velvadex.android.device.oobe.ShoeOobeFoundFragment;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeActivateFragment;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeNoShoeFoundFragment;
import com.velvadex.android.device.settings.naming.ShoeNicknameFragment;
import com.velvadex.android.device.shoehome.attributeCards.shoeGuide.ShoeGuideWebActivity;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity;
import com.velvadex.android.premium.SubscriptionMessagingCoordinator;

import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.permissions.RuntimePermissionLauncher;

/** Forwards a callback to one of several targets, chosen by a type tag. */
public final class TaggedCallback
        implements EventListener, UpdateHandler, ValueConsumer, ValueMapper, CallbackContract, TimedDispatcher, ActivityCallback, ConfigUpdateListener, InsetsApplier, ClearListener, Continuation, CancelConfirmListener, MenuClickHandler, RefreshHandler, CursorMapper, DatabaseOperation, TimerHandler, ResultConsumer, SessionMapper, TimerEventListener {

    public final byte type;

    public final Object target;

    public TaggedCallback(byte b, Object obj) {
        type = b;
        target = obj;
    }

    @Override
    public void handleUpdate(MessageResponse response) {
        SubscriptionMessagingCoordinator.relayInAppMessageResponse((SubscriptionMessagingCoordinator) target, response);
    }

    @Override
    public void accept(Object obj) {
        // Tags other than 4 hand the value, cast to Entry, to an EntryHandler target.
        switch (type) {
            case 4:
                ((SessionBuilderTransform) target).invoke(obj);
                throw null;
            default:
                ((EntryHandler) target).handle((Entry) obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Tags 3, 5, 6 and 7 run a transform on the value and cast its result. Tag 10 runs two SQL
        // statements on the given database, and every other tag reads a Cursor into the target
        // map. Both non-transform branches return null.
        switch (type) {
            case 3:
                return (UacfFitnessSessionTemplate) ((TemplateTransform) target).invoke(obj);
            case 5:
                return (UacfFitnessSession) ((ClickAction) target).invoke(obj);
            case 6:
                return (FitnessSessionBuilder) ((SessionBuilderTransform) target).invoke(obj);
            case 7:
                return (FitnessSessionBuilder) ((SwitchedActionFunction) target).invoke(obj);
            case 10:
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                // The value written to last_metrics_upload_ms is read from the event store at call
                // time and joined into the SQL text.
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sQLiteEventStore.b.a()).execute();
                return null;
            default:
                HashMap hashMap = (HashMap) target;
                Cursor cursor = (Cursor) obj;
                // Groups rows by column 0: each long id maps to a set of StringPair built from
                // columns 1 and 2, and the set is created the first time its id appears. Example:
                // rows (5, a, b), (5, c, d), (7, e, f) give {5: {(a, b), (c, d)}, 7: {(e, f)}}.
                // The cursor is read to its end but not closed here.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set set = (Set) hashMap.get(Long.valueOf(j));
                    if (set == null) {
                        set = new HashSet();
                        hashMap.put(Long.valueOf(j), set);
                    }
                    set.add(new StringPair(cursor.getString(1), cursor.getString(2)));
                }
                return null;
        }
    }

    public void removeListener() {
        // The listener collection is replaced by a new one without this function rather than
        // changed in place. The swap happens under ListenerRegistry.LOCK, so two removals made
        // through this method cannot overwrite each other.
        final Function2 function2 = (Function2) this.target;
        synchronized (ListenerRegistry.LOCK) {
            ListenerRegistry.listeners = CollectionsKt.minus(ListenerRegistry.listeners, function2);
        }
    }

    @Override
    public void dispatchDelayed(long durationUs, PayloadReader payloadReader) {
        // The target wrapper's contents must be an OutputTarget array, passed on with the duration
        // and the reader.
        Dispatchers.dispatch(durationUs, payloadReader, (OutputTarget[]) ((UrlHolder) target).contents);
    }

    @Override
    public void onRemoteConfig(DeferredValue deferred) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, deferred);
    }

    @Override
    public void onValue(Object obj) {
        // Tag 9 passes a Boolean to the permission launcher, tag 18 passes an ActivityOutcome to
        // ShoeHomeActivity, and any other tag passes an ActivityOutcome to ShoeOobeFoundFragment.
        switch (type) {
            case 9:
                RuntimePermissionLauncher.a((RuntimePermissionLauncher) target, (Boolean) obj);
                return;
            case 18:
                ShoeHomeActivity.handleActivityResult((ShoeHomeActivity) target, (ActivityOutcome) obj);
                return;
            default:
                ShoeOobeFoundFragment.onFirmwareResult((ShoeOobeFoundFragment) target, (ActivityOutcome) obj);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ShoeGuideWebActivity.onApplyWindowInsets((ShoeGuideWebActivity) target, view, windowInsetsCompat);
    }

    @Override
    public void onCleared() {
        SessionDetailsFragment.handleCleared((SessionDetailsFragment) target);
    }

    @Override
    public void onConfirmCancel() {
        ShoeReconnectActivity.cancelReconnectFromCallback((ShoeReconnectActivity) target);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Tag 15 routes the click to ShoeCalibrationActivity, and any other tag to the nickname
        // fragment's save handler; the returned boolean is that handler's.
        switch (type) {
            case 15:
                return ShoeCalibrationActivity.handleMenuItemClick((ShoeCalibrationActivity) target, menuItem);
            default:
                return ShoeNicknameFragment.handleSaveMenuItemClick((ShoeNicknameFragment) target, menuItem);
        }
    }

    @Override
    public void onRefresh() {
        ViewModelAppBarFragment routinesFragment = (RoutinesFragment) target;
        RoutinesFragment.Companion companion = RoutinesFragment.Companion;
        RoutinesViewModel.refreshWithDefaults((RoutinesViewModel) routinesFragment.getViewModel(), false, 3);
    }

    @Override
    public void processEvent(Event event) {
        RegisteringEventEmitter.a((RegisteringEventEmitter) target, event);
    }

    @Override
    public Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
    }

    @Override
    public void timerEventTriggered() {
        // Tag 16 goes to the firmware progress fragment, tag 20 to the activation fragment, tag 21
        // to TimeoutWatcher, and any other tag to ShoeOobeNoShoeFoundFragment.
        switch (type) {
            case 16:
                ShoeFirmwareInProgressFragment.handleTimerEvent((ShoeFirmwareInProgressFragment) target);
                return;
            case 20:
                ShoeOobeActivateFragment.onDelayElapsed((ShoeOobeActivateFragment) target);
                return;
            case 21:
                TimeoutWatcher.handleTimeout((TimeoutWatcher) target);
                return;
            default:
                ShoeOobeNoShoeFoundFragment.onScanTimeout((ShoeOobeNoShoeFoundFragment) target);
        }
    }
}
