/*
 * Runs one deferred action chosen by the byte kind. It casts the untyped slots first, second and
 * third to the types that action needs, then calls into the matching component. Most branches only
 * forward their arguments to a listener, callback or static helper. A few do a short sequence of
 * their own: rebuilding a media period queue, building and submitting a report message, or storing
 * a token before signalling a remote callback. The caller must pair each kind with arguments of
 * the right types, since a mismatched cast throws ClassCastException when run() executes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.location.GnssStatus
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.SessionManager
import com.velvadex.android.workout.adapter.WorkoutDetailHeightWeightInputViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsGearViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSocialViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsSettingsViewHolder
import com.onesignal.core.activities.PermissionsActivity
import com.zendesk.logger.Logger

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import zendesk.classic.messaging.UriResolver
import zendesk.core.Callback

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [first], [second] and [third] carry its arguments.
 */
class DispatchRunnable(
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
    @JvmField
    val kind: Byte
) : Runnable {
    override fun run() {
        // kind is a Byte, so kind.toInt() ranges from -128 to 127. Values 0 to 25 have their own
        // branches, and every other value, including negatives, reaches else.
        when (kind.toInt()) {
            22 -> {
                val relay = first as FormatEventRelay
                val format = second as TrackFormat
                val evaluation = third as ReuseEvaluation

                // The relay's target is expected to be a FormatChangeListener, and the format and
                // reuse evaluation are passed on unchanged.
                val listener = relay.target as FormatChangeListener
                val level = SdkLevel.value
                listener.onFormatChanged(format, evaluation)
            }
            21 -> {
                Utils.e(first as Callable<*>, second as Executor, third as TaskCompletionSource<*>)
            }
            20 -> {
                val uriResolver = first as UriResolver
                val uris = second as ArrayList<*>
                val callback = third as Callback<List<File>>?
                val fileList: List<File> = uriResolver.a.fetchFilesFromUris(uris as kotlin.collections.List<android.net.Uri>)
                // Files are fetched whether or not a callback was given. With a null callback the
                // list is dropped and nothing is logged.
                if (callback != null) {
                    Logger.d("UriTaskResolver", "Sending to callback success")
                    callback.internalSuccess(fileList)
                }
            }
            19 -> {
                val sender = first as ReportSender
                val androidFilesInfo = second as AndroidFilesInfo
                val continuation = third as UploadCallback
                // A fresh builder is made on each call, and copyOnWrite runs before its message is
                // mutated. Only the files-info field is set before the builder and the callback go
                // to the sender.
                val builder = ReportMessage.newBuilder()
                builder.copyOnWrite()
                (builder._builder as ReportMessage).setAndroidFilesInfo(androidFilesInfo)
                sender.submit(builder, continuation)
            }
            18 -> {
                val sender = first as ReportSender
                val metricsData = second as MetricsData
                val continuation = third as UploadCallback
                // Same steps as the files-info branch, but the message carries the metrics data.
                val builder = ReportMessage.newBuilder()
                builder.copyOnWrite()
                (builder._builder as ReportMessage).setMetricsData(metricsData)
                sender.submit(builder, continuation)
            }
            17 -> {
                val sender = first as ReportSender
                val version = second as VersionInfo
                val continuation = third as UploadCallback
                // Same steps again, setting only the version field.
                val builder = ReportMessage.newBuilder()
                builder.copyOnWrite()
                (builder._builder as ReportMessage).setVersion(version)
                sender.submit(builder, continuation)
            }
            16 -> {
                SessionManager.e(
                    first as SessionManager,
                    second as Context,
                    third as PerfSessionState
                )
            }
            15 -> {
                PermissionsActivity.a(
                    first as PermissionsActivity,
                    second as kotlin.Array<String>,
                    third as IntArray
                )
            }
            14 -> {
                val dispatcher = first as SourceEventDispatcher
                val listener = second as SourceEventListener
                val mediaLoadData = third as LoadDataInfo
                // The listener receives the dispatcher's window index and media period id
                // alongside the load data.
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData)
            }
            13 -> {
                val updateTask = first as LegacyQueueUpdateTask
                val periodsBuilder = second as SequenceBuilder
                val readingPeriod = third as MediaPeriodRef?
                val collector = updateTask.collector
                // The periods are built before player!! runs, so a missing player throws only
                // after build() has already been called.
                val periods = periodsBuilder.build()
                val tracker = collector.periodQueue
                val player = collector.player!!
                // For example, built periods [A, B] make the queue a copy of [A, B], playingPeriod
                // A and readingPeriod the passed-in period. An empty list replaces the queue but
                // leaves the playing and reading periods as they were.
                tracker.queue = ImmutableSequence.copyOf(periods)
                // With a non-empty queue the reading period must be non-null, or the !! throws
                // after the queue has already been replaced.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaPeriodRef?
                    tracker.readingPeriod = readingPeriod!!
                }
                // currentPeriod is recomputed only when unset, from the player, the new queue, the
                // playing period and the tracker's period details. An existing value is kept
                // without checking it against the new queue.
                if (tracker.currentPeriod as MediaPeriodRef? == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableSequence,
                        tracker.playingPeriod as MediaPeriodRef?,
                        tracker.period as PeriodDetails
                    )
                }
                // Timelines are refreshed last, so they see the replaced queue and any newly found
                // current period.
                tracker.refreshTimelines(player.timeline())
            }
            // Same steps as kind 13, but with MediaPeriodKey, PeriodInfo, findPlayingPeriod and
            // updateTimelines.
            12 -> {
                val updateTask = first as QueueUpdateTask
                val periodsBuilder = second as SequenceBuilder
                val readingPeriod = third as MediaPeriodKey?
                val collector = updateTask.collector
                val periods = periodsBuilder.build()
                val tracker = collector.periodQueue
                val player = collector.player!!
                tracker.queue = ImmutableSequence.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaPeriodKey?
                    tracker.readingPeriod = readingPeriod!!
                }
                if (tracker.currentPeriod as MediaPeriodKey? == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findPlayingPeriod(
                        player,
                        tracker.queue as ImmutableSequence,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as PeriodInfo
                    )
                }
                tracker.updateTimelines(player.currentTimeline())
            }
            11 -> {
                val transport = first as GnssStatusListenerTransport
                val executor = second as Executor
                val gnssStatus = third as GnssStatus?
                if (transport.executor === executor) {
                    transport.callback.onSatelliteStatusChanged(GnssStatusWrapper(gnssStatus))
                }
            }
            10 -> {
                val header = first as PermissionTokenStore
                val s = second as String
                val serial = third as SetPermissionTokenCallbackProxy

                // commit() writes synchronously, so the token is stored before the remote callback
                // is signalled. The boolean that commit returns is ignored.
                header.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).edit()
                    .putString("token", s).commit()
                try {
                    // The parcel is recycled in finally whether or not transact throws. No reply
                    // parcel is passed because no answer is read.
                    val data = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback")
                        // flag 1: one-way call
                        serial.mRemote.transact(1, data, null, 1)
                    } finally {
                        data.recycle()
                    }
                } catch (e: RemoteException) {
                    // Only RemoteException is caught and logged. Any other exception from the
                    // transact propagates out of run().
                    Log.e("ne5", "HealthDataSdkService#setPermissionToken failed: " + e.message)
                }
            }
            9 -> {
                val header = first as IntentHandlingService
                val intent = second as Intent
                val task = third as TaskCompletionSource<Nothing?>
                try {
                    header.handleIntent(intent)

                } finally {
                    // setResult(null) runs in finally, so the task is resolved even when
                    // handleIntent throws. That exception still propagates afterwards.
                    task.setResult(null)
                }
            }
            8 -> {
                val task = first as EmojiFontLoadTask
                val dispatchExecutor = second as EmojiLoadCallback
                val providerExecutor = third as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException that is caught below, so this
                    // failure also goes through onFailed.
                    val defefaultEmojiCOnfig =
                        DiffCalculator.loadEmojiConfig(task.context) ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val loader = defefaultEmojiCOnfig.loader as FontMetadataLoader
                    // The executor is assigned while holding loader.lock, so code synchronized on
                    // the same lock reads a consistent value.
                    synchronized(loader.lock) {
                        loader.executor = providerExecutor
                    }
                    defefaultEmojiCOnfig.loader.load(FontLoadCallback(dispatchExecutor, providerExecutor))
                } catch (t: Throwable) {
                    // On any failure, the callback is told and the pool stops accepting new work.
                    dispatchExecutor.onFailed(t)
                    providerExecutor.shutdown()
                }
            }
            7 -> {
                val dispatcher = first as DrmEventDispatcher
                val drmSessionEventListener = second as DrmEventListener
                val error: Exception = third as Exception
                // The error is forwarded tagged with the dispatcher's window index and media
                // period id.
                drmSessionEventListener.onDrmSessionManagerError(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    error
                )
            }
            6 -> {
                val released = first as androidx.fragment.app.g0
                val contained = second as androidx.fragment.app.g0
                val inFragment = third as androidx.fragment.app.g
                val released2 = released.c
                val contained2 = contained.c
                val isPop = inFragment.o
                val callback = TransitionSupport.impl
                // isPop decides whose enter transition callback is requested: contained2's when
                // true, released2's otherwise.
                if (isPop) {
                    contained2.getEnterTransitionCallback()
                } else {
                    released2.getEnterTransitionCallback()
                }
            }
            5 -> {
                val container = first as ViewGroup
                val viewToAnimate = second as View
                val fragment = third as androidx.fragment.app.c
                container.endViewTransition(viewToAnimate)
                fragment.c.a.c(fragment)
            }
            // Both values are passed through as they are and may be null.
            4 -> {
                (first as BiConsumer<String?, EventPayload?>).accept(second as String?, third as EventPayload?)
            }
            3 -> {
                val discoveredRoutines = first as List<*>
                val fragment = second as BrandRoutinesFragment
                val seeAllAction = third as String
                BrandRoutinesFragment.onRoutinesLoaded(discoveredRoutines, fragment, seeAllAction)
            }
            2 -> {
                val wrappedSink = first as RendererEventForwarder
                val addSegOverrideRequest = second as TrackFormat
                val evaluation = third as ReuseEvaluation
                val bridge = wrappedSink.target as PlayerListenerBridge
                val level = SdkLevel.value
                val methodHandler = bridge.owner.analyticsCollector
                // One event time is created and used both for sendEvent and inside the
                // AnalyticsEvent, so the two carry the same time.
                val eventTime = methodHandler.createEventTime()
                methodHandler.sendEvent(
                    eventTime,
                    1010,
                    AnalyticsEvent(eventTime, addSegOverrideRequest, evaluation, 0.toByte())
                )
            }
            1 -> {
                val eventSimultBufferingEnabler = first as TaskChain
                val restoreFlags = second as Runnable
                val lifeCycleListener = third as TaskChain
                TaskChain.runNext(eventSimultBufferingEnabler, restoreFlags, lifeCycleListener)
            }
            0 -> {
                val res = first as ActionModeHost
                val actionBalloonViewHolder = second as ActionModeCallbacks
                val stateChangeListener = third as ActionModeCloser

                val actionMode = res.view.startActionMode(ActionModeCallbackWrapper(actionBalloonViewHolder), 1)
                // the started mode is recorded on the host
                res.actionMode = actionMode
                // A null result means no mode was started. The host still records the null, and
                // the closer is called.
                if (actionMode == null) {
                    stateChangeListener.close()
                }
            }
            25 -> {
                val self = first as WorkoutDetailsSocialViewHolder
                val socialMessage = second as String
                // third is passed through untyped, so no cast on it can fail here.
                val id = third
                WorkoutDetailsSocialViewHolder.dispatchPostCommand(self, socialMessage, id)
            }
            24 -> {
                val self = first as WorkoutDetailsGearViewHolder
                val socialMessage = second as String
                val id = third
                WorkoutDetailsGearViewHolder.handleGearAction(self, socialMessage, id)
            }
            23 -> {
                val self = first as WorkoutDetailHeightWeightInputViewHolder
                val socialMessage = second as String
                val id = third
                WorkoutDetailHeightWeightInputViewHolder.handleInputAction(self, socialMessage, id)
            }
            else -> {
                // Reached for every kind not matched above. A first value that is not a
                // WorkoutDetailsSplitsSettingsViewHolder throws ClassCastException.
                val self = first as WorkoutDetailsSplitsSettingsViewHolder
                val socialMessage = second as String
                val id = third
                WorkoutDetailsSplitsSettingsViewHolder.handleSettingAction(self, socialMessage, id)
            }
        }
    }
}
