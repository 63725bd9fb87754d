/*
 * Packs four suspend jobs into one function object, with the branch chosen by an integer that each
 * public constructor sets. The jobs are: loading a route's details into a view model's UI state,
 * driving a seekable transition to a new target, re-emitting a produced value when it changes, and
 * starting Zendesk messaging before handing the result to the main dispatcher. Each constructor
 * fills only the fields its own branch reads, and the other fields stay null.
 */
package unnamed

import com.velvadex.android.config.BaseApplication
import com.pelritor.routes.data.RoutesRepositoryImpl
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl
import kotlin.coroutines.coroutineContext
import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

/**
 * arity only selects the branch in invoke; it is 0, 1, 2 or 3 depending on which constructor ran.
 */
class MultiStateSuspendLambda private constructor(private val arity: Int) : suspend (Any?) -> Any? {
	private var seekableState: SeekableAnimationState? = null
	private var targetState: Any? = null
	private var transition: AnimatedTransition? = null
	private var model: RouteDetailViewModel? = null
	private var routeId: String? = null
	private var valueProducer: (() -> Any?)? = null
	private var application: BaseApplication? = null
	private var channelKey: String? = null
	private var messagingFactory: DefaultMessagingFactory? = null
	private var initListener: MessagingInitListener? = null
	private var initCallback: MessagingInitCallback? = null

	constructor(seekableState: SeekableAnimationState, targetState: Any?, transition: AnimatedTransition) : this(1) {
		this.seekableState = seekableState
		this.targetState = targetState
		this.transition = transition
	}

	constructor(model: RouteDetailViewModel, routeId: String) : this(0) {
		this.model = model
		this.routeId = routeId
	}

	constructor(valueProducer: () -> Any?) : this(2) {
		this.valueProducer = valueProducer
	}

	constructor(
		application: BaseApplication,
		channelKey: String,
		messagingFactory: DefaultMessagingFactory,
		initListener: MessagingInitListener,
		initCallback: MessagingInitCallback,
	) : this(3) {
		this.application = application
		this.channelKey = channelKey
		this.messagingFactory = messagingFactory
		this.initListener = initListener
		this.initCallback = initCallback
	}

	override suspend fun invoke(receiver: Any?): Any? {
		return when (arity) {
			0 -> runRouteDetail()
			1 -> seekToTarget()
			// Only the value-collecting branch uses the argument, and that argument must be a
			// ValueCollector or the cast throws.
			2 -> collectValues(receiver as ValueCollector)
			else -> initializeMessaging()
		}
	}

	private suspend fun runRouteDetail(): Any? {
		val model = model!!
		val routeId = routeId!!
		// Any failure while fetching the route, including a failed cast, becomes null and is
		// handled the same way as a missing route.
		val route = runCatching {
			val getRouteDetailUseCase = RouteDetailViewModel.routeDetailUseCase(model)
			(getRouteDetailUseCase.repository as RoutesRepositoryImpl).getRoute(routeId) as Route?
		}.getOrNull()
		if (route == null) {
			val uiState = RouteDetailViewModel.uiState(model)
			// Compare-and-set retry: the copy is rebuilt from the latest value until no other
			// writer has changed the state between the read and the write.
			while (true) {
				val stateFlow = uiState as StateFlowImpl
				val value = stateFlow.value
				if (stateFlow.compareAndSet(value, RouteDetailUiState.copyOf(value as RouteDetailUiState, null, null, false, 207))) {
					break
				}
			}
			return Unit
		}

		// An activity type already in the UI state is kept. The lookup by the route's activity
		// type id runs on the IO scheduler only when that value is null, and any failure there
		// yields null.
		var activityType = ((RouteDetailViewModel.uiState(model) as StateFlowImpl).value as RouteDetailUiState).activityType
		if (activityType == null) {
			val id = (route as RouteImpl).activityTypeRef?.id
			activityType = if (id != null) {
				runCatching {
					val getActivityTypeUseCase = RouteDetailViewModel.activityTypeUseCase(model)
					val repository = getActivityTypeUseCase.repository as RoutesRepositoryImpl
					CoroutineSupport.runInContext(FetchActivityTypeLambda(null, repository, id), IoScheduler.INSTANCE) as ActivityType?
				}.getOrNull()
			} else {
				null
			}
		}

		val bookmark = runCatching {
			val findRouteBookmarkUseCase = RouteDetailViewModel.routeBookmarkUseCase(model)
			val routeRef = (route as RouteImpl).ref
			val repository = findRouteBookmarkUseCase.repository as RoutesRepositoryImpl
			CoroutineSupport.runInContext(FindBookmarkLambda(routeRef, repository, null), IoScheduler.INSTANCE) as RouteBookmark?
		}.getOrNull()

		// The bookmark reference is stored on the model before the UI state update, and the state
		// itself only records whether a bookmark exists.
		val bookmarkRef: EntityRef? = if (bookmark != null) (bookmark as RouteBookmarkImpl).entityRef else null
		RouteDetailViewModel.setBookmarkRef(model, bookmarkRef)
		val uiState = RouteDetailViewModel.uiState(model)
		while (true) {
			val stateFlow = uiState as StateFlowImpl
			val value = stateFlow.value
			if (stateFlow.compareAndSet(value, RouteDetailUiState.copyOf(value as RouteDetailUiState, route, activityType, bookmark != null, 225))) {
				break
			}
		}
		return Unit
	}

