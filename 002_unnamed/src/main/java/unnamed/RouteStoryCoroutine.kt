/*
 * Runs three suspend jobs in one coroutine lambda, chosen by variant: refreshing the activity feed
 * and then collecting story changes, animating a sheet's offset to 1, and liking or unliking a
 * story. label records the suspension point a resume returns to. $clearData switches behaviour
 * inside each job: it runs the workouts-changed use case first, snaps the sheet to 0 first, or
 * picks like over removeLike. create copies the captured values into a fresh instance for every
 * start, and invoke runs that copy from label 0.
 */
package unnamed

import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import kotlin.coroutines.EmptyCoroutineContext

class RouteStoryCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, then 1 or 2 for the step that suspended; any other
     * value on resume goes to throwIllegalState.
     */
    @JvmField
    var label: Byte = 0

    // 0: feed refresh, 1: sheet animation, 2: story like toggle
    @JvmField
    val variant: Byte

    /**
     * Flag whose meaning depends on variant: run the use case first, snap to 0 before animating,
     * or like rather than remove the like.
     */
    @JvmField
    val `$clearData`: Boolean

    /**
     * firstValue and secondValue hold the view model and options, the spec and listener, or the
     * story and detail state; receiverValue holds the scope, sheet or view model.
     */
    @JvmField
    val firstValue: Any?

    @JvmField
    val secondValue: Any?

    @JvmField
    var receiverValue: Any? = null

    /**
     * Feed form: the scope is unknown here and arrives later as create's value, which is stored in
     * receiverValue.
     */
    constructor(clearData: Boolean, model: ActivityFeedViewModel, options: FeedOptions, completion: Continuation<*>?) : super(2, completion) {
        variant = 0
        `$clearData` = clearData
        firstValue = model
        secondValue = options
    }

    /**
     * General form for the sheet and like jobs, where the receiver is known up front and the
     * variant is passed in.
     */
    constructor(clearData: Boolean, receiver: Any?, first: Any?, second: Any?, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        `$clearData` = clearData
        receiverValue = receiver
        firstValue = first
        secondValue = second
    }

    /**
     * Only the feed job takes its receiver from value; the other two keep the receiver captured in
     * this instance and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant.toInt()) {
            0 -> {
                val model = firstValue as ActivityFeedViewModel
                val options = secondValue as FeedOptions
                val copy = RouteStoryCoroutine(`$clearData`, model, options, completion)
                copy.receiverValue = value
                return copy
            }
            1 -> {
                val sheet = receiverValue as AnimatedSheetState
                val spec = firstValue as AnimationSpecType
                val listener = secondValue as AnimationListener
                return RouteStoryCoroutine(`$clearData`, sheet, spec, listener, completion, 1.toByte())
            }
            else -> {
                val viewModel = receiverValue as StoryDetailViewModel
                val story = firstValue as ActivityStoryImpl
                val state = secondValue as Addressable
                return RouteStoryCoroutine(`$clearData`, viewModel, story, state, completion, 2.toByte())
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RouteStoryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val model = firstValue as ActivityFeedViewModel
                val scope = receiverValue as CoroutineScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Checks.throwOnFailure(result)
                            return Unit
                        }
                        FragmentTransactions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Checks.throwOnFailure(result)
                } else {
                    Checks.throwOnFailure(result)
                    // The scope is saved in receiverValue before the use case so it is still there
                    // if the use case suspends, and label 1 resumes straight into the launch
                    // below.
                    if (`$clearData`) {
                        val useCase = ActivityFeedViewModel.accessHandleWorkoutsChangedUseCase(model)
                        receiverValue = scope
                        label = 1
                        if (useCase.execute(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The feed load is launched as a child of the scope; this runs on the first pass
                // without clearData and after a resume at label 1.
                CoroutineBuilders.launch(scope, null, null, FeedLaunchBlock(model, secondValue as FeedOptions, null, 0.toByte()), 3)
                val storyState = ActivityFeedViewModel.accessStoryState(model)
                // Story state is mapped and deduplicated, and each change goes through
                // FeedTransform before FeedCollector receives it.
                val changes = FlowOps.distinct(FlowMapper(storyState, 0.toByte()))
                val transform = FeedTransform(0.toByte(), null, model)
                val defaultConcurrency = FlowDefaults.defaultConcurrency
                val flow = TransformLatestFlow(transform, changes, EmptyCoroutineContext, -2, OverflowStrategy.SUSPEND)
                val collector = FeedCollector(1.toByte(), model)
                // The scope is dropped before the long collection, since nothing after it needs
                // the scope; label 2 means the collection finished and a resume just returns Unit.
                receiverValue = null
                label = 2
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val sheet = receiverValue as AnimatedSheetState
                val animating = sheet.isAnimating
                val animatable = sheet.offsetAnimatable
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label.toInt()
                if (state != 0 && state != 1 && state != 2) {
                    FragmentTransactions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failure delivered on the very first call is raised here, before the try, so
                // the running flag is left as it was.
                if (state == 0) {
                    Checks.throwOnFailure(result)
                }
                // The running flag is cleared once the animation ends or fails, but not on suspension
                try {
                    if (state == 2) {
                        Checks.throwOnFailure(result)
                    } else {
                        if (state == 1) {
                            Checks.throwOnFailure(result)
                        } else if (`$clearData`) {
                            label = 1
                            if (animatable.snapTo(this, 0.0f) === suspended) {
                                return suspended
                            }
                        }
                        val spec = firstValue as AnimationSpecType
                        val listener = secondValue as AnimationListener
                        // The update callback gets the listener and the sheet, so each animation
                        // frame can be reported.
                        val callback = AnimationUpdateCallback(listener, sheet, 0.toByte())
                        label = 2
                        if (AnimatableValue.animateTo(animatable, 1.0f, spec, callback, this, 4) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    animating.value = false
                    throw e
                }
                animating.value = false
                return Unit
            }
            else -> {
                val viewModel = receiverValue as StoryDetailViewModel
                val story = firstValue as ActivityStoryImpl
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label.toInt()
                val outcome: Any?
                if (state == 0) {
                    Checks.throwOnFailure(result)
                    if (`$clearData`) {
                        val actions = StoryDetailViewModel.accessStoryActions(viewModel)
                        label = 1
                        outcome = actions.like_gIAlu_s(story, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        val actions = StoryDetailViewModel.accessStoryActions(viewModel)
                        label = 2
                        outcome = actions.removeLike_gIAlu_s(story, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        FragmentTransactions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Checks.throwOnFailure(result)
                    // On resume the raw result arrives boxed and is unwrapped here; on the first
                    // pass a call that does not suspend returns its outcome directly.
                    outcome = (result as ResultBox).value
                }
                // A failure or null leaves the state untouched; otherwise the detail state is
                // copied with the returned story, or the original one if the return is not an
                // ActivityStoryImpl, pushed through a reducer and sent as a StoryChangedEffect.
                val updated = (if (outcome is ResultFailure) null else outcome) as ActivityStory?
                if (updated != null) {
                    val detailState = secondValue as Addressable
                    val replacement = (updated as? ActivityStoryImpl) ?: story
                    val newState = Addressable.copyDefault(detailState, replacement, null, null, null, null, null, null, null,
                        32766)
                    StoryDetailViewModel.accessUpdateState(viewModel, StateReducer(7.toByte(), newState))
                    StoryDetailViewModel.accessSendEffect(viewModel, StoryChangedEffect(newState))
                }
                return Unit
            }
        }
    }
}
