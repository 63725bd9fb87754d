/*
 * Runs one of thirty coroutine bodies, chosen by a small index fixed at construction. Each body
 * casts the stored receiver and argument, plus the value passed at call time, to the types it
 * needs. The bodies collect flows, emit view-model events, edit stored preferences, send messages
 * to a bound service, or wait and then resume a continuation. Most return Unit, and a few return
 * the result of the call they wrap. flag is read only by cases 14 and 17.
 */
package unnamed

import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.textclassifier.TextClassifier

import androidx.datastore.preferences.core.edit

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.RouteImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import zendesk.android.internal.proactivemessaging.ProactiveMessagingStorage

/**
 * Each instance must carry a receiver and an argument of the types its caseIndex branch casts to;
 * a mismatch makes the cast throw when invoke runs, not at construction.
 */
class RouteEffect(
    private val caseIndex: Byte,
    private val receiver: Any?,
    private val argument: Any?,
    private val flag: Boolean = false
) {

    // Runs the coroutine body selected by caseIndex; value is the argument the lambda is invoked with.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any?): Any? {
        // Any index outside 0..28, negative bytes included, falls through to the else branch,
        // which reports a story.
        return when (caseIndex.toInt()) {
            0  -> {
                (receiver as te8).a.f(n58.UserInput, argument as suspend Any?.() -> Unit)
                Unit
            }
            1  -> {
                val scope = value as CoroutineScope
                // The launched job is a sibling in the caller's scope, and the finally cancels it
                // whether e() returns or throws, so it never outlives this call; the case returns
                // whatever e() returns.
                val job = scope.launch(block = pd(2, null))
                try   { (argument as m61).e() }
                finally { job.cancel(null) }
            }
            2  -> (receiver as NotificationInboxDevToolViewModel)
                    .inboxItems().collect(fc(12, argument as InboxDevToolState))
            3  -> {
                val repo = argument as NotificationInboxRepositoryImpl
                val key  = value as String
                // The query result is treated as a count, and listeners are told only when it is
                // positive; a count of 0 changes nothing.
                val count = mv2.O((repo.dao as NotificationInboxDaoImpl).db, false, true,
                    ze2(key, 20)) as Number
                if (count.toInt() > 0) repo.onItemsChanged(key)
                Unit
            }
            4  -> {
                val repo = receiver as NotificationInboxRepositoryImpl
                val id   = argument as String
                // A failure is logged at warn level but not rethrown; the caller gets the same
                // Result and can inspect the failure itself.
                val result = repo.outbox.execute(id, dh8(repo, id, null))
                result.exceptionOrNull()?.let { err ->
                    repo.logger.warn("NotificationInboxRepository", "Inbox refresh failed", err)
                }
                result
            }
            5  -> {
                val source = argument as pu8
                val producer = value as ifb
                // The pipeline built from source is collected into the producer, and the case
                // returns only after that flow ends.
                p05.T(
                    nm4(
                        ud(nb1(8, yd(ym4(j33(2, null), source.c.c as a52), nn4(3, null, source), null, 3)), 3),
                        rd(3, null, source),
                        null,
                        1
                    )
                ).collect(la0(1, producer))
                Unit
            }
            6  -> {
                zf6.T((receiver as bv8).g).collect(fc(15, argument as ifb))
                Unit
            }
            // Unlike case 6, this returns the value of collect itself.
            7  -> (receiver as bv8).d.collect(fc(16, argument as m61))
            // A null classifier skips the block, and the case returns null.
            8  -> (receiver as TextClassifier?)?.let {
                    (argument as suspend (TextClassifier) -> Any?).invoke(it)
                }
            9  -> {
                PrivacyCenterMainViewModel.events(receiver as PrivacyCenterMainViewModel)
                    .k(argument as PrivacyCenterEvent)
                Unit
            }
            10 -> {
                val st = receiver as ProactiveMessagingStorage
                val id = argument as String
                // The stored ids are read on st.b through withContext and then written back
                // without id; for example, stored [a, b, a] with id a writes [b], so every match
                // is removed, and an absent id writes the same list back.
                val ids = withContext(st.b, zn(9, null, st)) as Iterable<*>
                val remaining = ArrayList<Any?>()
                for (item in ids) {
                    // Items are cast to String?, so null entries are kept, because null never
                    // equals a non-null id.
                    if ((item as String?) != id) {
                        remaining.add(item)
                    }
                }
                st.a.a(a1b(remaining), a1b::class.java, "ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS")
                Unit
            }
            11 -> {
                RemoveConsentsViewModel.events(receiver as RemoveConsentsViewModel)
                    .k(argument as RemoveConsentsEvent)
                Unit
            }
            12 -> {
                val scope = value as CoroutineScope
                val du = argument as du
                du.o.a.collect(ec(du, scope, 10))
            }
            13 -> {
                // The scope's context must hold an eqc element under eqc.c; if it does not, !!
                // throws before the counter is touched.
                val transaction = (value as CoroutineScope).coroutineContext[eqc.c]!! as eqc
                // The increment before the block and the decrement in finally keep the count
                // balanced even when the block throws; for example, 0 becomes 1 during the block
                // and 0 after. Only a count already below its start makes the release throw, and
                // that exception replaces any thrown by the block.
                transaction.b.incrementAndGet()
                try   { (argument as suspend () -> Any?).invoke() }
                finally {
                    if (transaction.b.decrementAndGet() < 0) {
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
            }
            14 -> {
                val logger = receiver as AppLogger
                val rt     = argument as RouteImpl
                // In this message flag appears as shouldShowElevationGraph, and a missing route id
                // prints as null.
                logger.info("RouteDetailContent",
                    "RouteElevationDebug" +
                        " source=RouteDetailContent" +
                        " routeId=${rt.h()?.id}" +
                        " shouldShowElevationGraph=$flag" +
                        " totalAscent=${rt.R()}" +
                        " totalPoints=${rt.S()}" +
                        " minElevation=${rt.H()}" +
                        " maxElevation=${rt.G()}")
                Unit
            }
            15 -> {
                val vm = argument as RouteDetailViewModel
                val fx = receiver as RouteDetailState
                // In selection mode the route and activity type ids are posted as the result, each
                // null when its object is null; otherwise a record event carrying the route is
                // emitted. The analytics event is tracked in both branches.
                if (fx.isSelectionMode) {
                    RouteDetailViewModel.selectionHandler(vm).results.post(
                        RouteSelection(
                            (fx.route as RouteImpl?)?.h()?.id,
                            (fx.activityType as ActivityTypeImpl?)?.h()?.id
                        )
                    )
                } else {
                    RouteDetailViewModel.events(vm).emit(RecordWorkoutEvent(fx.route))
                }
                RouteDetailViewModel.analytics(vm)
                    .trackEvent("route_select", mapOf("category" to "record_workout"))
                Unit
            }
            16 -> {
                RoutesListViewModel.events(receiver as RoutesListViewModel)
                    .emit(OpenRouteEvent(argument as String))
                Unit
            }
            17 -> {
                // When flag is false nothing runs; when it is true, the refresh action is sent
                // before the callback is invoked.
                if (flag) {
                    (receiver as RoutesListViewModel).onAction(RefreshRoutesAction)
                    (argument as () -> Any?).invoke()
                }
                Unit
            }
            18 -> {
                val event = receiver as fh3
                // event.b flips the sign to -1, otherwise it is 1, and that sign is passed with
                // event.a to imd.f.
                val sign  = if (event.b) -1f else 1f
                (argument as dua).N.b(imd.f(event.a, sign), false)
                Unit
            }
            19 -> {
                val store = receiver as UserPreferencesStore
                val dataStore = with(UserPreferencesStore) { store.context.dataStore }
                // DataStore applies the edit block as one atomic write and suspends until it is
                // stored.
                dataStore.edit(at(24, null, argument as String))
                Unit
            }
            20 -> {
                val ls      = argument as ArrayList<*>
                val emitter = receiver as g1e
                val subs = xh4.b()
                // With no registered subscribers, the messages are dropped after logging.
                if (subs.isEmpty()) {
                    Log.d("SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else {
                    // A single subscriber with data collection enabled is enough to send.
                    val anyEnabled = subs.values.any {
                        (it as CrashlyticsAppQualitySessionsSubscriber).isDataCollectionEnabled
                    }
                    if (!anyEnabled) {
                        Log.d("SessionLifecycleClient",
                            "Data Collection is disabled for all subscribers. Skipping this Event")
                    } else {
                        // Null results from g1e.d are dropped, and the remaining messages are
                        // ordered by the gq4(27) comparator before sending.
                        listOfNotNull(g1e.d(2, ls), g1e.d(1, ls))
                            .sortedWith(gq4(27))
                            .forEach { msg ->
                                val sr = emitter.b as Messenger?
                                if (sr != null) {
                                    // Each message goes to emitter.f instead when the Messenger is
                                    // null, or when send throws RemoteException.
                                    try {
                                        Log.d("SessionLifecycleClient",
                                            "Sending lifecycle ${msg.what} to service")
                                        sr.send(msg)
                                    } catch (e: RemoteException) {
                                        Log.w("SessionLifecycleClient",
                                            "Unable to deliver message: ${msg.what}", e)
                                        emitter.f(msg)
                                    }
                                } else {
                                    emitter.f(msg)
                                }
                            }
                    }
                }
                Unit
            }
            21 -> {
                val cache = argument as z6b
                // first() suspends until the DataStore emits its first snapshot, and only that
                // snapshot is passed to c.
                cache.c(cache.a.data.first().toPreferences())
                Unit
            }
            22 -> {
                val channel = receiver as m61
                try {
                    // If this call or channel.n throws, the throwable goes to channel.d with
                    // false, and the case still returns Unit.
                    p28.p(e88(channel, argument as Function2<*, *, *>, null, 22))
                    channel.n(null)
                } catch (t: Throwable) {
                    channel.d(false, t)
                }
                Unit
            }
            23 -> {
                // Null data ends the case at once, with no delay and no resume.
                val data = receiver as rjb? ?: return Unit
                val accessibility = argument as y5?
                val duration = when (data.a.b.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                val timeout = if (accessibility != null) {
                    // Only durations that fit in an Int are adjusted; for example, 4000 may come
                    // back larger, and an Int.MAX_VALUE reply is widened to Long.MAX_VALUE so it
                    // still means no timeout.
                    if (duration < Int.MAX_VALUE) {
                        val recommended = (accessibility as ap).a.getRecommendedTimeoutMillis(duration.toInt(), 3)
                        if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
                    } else {
                        duration
                    }
                } else {
                    duration
                }
                delay(timeout)
                val continuation = data.b
                // The continuation is resumed with Dismissed only while its s() is an af8; in any
                // other state it is left untouched.
                if (continuation.s() is af8) {
                    continuation.resumeWith(Result.success(ckb.Dismissed))
                }
                Unit
            }
            24 -> {
                val collector = value as hm4
                val sv = argument as b0c
                // The flow is collected through an ec wrapper around the incoming collector, and
                // the case returns the value of collect.
                sv.collect(ec(yz9(0), collector, 14))
            }
            25 -> {
                (argument as krb).V(lo4(1, value as vk9))
                Unit
            }
            26 -> {
                val animatable = (receiver as p3b).c as tw
                animatable.a(0f, argument as hy)
                Unit
            }
            27 -> {
                val vm = receiver as StoryDetailViewModel
                // A failed fetch and a result that is not an ActivityStoryImpl both lead to the
                // not-found effect.
                val story = StoryDetailViewModel.storyRepository(vm)
                    .fetchStory(argument as EntityRef)
                    .getOrNull() as? ActivityStoryImpl
                if (story == null) {
                    StoryDetailViewModel.sendEffect(vm, StoryNotFound)
                } else {
                    val item = StoryItem(story)
                    // The story is shown only if it is not already shown, so repeated runs add no
                    // duplicate.
                    if (!StoryDetailViewModel.isStoryShown(vm, item)) StoryDetailViewModel.showStory(vm, item)
                }
                Unit
            }
            28 -> {
                val vm = receiver as StoryDetailViewModel
                val story = argument as ActivityStoryImpl
                val comments = StoryDetailViewModel.storyRepository(vm)
                    .fetchComments(story)
                    .getOrDefault(emptyList())
                StoryDetailViewModel.updateState(vm, jha(vm, comments as List<*>, 6))
                Unit
            }
            else -> {
                val story     = (argument as ReportStoryAction).story
                val viewModel = receiver as StoryDetailViewModel
                StoryDetailViewModel.reportStoryUseCase(viewModel).report(
                    story,
                    StoryDetailViewModel.reportReason(viewModel),
                    StoryDetailViewModel.selectedReasonIndex(viewModel)
                )
                // The reported effect is sent only after report returns; if report throws, no
                // effect is sent.
                StoryDetailViewModel.sendEffect(viewModel, StoryReported(story))
                Unit
            }
        }
    }
}
