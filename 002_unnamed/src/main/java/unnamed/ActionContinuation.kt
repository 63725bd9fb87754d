/*
 * Runs one coroutine body per instance, chosen by kind. create copies the captured values into a
 * fresh instance bound to the new completion, and invoke starts that copy with Unit. Each branch
 * has at most one suspension point. The started flag sends the first call into the work and any
 * later resume into the result check. If a callee returns the suspension sentinel, that sentinel
 * is passed up, and the branch finishes when it is resumed.
 */
package unnamed

import com.pelritor.activityfeed.domain.usecase.ReportStoryUseCase
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.ua.zenvenix.activitystory.ActivityStory
import java.util.concurrent.atomic.AtomicInteger
import zendesk.android.internal.frontendevents.FrontendEventsRepository
import zendesk.android.internal.frontendevents.analyticsevents.ProactiveMessagingAnalyticsManager
import zendesk.core.android.internal.currentIso8601UtcTimestamp

/**
 * Coroutine body shared by several call sites; [kind] selects the work:
 * 0 reports an activity feed story, 1 collects one flow of a combined set,
 * 2 sends a proactive messaging event, anything else removes a workout photo.
 */
class ActionContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /** Set once the body has passed its single suspension point. */
    @JvmField
    var started: Boolean = false

    /**
     * Selects the branch in create and invokeSuspend. Only 0, 1 and 2 are matched, and every other
     * value, including the 3 set by the photo constructor, takes the photo removal path.
     */
    @JvmField
    val kind: Byte

    /**
     * The receiver of the work: a feed view model, a flow array, a messaging analytics manager or
     * a photo list view model, matching kind.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val subject: Any?

    @JvmField
    val index: Int

    /**
     * A report reason, a result channel, a proactive message action or a photo list state,
     * matching kind.
     */
    @JvmField
    val detail: Any?

    constructor(
        owner: Any?,
        subject: Any?,
        detail: Enum<*>?,
        index: Int,
        completion: CoroutineContinuation?,
        kind: Byte
    ) : super(2, completion) {
        // Generic constructor, which create uses for kinds 0 and 2 by passing the kind explicitly.
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.detail = detail
        this.index = index
    }

    /**
     * Kind 1 constructor. The flow array, the AtomicInteger counter and the channel are shared
     * with the sibling collectors of the same combined set.
     */
    constructor(
        flows: Array<SourceFlow>?,
        index: Int,
        remaining: AtomicInteger?,
        channel: ResultChannel?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.kind = 1
        this.owner = flows
        this.index = index
        this.subject = remaining
        this.detail = channel
    }

    /**
     * Kind 3 constructor. Here index is the position of the photo to remove within state.photos.
     */
    constructor(
        model: WorkoutPhotoListViewModel?,
        story: ActivityStory?,
        index: Int,
        state: PhotoListState?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.kind = 3
        this.owner = model
        this.subject = story
        this.index = index
        this.detail = state
    }

    /**
     * Builds a new instance with the same captured values and the given completion, so every run
     * starts with started false.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind) {
            0.toByte() -> ActionContinuation(
                owner as ActivityFeedViewModel?,
                subject as FeedStoryItem?,
                detail as ReportReason?,
                index,
                completion,
                0
            )
            1.toByte() -> ActionContinuation(
                owner as Array<SourceFlow>?,
                index,
                subject as AtomicInteger?,
                detail as ResultChannel?,
                completion
            )
            2.toByte() -> ActionContinuation(
                owner as ProactiveMessagingAnalyticsManager?,
                subject as String?,
                detail as ProactiveMessageAction?,
                index,
                completion,
                2
            )
            else -> ActionContinuation(
                owner as WorkoutPhotoListViewModel?,
                subject as ActivityStory?,
                index,
                detail as PhotoListState?,
                completion
            )
        }
    }

    /**
     * Creates a fresh copy and runs its body at once, with Unit standing for the initial result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScopeHandle?, continuation as CoroutineContinuation) as ActionContinuation)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Callees signal suspension by returning this object, which is compared by identity.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return when (kind) {
            0.toByte() -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val useCase: ReportStoryUseCase =
                        ActivityFeedViewModel.getReportStoryUseCase(owner as ActivityFeedViewModel?)
                    // Set before the call so that, once reportStory resumes this continuation, the
                    // body only rethrows a failure and returns Unit.
                    started = true
                    if (useCase.reportStory(subject as FeedStoryItem?, detail as ReportReason?, index, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            1.toByte() -> {
                val remaining = subject as AtomicInteger?
                val channel = detail as ResultChannel?
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                }
                // Both the first collect and the resumed result sit inside the try, so a failure
                // from either still decrements the counter before rethrowing.
                try {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        val flow = (owner as Array<SourceFlow>)[index]
                        // The collector is given this flow's index and the shared channel.
                        val collector = IndexedValueCollector(0, index, channel)
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The last finished flow closes the shared channel, also on failure
                    if (remaining!!.decrementAndGet() == 0) {
                        channel!!.close(null)
                    }
                    throw e
                }
                // Each collector decrements the counter once, either here or in the catch.
                // Whichever decrement reaches 0 closes the channel: with a counter of 3, the third
                // collector to end closes it.
                if (remaining!!.decrementAndGet() == 0) {
                    channel!!.close(null)
                }
                Unit
            }
            2.toByte() -> {
                val manager = owner as ProactiveMessagingAnalyticsManager
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Timestamp and device id are read when the event is built, before the send
                    // can suspend.
                    val timestamp = currentIso8601UtcTimestamp()
                    val deviceId = manager.d
                    val event = ProactiveMessageEvent(
                        subject as String?,
                        detail as ProactiveMessageAction?,
                        timestamp,
                        index,
                        deviceId
                    )
                    val repository: FrontendEventsRepository = manager.a
                    started = true
                    // Hands the event to the frontend events repository, and the branch ends with
                    // Unit once this call completes or resumes.
                    if (repository.a(event, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val model = owner as WorkoutPhotoListViewModel?
                val outcome: Any?
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    // On resume the boxed value holds the use case's outcome, which may be a
                    // ResultFailure.
                    outcome = (result as ResultBox).value
                } else {
                    ResultUtils.throwOnFailure(result)
                    val useCase: RemoveWorkoutPhotoUseCase = WorkoutPhotoListViewModel.getRemoveWorkoutPhotoUseCase(model)
                    val story = subject as ActivityStory?
                    started = true
                    // Either the suspension sentinel or the outcome itself when the call completes
                    // without suspending.
                    outcome = useCase.removeWorkoutPhoto(story, index, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val state = detail as PhotoListState?
                if (outcome !is ResultFailure) {
                    WorkoutPhotoListViewModel.setCurrentStory(model, outcome as ActivityStory?)

                    // Removes the photo at index from a copy of the list: photos [a, b, c] with
                    // index 1 give [a, c].
                    val galleryData = state!!.photos.toMutableList()
                    galleryData.removeAt(index)

                    if (galleryData.isEmpty()) {
                        // If the last photo was removed, the screen is told to finish, carrying a
                        // payload of null and true.
                        WorkoutPhotoListViewModel.sendEffect(model, FinishAction(WorkoutPhotoListResultPayload(null, true)))
                    } else {
                        val uiState = WorkoutPhotoListViewModel.getUiState(model)
                        // The new state keeps info and enabled and swaps in the shortened list.
                        val newState = PhotoListState(state.info, galleryData, state.enabled)
                        (uiState as StateHolderImpl).updateState(null, newState)
                    }
                }
                // A success yields no exception, so only a failed removal is logged.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    WorkoutPhotoListViewModel.getLogger(model)
                        .error("WorkoutPhotoListVM", "patchActivityStory failed", error)
                }
                Unit
            }
        }
    }
}