	private suspend fun seekToTarget(): Any? {
		val transition = transition!!
		val targetState = targetState
		val state = seekableState!!
		val previousTarget = state.targetStateHolder.value
		// On a new target, the running animation stops, the fraction and play time reset to zero,
		// and the old target becomes the current state before the new one is stored.
		if (targetState != previousTarget) {
			state.cancelAnimation()
			state.setFraction(0f)
			transition.updateTarget(targetState)
			transition.setPlayTimeNanos(0L)
			state.setCurrentState(previousTarget)
			state.targetStateHolder.value = targetState
		}
		// The composed target is read under the state's mutex, and the lock is released even if
		// the read throws.
		val mutex = state.mutex
		mutex.lock()
		val composedTarget = try {
			state.composedTarget
		} finally {
			mutex.unlock(null)
		}
		if (targetState != composedTarget) {
			// Long.MIN_VALUE in lastFrameNanos means no frame has been recorded yet, so the frame
			// callback runs through the frame clock found in this coroutine's context; otherwise
			// the next frame is awaited directly.
			if (state.lastFrameNanos == Long.MIN_VALUE) {
				FrameClockLookup.fromContext(coroutineContext).withFrameNanos(state.frameCallback)
			} else {
				state.awaitFrame()
			}
			state.finishSeek()
		}

		val currentState = state.currentStateHolder
		val fractionState = state.fractionState
		if (currentState.value == targetState) {
			return Unit
		}
		// With the fraction below 1, a missing or spec-driven animation is replaced. Its velocity
		// is taken from the spec at the animation's progress, or falls back to the default when
		// there is no animation. The new animation restarts from the current fraction with its
		// spec cleared.
		if (fractionState.floatValue < 1f) {
			var animation = state.currentAnimation
			if (animation == null || animation.animationSpec != null) {
				val spec = animation?.animationSpec
				var initialVelocity = SeekableAnimationState.defaultVelocity
				if (spec != null && animation != null) {
					initialVelocity = spec.getVelocityFromNanos(
						animation.progressNanos,
						animation.value,
						SeekableAnimationState.targetVector,
						animation.initialVelocity ?: initialVelocity,
					) as FloatVector
				} else if (animation != null && animation.progressNanos != 0L) {
					val durationNanos = animation.durationNanos
					val seconds = (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1E9f
					if (!(seconds <= 0f)) {
						initialVelocity = FloatVector(1f / seconds)
					}
				}
				if (animation == null) {
					animation = SeekAnimation()
				}
				val value = animation.value
				animation.animationSpec = null
				animation.isComplete = false
				animation.start = fractionState.floatValue
				value.set(fractionState.floatValue, 0)
				val totalDuration = state.totalDurationNanos
				animation.durationNanos = totalDuration
				animation.progressNanos = 0L
				animation.initialVelocity = initialVelocity
				// Remaining time scales with the unfinished fraction: at fraction 0.25 and a total
				// of 400,000,000 ns, this gives 300,000,000 ns.
				animation.remainingNanos = MathUtils.roundToLong((1.0 - fractionState.floatValue) * totalDuration)
				state.currentAnimation = animation
			}
		}
		state.runAnimation()

		// After the animation, the target becomes current, the code waits for the target to
		// change, and only then is the fraction reset to zero.
		state.setCurrentState(targetState)
		state.awaitTargetChange()
		state.setFraction(0f)
		return Unit
	}

	// Emits the produced value, then emits it again each time a notification arrives and the value has changed.
	private suspend fun collectValues(collector: ValueCollector): Nothing {
		val function = valueProducer!!
		val manager = SnapshotFlowManager()
		manager.observer = ReadStateHolder()
		val channel = ChannelFactory.create(1, 6, null)
		// The loop never ends normally; it exits only through an exception such as cancellation,
		// which is why the return type is Nothing.
		try {
			var lastValue = manager.read(channel, function)
			collector.emit(lastValue)
			while (true) {
				channel.receive()
				val newValue = manager.read(channel, function)
				if (newValue != lastValue) {
					collector.emit(newValue)
					lastValue = newValue
				}
			}
		} catch (e: Throwable) {
			// Before rethrowing, the channel is unsubscribed and the observer is disposed and
			// cleared; a missing observer at this point is reported as a failed precondition.
			val observer = manager.observer as SnapshotObserver?
			observer?.unsubscribe(channel)
			val activeObserver = manager.observer as SnapshotObserver?
			if (activeObserver == null) {
				Preconditions.fail("Called dispose on a manager that has been disposed of")
			}
			activeObserver!!.dispose()
			manager.observer = null
			throw e
		}
	}

	private suspend fun initializeMessaging(): Any? {
		val result = Zendesk.e.b(application!!, channelKey!!, messagingFactory!!, false) as InitResult
		// The init result, listener and callback are handed on to run on the main dispatcher.
		CoroutineSupport.runInContext(
			DispatchedSuspendLambda(result, initListener, initCallback, null, 11.toByte()),
			MainDispatcherLoader.dispatcher,
		)
		return Unit
	}
}
