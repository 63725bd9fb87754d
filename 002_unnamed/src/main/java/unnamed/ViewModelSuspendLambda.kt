/*
 * Runs the suspendable bodies behind several screens and services: route detail and list screens,
 * the privacy country change, the notification inbox dev tool, story deletion, workout photo and
 * share screens, image loading, drag and pager handling, and transition seeking. One instance
 * holds one body, chosen by `id`: ids 0 to 28 each have their own branch, and every other id falls
 * to the final branch. `invoke` always builds a fresh copy through `create` and then runs
 * `invokeSuspend` on that copy. Each suspending body runs in two passes. On the first pass it sets
 * `flag` before its suspending call and returns the suspend marker if that call suspends. When
 * resumed, it takes the `flag` branch and carries on from `result`. The fields `first`, `second`
 * and `third` carry the captured inputs and, in some bodies, values saved across the suspension.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.core.content.FileProvider
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.pelritor.routes.data.RoutesRepositoryImpl
import com.pelritor.routes.domain.usecase.ClearUserRouteUseCase
import com.pelritor.routes.domain.usecase.GetActivityTypeUseCase
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import com.pelritor.workout.share.data.service.ShareArtworkLoaderImpl
import com.pelritor.workout.share.data.service.ShareCardWriterImpl
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.internal.LinkEntityRef
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID

/**
 * Coroutine bodies for several screens and services; [id] selects which body runs.
 * [flag] marks a resumed body, except for bodies 10 and 21 where it is a captured argument.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelSuspendLambda : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in `create` and `invokeSuspend`; it is fixed at construction and copied
     * unchanged by `create`.
     */
    val id: Byte
    /**
     * Holds the receiver passed to `create` for most ids, or a captured input for the others.
     * Bodies 5, 6, 16 and 25 overwrite it with a value needed after resuming. Bodies 2, 11, 12 and
     * 20 set it to null before suspending.
     */
    var first: Any? = null
    /**
     * Holds a captured input. Body 25 also reuses it to keep the transition state across its mutex
     * wait.
     */
    var second: Any? = null
    /**
     * Holds the last captured input and is never reassigned, so a resumed pass always sees the
     * same value as the first pass.
     */
    val third: Any?
    var flag: Boolean = false

    /**
     * Builds body 5. `first` stays null here and is filled by `create` with the scope the body is
     * started on.
     */
    constructor(lifecycle: LifecycleSource, block: Function2<Any?, Any?, Any?>, completion: SuspendContinuation) : super(2, completion) {
        id = 5
        second = lifecycle
        third = block
    }

    /**
     * Builds body 25. Only `third` is set, because the mutex and state saved in `first` and
     * `second` are written during the first pass.
     */
    constructor(transitionState: TransitionStateBase, completion: SuspendContinuation) : super(2, completion) {
        id = 25
        third = transitionState
    }

    /**
     * Builds body 15. `third` takes the effect callback and `second` takes the state, which is the
     * reverse of the argument order.
     */
    constructor(
        viewModel: RoutesListViewModel,
        onEffect: Function1<Any?, Any?>,
        state: MutableReadableState,
        completion: SuspendContinuation
    ) : super(2, completion) {
        id = 15
        first = viewModel
        third = onEffect
        second = state
    }

    /**
     * Builds body 21. `flag` carries the PNG choice here rather than a resume mark, so this body
     * never takes a suspend path.
     */
    constructor(writer: ShareCardWriterImpl, isPng: Boolean, bitmap: Bitmap, completion: SuspendContinuation) : super(2, completion) {
        id = 21
        second = writer
        flag = isPng
        third = bitmap
    }

    /**
     * Generic constructor for bodies whose `first` is either filled by `create` from its receiver
     * argument or never used.
     */
    constructor(secondValue: Any?, thirdValue: Any?, completion: SuspendContinuation, id: Byte) : super(2, completion) {
        this.id = id
        second = secondValue
        third = thirdValue
    }

    /**
     * Generic constructor for bodies that capture all three inputs and ignore the value passed to
     * `create`.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, completion: SuspendContinuation, id: Byte) : super(2, completion) {
        this.id = id
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Builds body 10. Its `flag` is a captured event argument that `invokeSuspend` passes into
     * `RouteDetailEvent`.
     */
    constructor(
        viewModel: RouteDetailViewModel,
        routeId: String,
        origin: RouteOrigin,
        flag: Boolean,
        completion: SuspendContinuation
    ) : super(2, completion) {
        id = 10
        first = viewModel
        second = routeId
        third = origin
        this.flag = flag
    }

    /**
     * Copies the captured fields into a new instance. `flag` is copied only for ids 10 and 21,
     * where it is data, so every other copy starts on its first pass. `value` is stored in `first`
     * for ids 2, 4, 5, 8, 9, 11, 12 and 16 to 22. Ids 6 and 25 and the five-argument ids ignore
     * it.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        // Read once so each branch passes the same captured input to the new instance.
        val captured = third
        return when (id.toInt()) {
            // The five-argument form keeps `first` from this instance, which these bodies use as a
            // captured view model, flow, block or list.
            0 -> ViewModelSuspendLambda(first, second, captured, completion, 0)
            1 -> ViewModelSuspendLambda(first, second, captured, completion, 1)
            2 -> ViewModelSuspendLambda(second, captured, completion, 2).also { it.first = value }
            3 -> ViewModelSuspendLambda(first, second, captured, completion, 3)
            4 -> ViewModelSuspendLambda(second, captured, completion, 4).also { it.first = value }
            5 -> ViewModelSuspendLambda(second as LifecycleSource, captured as Function2<Any?, Any?, Any?>, completion)
                .also { it.first = value }
            6 -> ViewModelSuspendLambda(second, captured, completion, 6)
            7 -> ViewModelSuspendLambda(first, second, captured, completion, 7)
            8 -> ViewModelSuspendLambda(second, captured, completion, 8).also { it.first = value }
            9 -> ViewModelSuspendLambda(second, captured, completion, 9).also { it.first = value }
            10 -> ViewModelSuspendLambda(first as RouteDetailViewModel, second as String, captured as RouteOrigin, flag, completion)
            11 -> ViewModelSuspendLambda(second, captured, completion, 11).also { it.first = value }
            12 -> ViewModelSuspendLambda(second, captured, completion, 12).also { it.first = value }
            13 -> ViewModelSuspendLambda(first, second, captured, completion, 13)
            14 -> ViewModelSuspendLambda(first, second, captured, completion, 14)
            15 -> ViewModelSuspendLambda(
                first as RoutesListViewModel,
                captured as Function1<Any?, Any?>,
                second as MutableReadableState,
                completion
            )
            16 -> ViewModelSuspendLambda(second, captured, completion, 16).also { it.first = value }
            17 -> ViewModelSuspendLambda(second, captured, completion, 17).also { it.first = value }
            18 -> ViewModelSuspendLambda(second, captured, completion, 18).also { it.first = value }
            19 -> ViewModelSuspendLambda(second, captured, completion, 19).also { it.first = value }
            20 -> ViewModelSuspendLambda(second, captured, completion, 20).also { it.first = value }
            21 -> ViewModelSuspendLambda(second as ShareCardWriterImpl, flag, captured as Bitmap, completion)
                .also { it.first = value }
            22 -> ViewModelSuspendLambda(second, captured, completion, 22).also { it.first = value }
            23 -> ViewModelSuspendLambda(first, second, captured, completion, 23)
            24 -> ViewModelSuspendLambda(first, second, captured, completion, 24)
            25 -> ViewModelSuspendLambda(captured as TransitionStateBase, completion)
            26 -> ViewModelSuspendLambda(first, second, captured, completion, 26)
            27 -> ViewModelSuspendLambda(first, second, captured, completion, 27)
            28 -> ViewModelSuspendLambda(first, second, captured, completion, 28)
            else -> ViewModelSuspendLambda(first, second, captured, completion, 29)
        }
    }

    /**
     * Each call runs a new copy, so one instance can be started several times without two runs
     * sharing `flag` or the saved fields.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (id.toInt()) {
            // Collecting bodies never complete normally.
            13, 15, 26, 27, 28 -> {
                (create(value, completion as SuspendContinuation) as ViewModelSuspendLambda).invokeSuspend(Unit)
                // Whatever `invokeSuspend` returned is dropped, and the caller always sees the
                // suspend marker for these ids.
                SuspendState.COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as SuspendContinuation) as ViewModelSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch checks the resumed `result` through `ResultChecks.throwOnFailure` before using
     * it. Values that the first pass needs after a suspension are kept in fields rather than
     * locals, because locals do not survive the return of the suspend marker.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val captured = third
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (id.toInt()) {
            0 -> {
                // The back stack must hold at least two entries, because the entry before the top
                // is read.
                val backStack = second as MutableReadableState
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Example: for a stack [Home, List, Detail], size 3 gives index 1, so List is
                    // the seek target. A one-entry stack gives index -1, and the list access
                    // fails.
                    val previous = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackItem
                    val transition = first as SeekableState
                    val progress = (captured as BackProgressState).progress()
                    // Set before the call, so a resumed pass skips the seek and returns Unit.
                    flag = true
                    if (transition.seekTo(progress, previous, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = first as Function2<Any?, Any?, Any?>
                    val items = second as List<*>
                    flag = true
                    if (block.invoke(items, this) == suspended) {
                        return suspended
                    }
                }
                (captured as NotificationInboxDevToolViewModel).refreshItems()
                return Unit
            }
            2 -> {
                // Read before `first` is cleared below. A resumed pass reads null here but doesn't
                // use it.
                val items = first as List<*>
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = NotificationInboxDevToolViewModel.getInboxDebugRepository(second as NotificationInboxDevToolViewModel)
                    val entry = captured as InboxEntry
                    first = null
                    flag = true
                    val impl = repository as InboxDebugRepositoryImpl
                    val outcome = impl.execute(RepositoryLambda(impl, items, entry, null, 6), this)
                    // Any result other than the suspend marker counts as completion, and the body
                    // returns Unit.
                    if ((if (outcome != suspended) Unit else outcome) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = first as ValueFlow
                    val handler = second as UiEventHandler
                    val context = captured as Context
                    // The literal 0 is passed through to `ContextCollector` unchanged, and body 26
                    // passes 1 to the same type.
                    val collector = ContextCollector(handler, context, 0)
                    flag = true
                    // Returns only when the flow completes. Each collected value is handled by the
                    // collector.
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    // The channel is turned into a flow so it can be collected like the other
                    // bodies' sources.
                    val events = FlowBuilders.asFlow(second as EventChannel)
                    val consumer = captured as EventConsumer
                    val collector = EventCollector(consumer, scope)
                    flag = true
                    if (events.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val controller: LifecycleGuard
                val outcome: Any?
                if (flag) {
                    // On resume, the guard saved in `first` during the first pass is recovered so
                    // it can be finished.
                    controller = first as LifecycleGuard
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // The guard is finished before a failure is rethrown, so a failed block
                        // does not leave it open.
                        controller.finish()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The parent job is read from the scope's context under `JobKeys.JOB`. The
                    // guard is tied to this job.
                    val parentJob = (first as TaskScope).coroutineContext.get(JobKeys.JOB) as ParentJob?
                    if (parentJob == null) {
                        // A scope with no job in its context ends the body here with null, without
                        // running the block.
                        Errors.illegalState("when[State] methods should have a parent job")
                        return null
                    }
                    // The block runs on this dispatcher, and the guard is built around the
                    // dispatcher's queue and the lifecycle.
                    val dispatcher = PausingExecutor()
                    val lifecycle = second as LifecycleSource
                    val queue = dispatcher.queue
                    controller = LifecycleGuard(lifecycle, queue, parentJob)
                    outcome = try {
                        val block = captured as Function2<Any?, Any?, Any?>
                        // The guard is saved before the call so that both the resumed pass and the
                        // failure path can reach it.
                        first = controller
                        flag = true
                        // `withContext` returns the block's value, which becomes this body's
                        // result after the guard is finished.
                        CoroutineBuilders.withContext(block, dispatcher, this)
                    } catch (e: Throwable) {
                        controller.finish()
                        throw e
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // On success the guard is finished once, on either pass, before the block's value
                // is returned.
                controller.finish()
                return outcome
            }
            6 -> {
                val holder: ResultHolder
                val value: Any?
                if (flag) {
                    // The holder comes from `first` on resume because the first pass copied it
                    // there from `second`.
                    holder = first as ResultHolder
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    holder = second as ResultHolder
                    val supplier = captured as SuspendSupplier
                    first = holder
                    flag = true
                    value = supplier.get(this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // The supplier's value is written to the holder only after it is produced. A
                // failure leaves the holder unchanged.
                holder.value = value
                return Unit
            }
            7 -> {
                val viewModel = first as PrivacyCenterMainViewModel
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    // On resume the use case result arrives wrapped in `Outcome` and is unwrapped,
                    // so both passes test the same shape below.
                    outcome = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val useCase: UpdateCountryRegionUseCase = PrivacyCenterMainViewModel.getUpdateCountryRegionUseCase(viewModel)
                    // `second` is the selection sent to the use case, and `third` is the selection
                    // whose country code goes into the effects.
                    val region = second as CountrySelection
                    flag = true
                    outcome = useCase.execute(region, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val selection = captured as CountrySelection
                // Success path. The result is cast to `CountryUpdateResult`, logged, and the UI
                // state is reduced before one of three effects is chosen.
                if (outcome !is OutcomeFailure) {
                    val update = outcome as CountryUpdateResult
                    val logger = PrivacyCenterMainViewModel.getLogger(viewModel)
                    val iso = update.iso
                    val needsTos = update.needsTos
                    logger.debug(
                        "PrivacyCenterMainVM",
                        "confirmCountryChange() - Success: iso=" + iso + ", needsTos=" + needsTos
                            + ", hasDifferentConsents=" + update.hasDifferentConsents
                    )
                    PrivacyCenterMainViewModel.updateUiState(viewModel, PrivacyStateReducer(8))
                    // `needsTos` is checked first, so a result that needs both terms and a consent
                    // update only sends the terms effect with `true`.
                    if (needsTos) {
                        val code = selection.country.code
                        PrivacyCenterMainViewModel.sendEffect(viewModel, CountryChangeEffect(true, code))
                    } else if (update.requiresConsentUpdate) {
                        val code = selection.country.code
                        PrivacyCenterMainViewModel.sendEffect(viewModel, CountryChangeEffect(false, code))
                    } else {
                        // With neither flag set, consents are reloaded before the plain changed
                        // effect is sent.
                        PrivacyCenterMainViewModel.reloadConsents(viewModel)
                        PrivacyCenterMainViewModel.sendEffect(viewModel, CountryChangedEffect())
                    }
                }
                // The failure branch depends on `Outcome.failureOf` returning a throwable. It logs
                // the error, reduces the state with 9 and sends the failure effect.
                val error = Outcome.failureOf(outcome)
                if (error != null) {
                    PrivacyCenterMainViewModel.getLogger(viewModel)
                        .error("PrivacyCenterMainVM", "confirmCountryChange() - Failed to update country", error)
                    PrivacyCenterMainViewModel.updateUiState(viewModel, PrivacyStateReducer(9))
                    PrivacyCenterMainViewModel.sendEffect(viewModel, CountryChangeFailedEffect())
                }
                return Unit
            }
            8 -> {
                val request = second as ImageRequestSpec
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val mainDispatcher = MainDispatchers.dispatcher.immediate
                    val loader = captured as ImageLoaderService
                    // The load is started on the immediate main dispatcher with the loader and the
                    // request, and its job is kept so the body can await it.
                    val job = CoroutineBuilders.launch(scope, mainDispatcher, ImageLoadLambda(loader, request, null, 1), 2)
                    val target = request.target
                    if (target is ViewImageTarget) {
                        // For a view target, the request currently tied to that view is disposed
                        // after the new load has been launched.
                        ViewRequests.of(target.view).dispose()
                    }
                    flag = true
                    // The awaited value, or the suspend marker, is returned directly, so no
                    // separate suspend check is needed.
                    outcome = job.await(this)
                }
                return outcome
            }
            9 -> {
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    outcome = Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val action = second as ScopedAction
                    val input = captured as ActionInput
                    flag = true
                    // The action's return value is not inspected. This pass always reports
                    // suspension, and the resumed pass returns Unit.
                    action.invoke(scope, input, this)
                    outcome = suspended
                }
                return outcome
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel = first as RouteDetailViewModel
                val routeId = second as String
                val origin = captured as RouteOrigin
                // Sends the route detail event straight away. This body has no suspension point
                // and uses `flag` as the third event argument.
                viewModel.onEvent(RouteDetailEvent(routeId, origin, flag))
                return Unit
            }
            11 -> {
                val viewModel = second as RouteDetailViewModel
                // Both passes turn a thrown error into `OutcomeFailure`, so a failed lookup ends
                // with `type` set to null rather than an exception.
                val fetched: Any? = if (flag) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val routeId = captured as String
                    try {
                        val useCase: GetActivityTypeUseCase = RouteDetailViewModel.getGetActivityTypeUseCase(viewModel)
                        first = null
                        flag = true
                        val repository = useCase.repository as RoutesRepositoryImpl
                        // The activity type for the route is looked up on the IO dispatcher
                        // through the repository.
                        val loaded = CoroutineBuilders.withContext(ActivityTypeLookup(null, repository, routeId), IoDispatcher.INSTANCE, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                val outcome: Any? = if (fetched is OutcomeFailure) {
                    fetched
                } else {
                    try {
                        // A value that is not an `ActivityType` is also turned into
                        // `OutcomeFailure` by the failed cast.
                        fetched as ActivityType
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                // A type that loaded is written only when the UI state has no activity type yet,
                // so an existing one is never replaced.
                val type = (if (outcome is OutcomeFailure) null else outcome) as ActivityType?
                if (type != null
                    && ((RouteDetailViewModel.getUiState(viewModel) as AtomicState).value as RouteDetailUiState).activityType == null
                ) {
                    val uiState = RouteDetailViewModel.getUiState(viewModel)
                    // Compare-and-set loop: the current state is read again and the copy rebuilt
                    // until no other writer has changed the state in between.
                    do {
                        val state = uiState as AtomicState
                        val current = state.value
                    } while (!state.compareAndSet(current, RouteDetailUiState.copyOf(current as RouteDetailUiState, null, type, false, 251)))
                }
                return Unit
            }
            12 -> {
                val viewModel = second as RouteDetailViewModel
                // A failure to clear the route is ignored.
                if (flag) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val useCase: ClearUserRouteUseCase = RouteDetailViewModel.getClearUserRouteUseCase(viewModel)
                        first = null
                        flag = true
                        // Clearing the user route can suspend. A thrown error from it is swallowed
                        // by the surrounding catch.
                        val cleared = useCase.repository.clearUserRoute(this)
                        if ((if (cleared != suspended) Unit else cleared) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                    }
                }
                // Tracking and navigation run whether or not the route was cleared.
                RouteDetailViewModel.getAnalytics(viewModel)
                    .trackEvent("route_cancel", mapOf("category" to "record_workout"))
                val navigation = RouteDetailViewModel.getNavigation(viewModel)
                val activityType = (captured as RouteDetailUiState).activityType
                // The activity type id comes from the captured UI state. With no activity type,
                // the route is built with a null id.
                val ref: LinkEntityRef? = if (activityType != null) (activityType as ActivityTypeImpl).getRef() else null
                val activityTypeId = ref?.id
                val route = RecordWorkoutRoute(null, activityTypeId)
                navigation.navigator.navigate(route)
                return Unit
            }
            13 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val effects = (first as RouteFiltersViewModel).effects
                    val onApply = second as Function1<Any?, Any?>
                    val onDismiss = captured as Function0<Any?>
                    // Apply and dismiss callbacks are handed to the collector with the literal 11,
                    // and body 15 passes 12 to the same type.
                    val collector = FlowCollectorLambda(onApply, onDismiss, 11)
                    flag = true
                    if (effects.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                // Reached only if collection of the effects flow ever returns.
                Unreachable.fail()
                return null
            }
            14 -> {
                val pager = captured as PagerStateHolder
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    var page = 0
                    // Example: tabs [A, B, C] with C selected gives page 2. A selection missing
                    // from the list gives -1, which keeps page 0.
                    val indexOf = (first as List<*>).indexOf((second as TabSelection).selected)
                    if (indexOf >= 0) {
                        page = indexOf
                    }
                    // Animates only when the pager is on another page and no scroll is in
                    // progress, so a scroll already under way is not interrupted.
                    if (pager.currentPage() != page && !pager.scroll.isInProgress()) {
                        flag = true
                        if (PagerStateHolder.animateToPage(pager, page, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            15 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val effects = (first as RoutesListViewModel).effects
                    val onEffect = captured as Function1<Any?, Any?>
                    val state = second as MutableReadableState
                    // The state is passed to the collector along with the callback, so each
                    // collected effect can use both.
                    val collector = FlowCollectorLambda(onEffect, state, 12)
                    flag = true
                    if (effects.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                Unreachable.fail()
                return null
            }
            16 -> {
                val deferred: CompletableResult
                val produced: Any?
                if (flag) {
                    // On resume, the completion target saved in `first` is recovered.
                    deferred = first as CompletableResult
                    produced = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // A failure from the block becomes an `OutcomeFailure` value instead of
                        // escaping, so this body always returns Unit.
                        OutcomeFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val target = second as CompletableResultImpl
                    val block = captured as Function2<Any?, Any?, Any?>
                    deferred = target
                    produced = try {
                        // The target is saved before the block runs so the resumed pass can
                        // complete it.
                        first = target
                        flag = true
                        val value = block.invoke(scope, this)
                        if (value == suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                val error = Outcome.failureOf(produced)
                val job = deferred as CompletableResultImpl
                if (error == null) {
                    // A successful value completes the target directly. A failure completes it
                    // with `ExceptionalCompletion` carrying the error.
                    job.completeWith(produced)
                } else {
                    job.completeWith(ExceptionalCompletion(false, error))
                }
                return Unit
            }
            17 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as DragScope
                    val block = second as SuspendBlock
                    val controller = captured as DragController
                    // The drag scope and controller are wrapped in one adapter, and that adapter
                    // is the receiver the block runs on.
                    val adapter = ScopeAdapter(scope, controller, 3)
                    flag = true
                    if (block.invoke(adapter, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val outer = first as OuterScope
                    val controller = second as DragController
                    // The outer scope is set on the controller before the block starts, so the
                    // block runs with it already in place.
                    controller.activeScope = outer
                    val block = captured as Function2<Any?, Any?, Any?>
                    val dragScope = controller.dragScope
                    flag = true
                    if (block.invoke(dragScope, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            19 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val state = second as ReadableState
                    // Reads of the state are turned into a flow of changes, and each change is
                    // handed to the collector with the animation target and scope.
                    val changes = Flows.fromSnapshot(StateReader(state, 2))
                    val target = captured as AnimationTarget
                    val collector = FlowCollectorLambda(target, scope, 13)
                    flag = true
                    if (changes.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            20 -> {
                val response: Any? = if (flag) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // Every failure, whether from the load or a rethrow on resume, is turned
                        // into `OutcomeFailure` and ends as a null result.
                        OutcomeFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context = (second as ShareArtworkLoaderImpl).context
                    val url = captured as String
                    try {
                        val builder = ImageRequestBuilder(context)
                        builder.data = url
                        // Hardware allocation is turned off for this request before it is built.
                        builder.allowHardware = false
                        val request = builder.build()
                        val loader = Images.loaderFor(context)
                        first = null
                        flag = true
                        val loaded = loader.execute(request, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                val bitmap: Any? = if (response is OutcomeFailure) {
                    response
                } else {
                    try {
                        // Only a `BitmapDrawable` gives a bitmap. Any other drawable type, or
                        // none, gives null.
                        val drawable: Drawable? = (response as ImageLoadResult).getDrawable()
                        val bitmapDrawable = if (drawable is BitmapDrawable) drawable else null
                        if (bitmapDrawable != null) bitmapDrawable.bitmap else null
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                // Callers get the bitmap or null, never an exception.
                return if (bitmap !is OutcomeFailure) bitmap else null
            }
            21 -> {
                ResultChecks.throwOnFailure(result)
                val context = (second as ShareCardWriterImpl).context
                // Here `flag` is the captured PNG choice, not a resume mark, so the body runs
                // straight through.
                val isPng = flag
                val bitmap = captured as Bitmap
                val uri: Any? = try {
                    val cacheDir = context.cacheDir
                    val imagesDir = File(cacheDir, "images")
                    // The result of `mkdirs` is ignored. If the directory cannot be created,
                    // opening the file fails and the catch below turns that into a failure value.
                    imagesDir.mkdirs()
                    val timestamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", Date())
                    val extension = if (isPng) "png" else "jpg"
                    val uuid = UUID.randomUUID().toString()
                    val suffix = TextShortener.firstChars(8, uuid)
                    // The name is the timestamp in yyyy-MM-dd_HH-mm-ss form, a dash, the first
                    // characters of a random UUID as given by `TextShortener.firstChars`, and png
                    // or jpg. The random part keeps two cards written in the same second from
                    // sharing a name.
                    val fileName = "$timestamp-$suffix.$extension"
                    val file = File(imagesDir, fileName)
                    FileOutputStream(file).use { stream ->
                        if (isPng) {
                            // Android ignores the quality value for lossless PNG. JPEG output uses
                            // quality 90.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        }
                        stream.flush()
                    }
                    // The authority is the package name plus `.fileprovider`, and it must match a
                    // provider declared for the app, or the call throws.
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file).toString()
                } catch (e: Throwable) {
                    OutcomeFailure(e)
                }
                // Failures are returned inside `Outcome` as `OutcomeFailure`, so callers get a
                // value rather than an exception.
                return Outcome(uri)
            }
            22 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as TaskScope
                    val channel = second as EventChannel
                    // The block receives the scope and channel together as one `ChannelScope`.
                    val channelScope = ChannelScope(scope, channel)
                    val block = captured as Function2<Any?, Any?, Any?>
                    flag = true
                    if (block.invoke(channelScope, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            23 -> {
                val story = second as ActivityStoryImpl
                val viewModel = first as StoryDetailViewModel
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    // On resume the repository result arrives wrapped in `Outcome` and is
                    // unwrapped, as in body 7.
                    outcome = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = StoryDetailViewModel.getStoryRepository(viewModel)
                    flag = true
                    outcome = repository.delete(story, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val storyContext = captured as StoryContext
                // Analytics and the deleted effect run only on success. A failed delete ends the
                // body silently.
                if (outcome !is OutcomeFailure) {
                    StoryDetailViewModel.getAnalytics(viewModel).trackStoryDeleted(story, StoryDetailViewModel.getSource(viewModel))
                    val origin = storyContext.origin
                    StoryDetailViewModel.sendEffect(viewModel, StoryDeletedEffect(origin))
                }
                return Unit
            }
            24 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val outer = first as GestureLambda
                    val item = second as GestureItem
                    val timestamp = (captured as GestureEvent).timestamp
                    flag = true
                    val scope = outer.scope
                    val state = outer.state
                    val offset = outer.offset
                    // A new gesture body is built from the outer body's scope, state and offset,
                    // with this instance as its completion. It is given the item and event
                    // timestamp and then run directly.
                    val inner = GestureLambda(scope, state, offset, this)
                    inner.item = item
                    inner.timestamp = timestamp
                    if (inner.invokeSuspend(Unit) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            25 -> {
                var transitionState = captured as TransitionStateBase
                val mutex: SuspendMutex
                if (flag) {
                    // On resume the state and mutex come back from `second` and `first`, where the
                    // first pass saved them before locking.
                    transitionState = second as TransitionStateBase
                    mutex = first as SuspendMutex
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val seekable = transitionState as SeekableState
                    val observer = seekable.observer
                    if (observer != null) {
                        // When an observer is present, reads of the seekable state are registered
                        // with `TransitionCallbacks.onChanged` and `recalculateDuration` before
                        // the lock is taken.
                        observer.observeReads(seekable, TransitionCallbacks.onChanged, seekable.recalculateDuration)
                    }
                    mutex = seekable.mutex
                    first = mutex
                    second = transitionState
                    flag = true
                    // Waits for the transition's own mutex, so this update is serialised with
                    // other holders of that mutex.
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                }
                try {
                    val seekable = transitionState as SeekableState
                    // Under the lock, `current` is set to the target value and any waiting
                    // continuation is resumed with that same value and then cleared, so it is
                    // resumed once.
                    seekable.current = seekable.target.value
                    val waiting = seekable.awaitingContinuation
                    if (waiting != null) {
                        waiting.resumeWith(seekable.target.value)
                    }
                    seekable.awaitingContinuation = null
                } finally {
                    // Unlocked in `finally`, so an exception while updating the state still
                    // releases the mutex.
                    mutex.unlock(null)
                }
                return Unit
            }
            26 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val effects = (first as WorkoutPhotosViewModel).effects
                    val handler = second as UiEventHandler
                    val context = captured as Context
                    val collector = ContextCollector(handler, context, 1)
                    flag = true
                    if (effects.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                Unreachable.fail()
                return null
            }
            27 -> {
                val viewModel = first as WorkoutShareViewModel
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val effects = viewModel.effects
                    val state = second as MutableReadableState
                    val selected = captured as MutableReadableState
                    // The collector gets the view model and both state holders, so each effect can
                    // update them.
                    val collector = ShareEffectCollector(viewModel, state, selected)
                    flag = true
                    if (effects.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                Unreachable.fail()
                return null
            }
            28 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val effects = (first as WorkoutShareV2ViewModel).effects
                    val pager = second as PagerStateHolder
                    val sheet = captured as SheetController
                    // The pager and sheet controller are handed to the collector with the literal
                    // 16.
                    val collector = FlowCollectorLambda(pager, sheet, 16)
                    flag = true
                    if (effects.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                Unreachable.fail()
                return null
            }
            else -> {
                // Body 29, also used for any id without its own branch: it saves the rendered card
                // and then shares it.
                val card = second as RenderedCard
                val template = card.template
                val viewModel = first as WorkoutShareV2ViewModel
                val outcome: Any?
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                    // On resume the save result arrives wrapped in `Outcome` and is unwrapped.
                    outcome = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val image = card.bitmap
                    val background = template.getBackground()
                    // The image is saved with transparency only when the template background is
                    // `CardBackground.TRANSPARENT`.
                    val transparent = background == CardBackground.TRANSPARENT
                    flag = true
                    outcome = WorkoutShareV2ViewModel.saveCard(viewModel, image, transparent, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val workout = captured as SharedWorkout
                if (outcome !is OutcomeFailure) {
                    // A successful save returns the content URI string that is placed in the share
                    // content.
                    val uri = outcome as String
                    val formats = WorkoutShareV2ViewModel.getTextFormats(viewModel)
                    val title = workout.title
                    val brandName = formats.brandName
                    // A title that is not blank uses the titled format with the title and brand
                    // name. A null or blank title uses the default format with the brand name
                    // alone.
                    val message = if (title != null && !title.isBlank()) {
                        String.format(formats.titledFormat, title, brandName)
                    } else {
                        String.format(formats.defaultFormat, brandName)
                    }
                    val buildShareUrl: BuildShareUrlUseCase = WorkoutShareV2ViewModel.getBuildShareUrlUseCase(viewModel)
                    val rawWorkoutId = workout.workoutId
                    // A blank workout id becomes null, and then no share URL is built.
                    val workoutId = if (rawWorkoutId.isBlank()) null else rawWorkoutId
                    val shareUrl = if (workoutId != null) buildShareUrl.urlService.buildShareUrl(workoutId) else null
                    val templateId = template.getTemplateId()
                    val input = WorkoutShareV2ViewModel.getInput(viewModel)
                    val source = input.source
                    val description = workout.description
                    val content = ShareContent(uri, message, shareUrl, "workout_share", templateId, source, description)
                    WorkoutShareV2ViewModel.sendEffect(viewModel, ShareEffect(content))
                    val currentState = WorkoutShareV2ViewModel.getCurrentState(viewModel)
                    // After the share effect is sent, the state is replaced with an updated copy,
                    // but only if a current state exists.
                    if (currentState != null) {
                        val stateFlow = WorkoutShareV2ViewModel.getStateFlow(viewModel)
                        val updated = ShareUiState.copyOf(currentState, null, 0, null, false, 23)
                        val state = stateFlow as AtomicState
                        state.update(null, updated)
                    }
                }
                val error = Outcome.failureOf(outcome)
                // A failed save is passed to the view model's error handler, and no share effect
                // is sent.
                if (error != null) {
                    WorkoutShareV2ViewModel.handleError(viewModel, error)
                }
                return Unit
            }
        }
    }
}
