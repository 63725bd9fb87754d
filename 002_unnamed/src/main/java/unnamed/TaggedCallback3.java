/*
 * Multi-purpose callback that implements many listener interfaces and routes each call to the
 * stored target object, using the tag byte where one method serves several cases. Most methods
 * cast target to a fixed type and forward to a static handler. execute runs database jobs on an
 * SQLiteEventStore: reading dropped-event counts, purging old events, or scheduling work for each
 * transport context that has events. A tag that does not match the target's type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.Display;

import com.brightcove.player.controller.VideoPlaybackController;
import com.brightcove.player.event.Event;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.remote.wear.WearManager;
import com.velvadex.android.support.ZendeskCreateTicketFragment;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class TaggedCallback3
implements TrainingPlanCallback, MonthFetchCallback, TaskCallable, EventListener.Factory, Continuation, com.brightcove.player.event.EventListener, OnCompleteListener, OnSuccessListener, ProviderFactory, ActivityCallback, OnRefreshListener {

    public TaggedCallback3(byte tag, Object target) {
        super();
        this.tag = tag;
        this.target = target;
    }

    /**
     * The vsync duration is 10^9 divided by the refresh rate, and the offset is 80% of it. At 60
     * Hz, 16666666 ns gives an offset of 13333332 ns. Without a display, both values are set to
     * the unset sentinel.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) target;
        long sampledRefreshRateNs = -9223372036854775807L;
        if (display != null) {
            long defaultRefreshRateNs = (long) (1000000000.0 / display.getRefreshRate());
            frameReleaseHelper.vsyncDurationNs = defaultRefreshRateNs;
            sampledRefreshRateNs = frameReleaseHelper.vsyncDurationNs * 80 / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
        }
        frameReleaseHelper.vsyncOffsetNs = sampledRefreshRateNs;
    }

    @Override
    public void onPlanLoaded(TrainingPlanDynamicImpl dynamicPlan, List records) {
        TrainingPlanManager.onRecordCheckFetched(
                (TrainingPlanSettings) target, dynamicPlan, records);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener)this.target, call);
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig config) {
        // A null config.callback throws NullPointerException at getClass. The open helper is built
        // only for a non-empty database name.
        Context context = (Context)this.target;
        String name = (String)config.name;
        SizedBase callback = (SizedBase)config.callback;
        callback.getClass();
        if (name != null && name.length() != 0) {
            return new NoBackupOpenHelper(context, name, callback, true, true);
        }
        // Reached for a null or empty name. If reportIllegalArgument returns instead of throwing,
        // the caller gets null.
        Checks.reportIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public Object execute() {
        switch (this.tag) {
            case 2: {
                // Passes a new TaggedStoreFunction to the uploader's event store through its d
                // method.
                SQLiteEventStore eventStore = (SQLiteEventStore)((Uploader)this.target).i;
                eventStore.d(new TaggedStoreFunction((byte) 10, eventStore));
                return null;
            }
            case 3: {
                SQLiteEventStore eventStore = (SQLiteEventStore)this.target;
                int n = ResultBundle.NO_INDEX;
                MetricsBuilder globalLogTarget = new MetricsBuilder();
                globalLogTarget.timeWindow = null;
                globalLogTarget.entries = new ArrayList();
                globalLogTarget.globalMetrics = null;
                globalLogTarget.appNamespace = "";
                HashMap droppedBySource = new HashMap();
                SQLiteDatabase database = eventStore.a();
                // Inside one transaction, the rows of log_event_dropped are folded by
                // TaggedCallback4 into the map and the metrics builder. endTransaction in finally
                // rolls back if setTransactionSuccessful was never reached.
                database.beginTransaction();
                ResultBundle resultBundle;
                try {
                    Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    resultBundle = (ResultBundle)SQLiteEventStore.u(cursor, new TaggedCallback4(eventStore, droppedBySource, globalLogTarget, (byte)10));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return resultBundle;
            }
            case 4: {
                SQLiteEventStore eventStore = (SQLiteEventStore)this.target;
                // The cutoff is b.a() minus maxAgeMs. For example, 1,000,000 minus 600,000 gives
                // 400,000, so events stamped before 400,000 are counted and then removed.
                long cutoff = eventStore.b.a() - ((StoreConfig)eventStore.d).maxAgeMs;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        PayloadEncoding encoding = SQLiteEventStore.f;
                        // Each transport's count of old events is recorded as dropped with reason
                        // MESSAGE_TOO_OLD before the rows are deleted. Because both steps use the
                        // same cutoff within one transaction, the counted rows are the ones
                        // removed.
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.h(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns the number of deleted rows, boxed as an Integer.
                return deleted;
            }
            default: {
                WorkInitializer workInitializer = (WorkInitializer)this.target;
                SQLiteDatabase database = ((SQLiteEventStore)workInitializer.b).a();
                database.beginTransaction();
                List contexts;
                try {
                    // The join yields each distinct transport context that has at least one event.
                    contexts = (List)SQLiteEventStore.u(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTypeHandler((byte)23));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens after the transaction has ended, once per context found.
                for (TransportTarget transportContext : (Iterable<TransportTarget>)contexts) {
                    ((WorkScheduler)workInitializer.c).schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onResult3(Object object) {
        switch (this.tag) {
            // Tag 15 handles a picked photo. Any other tag handles a selected attachment URI.
            case 15:
                WorkoutEditFragment.onPhotoPicked((WorkoutEditFragment) this.target, (PhotoPickerOutput) object);
                return;

            default:
                ZendeskCreateTicketFragment.onAttachmentSelected((ZendeskCreateTicketFragment) this.target, (Uri) object);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.tag) {
            case 9: {
                WakefulIntents.complete((Intent)this.target);
                return;
            }
            // Tag 9 completes the held Intent, and tag 11 sets a null result on the holder's
            // completion source.
            case 11: {
                ((TaskHolder)this.target).completionSource.trySetResult(null);
                return;
            }
            // Any other tag cancels the ScheduledFuture without interrupting it if it is already
            // running.
            default: {
                ((ScheduledFuture)this.target).cancel(false);
                return;
            }
        }
    }

    @Override
    public void onFetched(TrainingPlanCalendarMonth trainingPlanCalendarMonthDynamic, ActivityTypeException apiFailure) {
        TrainingPlanManager.onCurrentMonthLoaded(
                (TrainingPlanManager) this.target, trainingPlanCalendarMonthDynamic, apiFailure);

    }

    @Override
    public void onRefresh() {
        WorkoutsTabFragment.onRefreshRequested((WorkoutsTabFragment) this.target);
    }

    @Override
    public void onSuccess(Object object) {
        WearManager.onResultReceived((SwitchedActionFunction)this.target, object);
    }

    @Override
    public void processEvent(Event event) {
        VideoPlaybackController.a((VideoPlaybackController)this.target, event);
    }

    @Override
    public Object then(Task task) {
        return Utils.b((CountDownLatch)this.target, task);
    }

    public final byte tag;
    public final Object target;
}
