/*
 * Packs many unrelated suspend bodies into one suspend function object. A one-byte kind picks the
 * branch that invoke runs, and four untyped slots hold the values that branch captured. Each
 * constructor fills the slots in its own order and sets the kind, so every branch must read its
 * slots by the same positions and cast them back. Some branches also use the receiver passed to
 * invoke, such as a scope, a callback, a channel result or a sharing command, while others ignore
 * it. Branches share no state with each other; each call reads only its own slots and the
 * receiver.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.ScrollCaptureSession
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.pelritor.routes.data.RoutesRepositoryImpl
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.pelritor.workout.share.data.service.ShareImageExporterImpl
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.route.RouteImpl
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.core.android.internal.toLocalDateTime

// Suspend bodies used by several screens; `kind` selects the body that runs.
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda private constructor(
    private val kind: Byte,
    private val slotM: Any?,
    private val slotN: Any?,
    private val slotO: Any?,
    private val slotP: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds the kind 5 body: the task goes into slotP and its parameter into slotM. The
     * completion argument is not stored.
     */
    constructor(task: CoroutineTask, param: Any?, completion: Continuation<*>?) :
        this(5, param, null, null, task)

    /**
     * Fills only slotO with the reference and slotP with the captured value, leaving slotM and
     * slotN null. This fits branches such as 8 and 10, which read slotO as a reference and never
     * read slotM or slotN.
     */
    constructor(stateRef: Ref.ObjectRef<Any?>, captured: Any?, completion: Continuation<*>?, kind: Byte) :
        this(kind, null, null, stateRef, captured)

    /**
     * Puts the three values into slotN, slotO and slotP and leaves slotM null. This suits branches
     * that read only those three slots, such as 0, 11, 12, 13 and 14.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Byte) :
        this(kind, null, first, second, third)

    /**
     * Stores the four values in slot order M, N, O, P.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Byte) :
        this(kind, first, second, third, fourth)

    /**
     * Builds kind 17 with its own slot order: scrollPosition goes to slotM, onChange to slotN,
     * items to slotO and state to slotP. This matches the casts in branch 17.
     */
    constructor(
        scrollPosition: ScrollPosition,
        items: List<*>,
        state: RoutesListState,
        onChange: Function1<*, *>,
        completion: Continuation<*>?,
    ) : this(17, scrollPosition, onChange, items, state)

    /**
     * Dispatches on kind. Any value outside 0..21, including negative bytes, falls to the workout
     * share export in the else branch. Most branches finish with Unit, but 0, 12 and 20 return the
     * value of their last call as the result of invoke.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val scope = receiver as HandlerScope
                val callback = slotN as Function1<*, *>
                val source = slotO as HandlerSource
                val state = slotP as HandlerState
                // The receiver is used as the scope here, and whatever this call returns becomes
                // the result of invoke.
                awaitForever(CoroutineBlock(scope, callback, source, state, null, 0))
            }
            1 -> {
                val state = slotN as AnchoredValueState
                // Moving to the value already held does nothing: the move does not run and the
                // change callback is not called.
                if (slotM == state.valueState.value) {
                    return Unit
                }
                // The spec and the callback are read from State when this runs, so the latest
                // values are used rather than those present when the body was built.
                val spec = (slotO as State<*>).value as TransitionSpec
                state.moveTo(slotM, spec)
                // The callback may be null. When it is set, it receives the state's current value
                // only after moveTo has returned.
                val onValueChange = (slotP as State<*>).value as Function1<Any?, Any?>?
                if (onValueChange != null) {
                    onValueChange.invoke(state.currentValue())
                }
                Unit
            }
            2 -> {
                val events = (slotM as DownloadCoordinator).events
                val fileName = slotN as String
                // The name passed on is rebuilt from fileName by two nested string helper calls
                // plus a dot-joined suffix taken from fileName. slotO and slotP fill the other two
                // fields unchanged.
                val file = DownloadedFile(
                    StringsKt.c0(StringsKt.c0(fileName, "_"), "_") + ("." + StringsKt.Y(fileName, ".")),
                    slotO as String,
                    slotP as String,
                )
                events.post(FileEvent(file))
                Unit
            }
            3 -> {
                val callback = slotP as RenderCallback
                val extras = slotO as Map<*, *>
                val controller = slotM as RenderController
                // There are two paths. If a bitmap source exists and yields a bitmap, RenderBlock
                // gets that bitmap. Otherwise (no source, a failed load or a null result)
                // LaunchBlock runs without one. Both are launched on Main in the controller's
                // scope and are not awaited, so invoke returns before the render work is done.
                val source = controller.bitmapSource
                if (source != null) {
                    // getOrNull turns a failed load into null, which sends control to the fallback
                    // launch below.
                    val bitmap: Bitmap? = source.loadBitmap().getOrNull()
                    if (bitmap != null) {
                        val layout = slotN as ExposureLayout
                        controller.scope.launch(
                            Dispatchers.Main,
                            block = RenderBlock(layout, bitmap, controller, extras, callback, null, 1),
                        )
                        return Unit
                    }
                }
                val layout = slotN as ExposureLayout
                controller.scope.launch(
                    Dispatchers.Main,
                    block = LaunchBlock(controller, layout, extras, callback, null, 0),
                )
                Unit
            }
            4 -> {
                val handler = slotM as ScrollCaptureHandler
                val session = slotN as ScrollCaptureSession
                val captureArea = slotO as Rect
                // Copies the edges one for one into a Compose IntRect. For example, Rect(0, 100,
                // 1080, 500) becomes IntRect(0, 100, 1080, 500).
                val area = IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
                val result = handler.captureImage(session, area)
                (slotP as Consumer<Rect>).accept(result.toAndroidRect())
                Unit
            }
            5 -> {
                val task = slotP as CoroutineTask
                val result = Ref.ObjectRef<Any?>()
                val error = Ref.ObjectRef<Any?>()
                // onPreExecute runs in the caller's context before the switch. The work then runs
                // on the task's dispatcher inside CoroutineBlock, which fills either the result
                // reference or the error reference.
                task.onPreExecute()
                val taskDispatcher = task.taskDispatcher
                withContext(taskDispatcher, CoroutineBlock(result, task, slotM, error, null))
                // A non-null error sends control to onError and skips onSuccess. Either callback
                // runs after withContext returns to the caller's context.
                val exception = error.element as Exception?
                if (exception != null) {
                    task.onError(exception)
                } else {
                    task.onSuccess(result.element)
                }
                // setRunning(false) comes after the callbacks and is not in a finally block, so it
                // runs only when withContext returns normally.
                task.setRunning(false)
                Unit
            }
            6 -> {
                val dispatcher = (slotM as ConversationHandler).dispatcher
                val message = slotN as MessageDto
                val conversationId = slotO as String
                val timestamp = (slotP as MessageEvent).timestamp
                // The message type string is matched against each MessageType's type field. If
                // nothing matches, type is null; the role lookup below behaves the same way.
                val type = MessageType.values().firstOrNull { it.type == message.type }
                val content = message.content
                val authorType = message.authorType
                val details = message.details
                val displayName = details.displayName
                val avatarUrl = details.avatarUrl
                val role = AuthorRole.values().firstOrNull { it.value == authorType }
                // Business authors take their time from the event timestamp. Every other author,
                // including one whose role did not match, takes it from details.receivedAt.
                val time = if (AuthorRole.BUSINESS.value == authorType) {
                    timestamp.toLocalDateTime()
                } else {
                    details.receivedAt.toLocalDateTime()
                }
                val metadata = details.metadata
                // A missing start or end becomes 0L.
                val start = details.start ?: 0L
                val end = details.end ?: 0L
                val received = ConversationMessage(
                    conversationId, type, content, displayName, avatarUrl, role, time, metadata, start, end,
                )
                dispatcher.dispatch(MessageReceived(received))
                Unit
            }
            7 -> {
                val dispatcher = (slotM as ConversationHandler).dispatcher
                val id = slotN as String
                val payload = slotO as ConversationPayload
                val properties = slotP as Map<*, *>
                dispatcher.dispatch(ConversationAction(id, payload, properties))
                Unit
            }
            8 -> {
                // The receiver is the update callback. The loop first checks whatever state the
                // reference already holds, then waits on the channel for each next state.
                val stateRef = slotO as Ref.ObjectRef<Any?>
                val onUpdate = receiver as Function1<Any?, Any?>
                while (true) {
                    val state = stateRef.element
                    // A finished or closed state ends the loop before the callback is called.
                    if (state is SessionFinished || state is SessionClosed) {
                        return Unit
                    }
                    (state as? SessionUpdate)?.let { onUpdate(it) }
                    val states = (slotP as StateSession).states ?: return Unit
                    // A null channel ends the loop, as no further state can arrive.
                    stateRef.element = states.receive() as SessionState?
                }
            }
            9 -> {
                // coveringRects maps each view found drawn over the layout to its overlap rect. It
                // is reused across runs, so views from a previous run keep their entries.
                val coveringRects = slotO as LinkedHashMap<View, Rect>
                val layout = slotN as ExposureLayout
                // The flag is cleared before measuring, whichever path below is taken.
                layout.needsExposureUpdate = false
                var root: ViewGroup = layout
                // If tracking is off or the layout has zero width or height, the walk is skipped,
                // exposureRect is emptied and root stays the layout itself.
                if (layout.trackingEnabled && layout.width > 0 && layout.height > 0) {
                    val containers = slotP as LinkedHashMap<ViewGroup, Rect>
                    val startTime = System.currentTimeMillis()
                    var group: ViewGroup? = root.parent as? ViewGroup
                    if (layout.alpha > 0.0f) {
                        // The global visible rect comes back in window coordinates, and
                        // subtracting the global offset turns it into layout-local coordinates.
                        // For example, visible (0, 400, 1080, 900) with offset (0, 400) becomes
                        // (0, 0, 1080, 500).
                        val visible = layout.getGlobalVisibleRect(layout.exposureRect, layout.offset)
                        val rect = layout.exposureRect
                        if (visible) {
                            rect.offset(-layout.offset.x, -layout.offset.y)
                        } else {
                            rect.setEmpty()
                        }
                        if (!visible) {
                            group = null
                        }
                    } else {
                        group = null
                    }
                    // Walk up the view tree and record the views drawn over this layout.
                    walk@ while (group != null) {
                        val container: ViewGroup = group
                        containers.clear()
                        // If a container is hidden or fully transparent, or the coordinate shift
                        // throws, control drops to the reset below. The layout is then treated as
                        // not exposed.
                        if (container.visibility == View.VISIBLE && !(container.alpha <= 0.0f)) {
                            val offsetResult = runCatching {
                                // Shifts exposureRect from root's coordinates into the
                                // container's. Because root moves up one level each pass, the rect
                                // always stays in the current container's space.
                                container.offsetDescendantRectToMyCoords(root, layout.exposureRect)
                            }
                            if (offsetResult.isSuccess) {
                                var selfIndex = -1
                                // Children are scanned from the last index, which draws on top,
                                // downward. selfIndex starts at -1, so every child counts until
                                // root is met. After that, lower-index siblings count only if
                                // their Z is higher than root's.
                                for (i in container.childCount - 1 downTo 0) {
                                    val child = container.getChildAt(i) ?: continue
                                    val overlaps = runCatching {
                                        if (ViewCompat.getZ(child) > ViewCompat.getZ(root) || i > selfIndex) {
                                            val exposure = layout.exposureRect
                                            val hitRect = layout.tmpRect
                                            child.getHitRect(hitRect)
                                            // intersect changes tmpRect to the overlap in
                                            // container coordinates and returns false when there
                                            // is none. An exception while testing also counts as
                                            // no overlap.
                                            hitRect.intersect(exposure)
                                        } else {
                                            false
                                        }
                                    }.getOrDefault(false)
                                    if (!overlaps) {
                                        continue
                                    }
                                    // Root itself is not recorded as covering; its index only
                                    // limits which of the siblings scanned after it can cover it.
                                    if (child == root) {
                                        selfIndex = i
                                    } else if (child.visibility == View.VISIBLE && !(child.alpha <= 0.0f)) {
                                        // Child groups that have children go into containers with
                                        // their overlap rect for the check below, not into
                                        // coveringRects.
                                        if (child is ViewGroup && child.childCount > 0) {
                                            containers[child] = Rect(layout.tmpRect)
                                        } else {
                                            // A leaf view that draws nothing and has no visible
                                            // background or foreground cannot hide the layout, so
                                            // it is skipped.
                                            if (child.willNotDraw()) {
                                                val background = child.background
                                                if (background == null || !background.isVisible || background.alpha <= 0) {
                                                    val foreground = child.foreground
                                                    if (foreground == null || !foreground.isVisible || foreground.alpha <= 0) {
                                                        continue
                                                    }
                                                }
                                            }
                                            // An existing Rect for the view is updated in place;
                                            // otherwise a new copy of the overlap is stored.
                                            var rect = coveringRects[child]
                                            if (rect != null) {
                                                rect.set(layout.tmpRect)
                                            } else {
                                                rect = Rect(layout.tmpRect)
                                            }
                                            coveringRects[child] = rect
                                            // When a single leaf's overlap contains the whole
                                            // exposure rect, the layout is fully hidden. The walk
                                            // stops with root set to this container.
                                            if (layout.tmpRect.contains(layout.exposureRect)) {
                                                root = container
                                                break@walk
                                            }
                                        }
                                    }
                                }
                                root = container
                                var fullyCovered = false
                                // A child group counts as fully covering only when coversExposure
                                // returns true and its overlap contains the whole exposure rect. A
                                // full cover stops the walk.
                                for ((key, value) in containers) {
                                    val contains = value.contains(layout.exposureRect)
                                    if (coversExposure(key, value, coveringRects, container, layout.tmpRect) && contains) {
                                        fullyCovered = true
                                        break
                                    }
                                }
                                if (fullyCovered) {
                                    break@walk
                                }
                                // The walk goes up one level and ends when the parent is not a
                                // ViewGroup.
                                group = root.parent as? ViewGroup
                                continue@walk
                            }
                        }
                        // This is reached only for a hidden container or a failed coordinate
                        // shift: every recorded cover is dropped and the exposure is emptied.
                        coveringRects.clear()
                        layout.exposureRect.setEmpty()
                        break
                    }
                    val elapsed = System.currentTimeMillis() - startTime
                    // Walks that take longer than 100 ms are logged along with their duration.
                    if (elapsed > 100L) {
                        logMessage("Tree walk took $elapsed ms")
                    }
                } else {
                    layout.exposureRect.setEmpty()
                }
                val width = layout.width
                // A product of zero or less gives null, and the percentage is then 0.
                val area: Int? = (layout.height * width).takeIf { it > 0 }
                // Percentage of the layout left visible once covering views are taken off.
                val exposurePercent = if (area != null) {
                    val visibleRect = layout.exposureRect
                    val container = root
                    val intersection = Rect()
                    var visibleArea: Int
                    if (visibleRect.isEmpty) {
                        visibleArea = 0
                    } else {
                        val laidOut = LinkedHashMap<View, Rect>()
                        // Each covering view that is still laid out has its rect shifted into
                        // root's coordinates. A view whose shift throws is left out of the
                        // calculation.
                        for ((view, rect) in coveringRects) {
                            if (view.isLaidOut) {
                                val offsetResult = runCatching { container.offsetDescendantRectToMyCoords(view, rect) }
                                if (offsetResult.isSuccess) {
                                    laidOut[view] = rect
                                }
                            }
                        }
                        val sorted = laidOut.values.sortedWith(ComparatorLambda(13))
                        for (cover in sorted) {
                            // A cover at least as tall as the visible rect that straddles its left
                            // or right edge trims that edge. For example, visible (0, 0, 1000,
                            // 500) and cover (0, 0, 300, 500) move left to 300. Covers at least as
                            // wide trim the top and bottom in the same way.
                            if (cover.height() >= visibleRect.height()) {
                                if (cover.left <= visibleRect.left && cover.right >= visibleRect.left) {
                                    visibleRect.left = cover.right
                                }
                                if (cover.right >= visibleRect.right && cover.left <= visibleRect.right) {
                                    visibleRect.right = cover.left
                                }
                            }
                            if (cover.width() >= visibleRect.width()) {
                                if (cover.top <= visibleRect.top && cover.bottom >= visibleRect.top) {
                                    visibleRect.top = cover.bottom
                                }
                                if (cover.bottom >= visibleRect.bottom && cover.top <= visibleRect.bottom) {
                                    visibleRect.bottom = cover.top
                                }
                            }
                        }
                        // For each neighbouring pair in sorted order, the value is the area of the
                        // next rect minus its intersection with the previous one. For example, (0,
                        // 0, 100, 100) followed by (50, 0, 150, 100) gives 10000 - 5000 = 5000,
                        // which is taken off the visible area. intersection is one scratch Rect
                        // shared by every pair.
                        val overlaps = sorted.zipWithNext { previous, next ->
                            (if (next.isEmpty) 0 else next.width() * next.height()) -
                                (if (intersection.setIntersect(previous, next) && !intersection.isEmpty) {
                                    intersection.width() * intersection.height()
                                } else {
                                    0
                                })
                        }
                        visibleArea = if (visibleRect.isEmpty) 0 else visibleRect.height() * visibleRect.width()
                        for (overlap in overlaps) {
                            visibleArea -= overlap
                        }
                    }
                    // Integer percentage: a visible area of 250000 in a 500000 area gives 50.
                    visibleArea * 100 / area
                } else {
                    0
                }
                val exposureRect = layout.exposureRect
                // The tree walk and the arithmetic run on the caller's dispatcher, and only the
                // result is applied on Main through ExposureUpdateBlock.
                withContext(
                    Dispatchers.Main,
                    ExposureUpdateBlock(layout, coveringRects, exposurePercent, exposureRect, null),
                )
                Unit
            }
            10 -> {
                // Keeps the latest value and emits it once the channel closes.
                val result = receiver as ChannelResult<Any?>
                // lastValue holds the latest value received, FlowSymbols.NULL when that value was
                // null, and FlowSymbols.DONE after close. A plain null means nothing has arrived
                // yet.
                val lastValue = slotO as Ref.ObjectRef<Any?>
                val downstream = slotP as FlowCollector<Any?>
                result
                    .onSuccess { lastValue.element = it }
                    .onFailure { cause ->
                        cause?.let { throw it }
                        val pending = lastValue.element
                        if (pending != null) {
                            downstream.emit(if (pending === FlowSymbols.NULL) null else pending)
                        }
                        lastValue.element = FlowSymbols.DONE
                    }
                Unit
            }
            11 -> {
                val shared = slotO as MutableSharedFlow<Any?>
                when (receiver as SharingCommand) {
                    // START collects the upstream into the shared flow and suspends until the
                    // upstream completes. STOP does nothing here.
                    SharingCommand.START -> (slotN as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // If slotP is the NO_VALUE marker, the replay cache is cleared; otherwise
                        // slotP is emitted into the shared flow.
                        if (slotP === SharingSymbols.NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(slotP)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val items = (slotN as SelectionState).items
                val uploader = slotO as ItemUploader
                val request = slotP as UploadRequest
                // Upload failures are caught into the Result, which becomes the value of invoke.
                runCatching { uploader.upload(request.destination, items) }
            }
            13 -> {
                // When the flag is disabled, the block never runs and no check is made.
                if (!(slotN as FeatureFlag).isEnabled) {
                    return Unit
                }
                val collected = Ref.BooleanRef()
                val block = slotO as suspend (Any?) -> Any?
                val channel = (slotP as ProgressSource).channel as StateChannel
                // The progress flow is wrapped so that collecting it sets the collected flag. If
                // the block returns without collecting, error throws an IllegalStateException with
                // the message below.
                val progress = ObservedFlow(channelAsFlow(channel), FlowHookLambda(1, null, collected))
                block(progress)
                if (!collected.element) {
                    error("You must collect the progress flow")
                }
                Unit
            }
            14 -> {
                val scope = receiver as CoroutineScope
                val dispatcher = Dispatchers.Main.immediate
                val lifecycle = slotN as LifecycleHost
                val stage = slotO as LifecycleStage
                val block = slotP as Function2<*, *, *>
                // Main.immediate does not redispatch when the caller is already on the main
                // thread. The receiver scope is passed on to ContextBlock along with the
                // lifecycle, stage and block.
                withContext(dispatcher, ContextBlock(lifecycle, stage, scope, block, null, 2))
                Unit
            }
            15 -> {
                // The caller's dispatcher is taken from the receiver scope, and the double-bang
                // throws if the context has no interceptor.
                val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = slotN as RoomDatabase
                val transactionElement = TransactionElement(dispatcher)
                val threadLocalElement = database.suspendingTransactionId
                    .asContextElement(System.identityHashCode(transactionElement))
                val context = dispatcher + transactionElement + threadLocalElement
                val continuation = slotO as CancellableContinuation<Any?>
                val transactionBlock = slotP as suspend CoroutineScope.() -> Any?
                continuation.resume(withContext(context, transactionBlock))
                Unit
            }
            16 -> {
                val loadType = slotN as RoutesLoadType
                val tab = slotP as String
                val viewModel = slotO as RoutesListViewModel
                // Only NextPage reads the cursor stored for the tab; every other load type starts
                // from a null ref.
                val firstRef = if (loadType == RoutesLoadType.NextPage) {
                    RoutesListViewModel.getEntityListRefs(viewModel)[tab]
                } else null
                val outcome = runCatching {
                    val useCase = RoutesListViewModel.getRoutesPageUseCase(viewModel)
                    val filter = (RoutesListViewModel.getUiState(viewModel).value as RoutesListState).filter
                    val metric = RoutesListViewModel.getUnitSystemProvider(viewModel).isMetric()
                    (useCase.routesRepository as RoutesRepositoryImpl)
                        .getFilteredRoutes(tab, filter, metric, firstRef) as RoutesPage
                }
                val page = outcome.getOrNull()
                if (page != null) {
                    val isLastPage = page.isLastPage
                    val routes = page.routes
                    val nextRef: EntityListRef? = page.nextRef
                    // The next cursor is stored per tab, and a null cursor is stored when there
                    // are no more pages.
                    RoutesListViewModel.getEntityListRefs(viewModel).put(tab, nextRef)
                    RoutesListViewModel.getUiState(viewModel).update { current ->
                        val state = current as RoutesListState
                        // The tab "bookmarked" updates bookmarkedRoutes; any other tab string
                        // updates allRoutes.
                        if (tab == "bookmarked") {
                            val section = state.bookmarkedRoutes
                            // Ordinals 0 and 1 replace the list and ordinal 2 appends to it. For
                            // example, existing [a, b] plus page [b, c] under ordinal 2 gives [a,
                            // b, c], and the first copy of a repeated id is kept.
                            val existing = when (loadType.ordinal) {
                                0, 1 -> emptyList()
                                2 -> section.items
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val merged = (existing + routes).distinctBy { (it as RouteImpl).h().id }
                            // The end counts as reached when there is no next cursor or the page
                            // says it is the last one.
                            val endReached = nextRef == null || isLastPage
                            state.copy(
                                bookmarkedRoutes = RouteSection(merged, false, false, false, endReached, false, true),
                            )
                        } else {
                            val section = state.allRoutes
                            val existing = when (loadType.ordinal) {
                                0, 1 -> emptyList()
                                2 -> section.items
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val merged = (existing + routes).distinctBy { (it as RouteImpl).h().id }
                            val endReached = nextRef == null || isLastPage
                            state.copy(
                                allRoutes = RouteSection(merged, false, false, false, endReached, false, true),
                            )
                        }
                    }
                    return Unit
                }
                // A failed load keeps the tab's existing items, clears its three loading flags and
                // sets hasError.
                RoutesListViewModel.getUiState(viewModel).update { current ->
                    val state = current as RoutesListState
                    if (tab == "bookmarked") {
                        state.copy(
                            bookmarkedRoutes = state.bookmarkedRoutes.copy(
                                isLoading = false,
                                isRefreshing = false,
                                isLoadingMore = false,
                                hasError = true,
                            ),
                        )
                    } else {
                        state.copy(
                            allRoutes = state.allRoutes.copy(
                                isLoading = false,
                                isRefreshing = false,
                                isLoadingMore = false,
                                hasError = true,
                            ),
                        )
                    }
                }
                Unit
            }
            17 -> {
                val scrollPosition = slotM as ScrollPosition
                // Scroll position values are observed as a snapshot flow with repeats dropped.
                // collect suspends until that flow ends or the caller is cancelled.
                val values = distinctValues(snapshotValues(SnapshotLambda(scrollPosition, 6)))
                val collector = CollectorLambda(slotO as List<*>, slotP as RoutesListState, slotN as Function1<*, *>, 9)
                values.collect(collector)
                Unit
            }
            18 -> {
                val viewModel = slotM as StoryDetailViewModel
                val repository = StoryDetailViewModel.getStoryRepository(viewModel)
                val story = slotN as ActivityStoryImpl
                val text = slotO as String
                val result = repository.createComment(story, text)
                // On a non-null result, the story applied and sent with the event is the one from
                // the draft in slotP, not the value createComment returned. A failure or a null
                // result changes nothing.
                if (result.getOrNull() != null) {
                    val updated = (slotP as CommentDraft).story
                    StoryDetailViewModel.updateStory(viewModel, updated)
                    StoryDetailViewModel.sendEvent(viewModel, CommentAdded(updated))
                }
                Unit
            }
            19 -> {
                val names = slotM as List<String>
                // An empty name list returns at once without running the batch.
                if (names.isEmpty()) {
                    return Unit
                }
                // Entries from slotN are added after the defaults, so they win on any key the two
                // maps share.
                val entries = defaultEntries() + (slotN as Map<String, String>)
                val items = names.map { BatchItem(it) }
                val handler = slotO as Function3<*, *, *, *>
                runBatch(
                    items,
                    handler = handler,
                    entriesProvider = MapLambda(entries, 1),
                    keyProvider = StringLambda(slotP as String, 3),
                )
                Unit
            }
            20 -> {
                val pair = slotO as Pair<*, *>
                val logger = slotN as CaptureLogger
                val view = slotM as View
                // The view's handler looper is preferred, with the main looper as a fallback. If
                // both are null, the failure is logged and invoke returns null.
                val looper = view.handler?.looper ?: Looper.getMainLooper()
                if (looper == null) {
                    logger.log("Unable to get main looper")
                    return null
                }
                val views = slotP as List<*>
                // On the looper's own thread the capture runs directly. Otherwise it switches to
                // Main and the result is cast to CaptureResult.
                if (looper.thread == Thread.currentThread()) {
                    return captureOnCurrentThread(view, pair, views, logger)
                }
                withContext(
                    Dispatchers.Main,
                    LaunchBlock(view, pair, views, slotN as CaptureLogger, null, 5),
                ) as CaptureResult
            }
            21 -> {
                val observer = slotP as LifecycleObserver
                val owner = slotO as LifecycleOwner
                val session = slotN as BoundSession
                val holder = (slotM as Ref.ObjectRef<*>).element as StateHolder?
                if (holder != null) {
                    // The holder, when present, receives a snapshot of the session state before
                    // the session block runs.
                    holder.value = snapshotOf(session.state)
                }
                try {
                    val block = SessionBlock(session, null)
                    val job = jobOf(coroutineContext)
                    // The current job is passed with the session so the block runs under the
                    // caller's job on the session's dispatcher.
                    withContext(session.dispatcher, CoroutineBlock(session, block, job, null, 9))
                } finally {
                    // The observer is removed in finally, so it is removed on normal completion,
                    // on failure and on cancellation.
                    owner.lifecycle.removeObserver(observer)
                }
                Unit
            }
            else -> {
                val viewModel = slotM as WorkoutShareViewModel
                val exporter = WorkoutShareViewModel.exporter(viewModel)
                val filePath = slotN as String
                val content = slotO as ShareContent
                val images = content.images
                val shareText = WorkoutShareViewModel.formatShareText(viewModel, content.summary)
                val imageSize = WorkoutShareViewModel.getImageSize(viewModel)
                // The export uses the view model's image size and the share text formatted from
                // the content summary.
                val result = (exporter as ShareImageExporterImpl).exportImage(filePath, images, shareText, imageSize)
                val target = slotP as ShareTarget
                // Success passes the exported value to onImageExported along with the target, and
                // failure passes the exception to onExportFailed. Each Result triggers only one of
                // the two.
                result.onSuccess { WorkoutShareViewModel.onImageExported(viewModel, target, it) }
                result.exceptionOrNull()?.let { WorkoutShareViewModel.onExportFailed(viewModel, it) }
                Unit
            }
        }
    }
}
