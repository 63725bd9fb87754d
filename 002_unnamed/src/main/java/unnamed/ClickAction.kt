/*
 * Packs many unrelated callbacks into one function object: the tag byte picks a branch in invoke,
 * and that branch casts the captured first and second values and the invoke argument to the types
 * it expects. Because casts are unchecked until a branch runs, pairing a tag with values of the
 * wrong types fails with ClassCastException only at call time. Some branches build further
 * instances of this class: tag 9 creates a tag 10 action for drawing, and tag 23 creates a tag 25
 * action bound to the calling thread. Any tag other than 0 through 28 falls to the final branch.
 */
package unnamed

import android.content.Context
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesDao_Impl
import com.velvadex.android.device.settings.ShoeDetailFragment
import com.velvadex.android.trainingplan.TrainingPlanSessionDao_Impl
import com.velvadex.android.trainingplan.TrainingPlanSessionEntity
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.ua.qualevel.control.shoehome.AtlasShoeData
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import zendesk.messaging.android.internal.conversationscreen.delegates.TypingIndicatorContainerAdapterDelegate
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * The two captured operands are stored as-is; tag is fixed at construction, so behavior never
 * changes for an instance.
 */
class ClickAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val tag: Byte,
) : (Any?) -> Any? {

    /**
     * The leading argument is dropped and the other three are forwarded in the same order.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, tag: Byte) : this(first, second, tag)

    /**
     * The argument order is swapped here: sizeState becomes first and onSizeChanged second, which
     * is what tag 4 casts them to.
     */
    constructor(onSizeChanged: Function1<Any?, Any?>, sizeState: ScrollStateHolder) : this(sizeState, onSizeChanged, 4)

    /**
     * Returns Unit from branches that only act, and the built or delegated value from branches
     * that produce one, such as a disposable, a request copy or a ViewHandlers.
     */
    override fun invoke(input: Any?): Any? =
        when (tag.toInt()) {
            // Adds one block entry covering every route, then a Loading item only when hasFooter
            // is set, then a Retry item in every case.
            0 -> {
                val routesListState = first as RoutesListState
                val onEndScrollApproaching = second as Function1<Any?, Any?>
                val scope = input as ScopeBuilder
                val routes = routesListState.routes
                val keyFactory = TypedValueDecoder(0)
                val count = routes.size
                // A single call registers all routes: the count plus factories and a composable
                // block that all share the same routes list, with the end-scroll callback handed
                // to the composable.
                scope.addEntry(
                    count,
                    RouteItemFactory(keyFactory, routes, 10),
                    RouteItemSource(routes, 5),
                    ComposableBlock(802480018, true, RouteItemComposable(routes, onEndScrollApproaching)),
                )
                if (routesListState.hasFooter) {
                    ScopeBuilder.addDefaultEntry(scope, RouteItem.Loading)
                }
                // Retry is added whether or not hasFooter is set, and after Loading when both
                // appear.
                ScopeBuilder.addDefaultEntry(scope, RouteItem.Retry)
                Unit
            }
            // Returns whatever getSession returns for this workout; the sdk must be the Impl class
            // or the cast throws.
            1 -> {
                val sdk = first as FitnessSessionSdk
                val workoutId = second as String
                (sdk as FitnessSessionSdkImpl).getSession(workoutId, CachePolicy.NETWORK_ONLY)
            }
            2 -> {
                val holder = first as ShapeStateHolder
                val outline = second as ComposeShape
                val shape = input as ComposeShape
                // Both shapes go into one state write, so readers never see a new outline paired
                // with an old shape.
                holder.shapeState.setValue(ShapePair(outline, shape))
                Unit
            }
            3 -> {
                val target = first as DragScrollTarget
                val config = second as DragConfig
                val event = input as DragEvent
                // With reversed set, the direction is -1.0f, so the same drag moves the scroll the
                // opposite way.
                val direction = if (event.reversed) -1.0f else 1.0f
                val offset = event.offset
                // The offset is copied with 0.0f and flag 1 for a horizontal axis or flag 2
                // otherwise, and the copy is multiplied by direction before scrolling.
                target.scrollBy(
                    1,
                    OffsetMath.times(
                        if (config.orientation == ScrollAxis.Horizontal) {
                            OffsetMath.copyOffset(offset, 0.0f, 1)
                        } else {
                            OffsetMath.copyOffset(offset, 0.0f, 2)
                        },
                        direction,
                    ),
                )
                Unit
            }
            4 -> {
                val sizeState = first as ScrollStateHolder
                val onContentHeightChanged = second as Function1<Any?, Any?>
                val coordinates = input as ConfigKey
                // The callback gets only the low 32 bits of the packed value as an Int; for
                // example 0x00000064000000C8 yields 200.
                onContentHeightChanged.invoke((coordinates.getContentHeight() and 0xffffffffL).toInt())
                val contentHeight = coordinates.getContentHeight()
                // The full packed value is stored, so the state holds both halves even though the
                // callback saw only the low one.
                sizeState.setValue(PackedSize(contentHeight))
                Unit
            }
            5 ->
                ShoeDetailFragment.handleShoeData(
                    first as ShoeDetailFragment,
                    second as AtlasShoeData,
                    input as ShoeDetailEvent,
                )
            6 -> {
                val viewModel = first as StoryDetailViewModel
                val comments = second as List<*>
                // Returns a copy of the incoming request whose comment argument is the helper's
                // allComments result; the other arguments are passed as written.
                StoryRequest.copyDefault(
                    input as StoryRequest,
                    null,
                    StoryDetailViewModel.accessCommentHelper(viewModel).allComments(comments),
                    null,
                    0,
                    25,
                )
            }
            7 -> {
                val flow = first as FlowSource
                val config = second as ScrollStateHolder
                // Only builds and returns the disposable for this pair; nothing is registered in
                // this branch.
                SwitchDisposable(flow, config, 5)
            }
            8 -> {
                val cellView = first as TextCellView
                val actionButtonViewData = second as ActionButtonInput
                val handlers = input as ViewHandlers
                // Starts from the incoming handlers and button state, then rebuilds the button
                // state from the view data and the cell's rendering.
                val builder = ViewHandlersBuilder(1)
                builder.primaryHandler = handlers.primaryHandler
                builder.secondaryHandler = handlers.secondaryHandler
                builder.tertiaryHandler = handlers.tertiaryHandler
                val state = handlers.buttonState
                builder.buttonState = state
                val text = actionButtonViewData.text
                val isEnabled = actionButtonViewData.isEnabled
                val rendering = cellView.a
                // Enabled buttons take actionColor and actionTextColor; disabled ones take
                // disabledColor and disabledTextColor.
                val backgroundColor =
                    if (isEnabled) rendering.state.actionColor else rendering.state.disabledColor
                val options = rendering.state
                val textColor = if (isEnabled) options.actionTextColor else options.disabledTextColor
                // loadingColor is the only field carried over from the previous button state; the
                // eighth argument is always false.
                builder.buttonState = ActionButtonState(
                    text,
                    actionButtonViewData.actionId,
                    isEnabled,
                    actionButtonViewData.uri,
                    textColor,
                    backgroundColor,
                    actionButtonViewData.label,
                    false,
                    actionButtonViewData.size,
                    state.loadingColor,
                )
                // These replace the handlers copied from the input, so the result always carries
                // the cell rendering's handlers.
                builder.primaryHandler = cellView.a.primaryHandler
                builder.secondaryHandler = cellView.a.secondaryHandler
                builder.tertiaryHandler = cellView.a.tertiaryHandler
                ViewHandlers(builder)
            }
            9 -> {
                val outlineFactory = first as ItemFactory2
                val colorSource = second as FunctionDelegateWrapper
                val drawCache = input as DrawCache
                // The outline is created from the draw scope's current size and layout direction,
                // and the drawing is registered through drawWith, whose result this branch
                // returns.
                val outline = outlineFactory.create(
                    drawCache.drawScope.getSize(),
                    drawCache.drawScope.getLayoutDirection(),
                    drawCache,
                )
                // The tag 10 action keeps this outline and the color source together for the
                // drawing step.
                val drawAction = ClickAction(outline, colorSource, 10)
                drawCache.drawWith(DrawBlock(9, drawAction))
            }
            10 -> {
                val outline = first as ComposerSetters
                val colorSource = second as FunctionDelegateWrapper
                // The color is read from the delegate each time this runs, so a changed color is
                // picked up on the next draw.
                DrawUtils.drawStyledPath(
                    input as DrawTarget,
                    outline,
                    (colorSource.delegate.invoke() as ColorValues).value,
                )
                Unit
            }
            11 -> {
                val elevationStateFlow = first as ElevationStateFlow
                val widthState = second as ScrollStateHolder
                val size = input as FloatSize
                // Both halves of the packed size are scaled by the flow value; for example 100 by
                // 50 with scale 2 becomes 200 by 100.
                val scale = (elevationStateFlow.getValue() as Number).toFloat()
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale
                // The state is written only when width or height differs from the stored size.
                if (Float.fromBits(((widthState.getValue() as FloatSize).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((widthState.getValue() as FloatSize).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    // Width goes into the high 32 bits and height into the low 32 bits, the same
                    // layout the reads above decode.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    widthState.setValue(FloatSize(packed))
                }
                Unit
            }
            12 -> {
                val contentDimension = first as ScrollStateHolder
                val offset = second as EventEmitter2
                SwitchDisposable(contentDimension, offset, 6)
            }
            13 -> {
                val onClick = first as Function0<*>
                val shouldClose = second as Function0<*>?
                val event = input as FormEvent
                // onClick always runs; the event is closed afterwards when shouldClose is null or
                // returns true.
                onClick.invoke()
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    event.close()
                }
                Unit
            }
            14 -> {
                val span = first as AnnotatedSpan
                // Flag bits 1, 2 and 4 each enable one state callback; the base and the enabled
                // callbacks are merged in the order base, first, second, third, and a null at any
                // step passes the other side through.
                val flags = (second as FlagsOwner).flags
                val chain = input as ChainBuilder
                val linkAction = span.item as LifecycleData2
                val baseCallback: LifecycleCallback? = linkAction.getCallbacks()?.baseCallback
                // For example flags 5 enables the first and third callbacks and leaves the second
                // as null.
                var merged: LifecycleCallback? = if ((flags.getBits() and 1) != 0) {
                    linkAction.getCallbacks()?.firstStateCallback
                } else {
                    null
                }
                if (baseCallback != null) {
                    merged = baseCallback.merge(merged)
                }
                var withSecond: LifecycleCallback? = if ((flags.getBits() and 2) != 0) {
                    linkAction.getCallbacks()?.secondStateCallback
                } else {
                    null
                }
                if (merged != null) {
                    withSecond = merged.merge(withSecond)
                }
                val thirdCallback: LifecycleCallback? = if ((flags.getBits() and 4) != 0) {
                    linkAction.getCallbacks()?.thirdStateCallback
                } else {
                    null
                }
                val combined = if (withSecond != null) withSecond.merge(thirdCallback) else thirdCallback
                // The new value is built from initialValue rather than from the existing
                // currentValue, which is replaced.
                chain.currentValue =
                    chain.initialValue.append(CommandDispatcher(ResetFlag(0), span, combined, 0))
                Unit
            }
            15 -> {
                val textIndentedLine = first as ActivityHolder
                val span = second as AnnotatedSpan
                val layer = input as LayerScope
                // The layer is clipped only when the layout held in state was produced for these
                // same segments; otherwise the shape and clip are left untouched.
                val segments = textIndentedLine.segments
                val observableState = textIndentedLine.state
                val current = observableState.getValue() as NodeHolder?
                val currentText = current?.input?.text
                var path: ShapePath? = null
                if (segments == currentText) {
                    val reference = observableState.getValue() as NodeHolder?
                    if (reference != null) {
                        val annotatedText = reference.paragraphs
                        val range = ActivityHolder.visibleRange(span, reference)
                        if (range != null) {
                            val end = range.end
                            val start = range.start
                            path = reference.getPath(start, end)
                            val startLineBounds = reference.getBounds(start)
                            // end is exclusive, so the last character of the range is at end - 1.
                            val lastIndex = end - 1
                            val endLineBounds = reference.getBounds(lastIndex)
                            // When the first and last characters share a line, the smaller left
                            // edge is used; across lines left is 0.0f, so only the vertical shift
                            // applies.
                            val left = if (annotatedText.lineOf(start) == annotatedText.lineOf(lastIndex)) {
                                Math.min(endLineBounds.left, startLineBounds.left)
                            } else {
                                0.0f
                            }
                            // Translating by the negated left and top moves the span's top-left
                            // corner to the layer origin.
                            val top = startLineBounds.top
                            // Negates both packed coordinates by flipping their sign bits.
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor
                                    -0x7fffffff80000000L,
                            )
                        }
                    }
                }
                // Shape and bounds clipping are set together, and only when a path was built.
                if (path != null) {
                    val shape = PathShape(path)
                    layer.setShape(shape)
                    layer.setClipToBounds(true)
                }
                Unit
            }
            16 -> {
                val placements = first as List<*>?
                val lazyPlacements = second as List<*>?
                val scope = input as LayoutScope
                // Fixed placements are placed before the computed ones; a null list is skipped.
                if (placements != null) {
                    val size = placements.size
                    var i = 0
                    while (i < size) {
                        val pair = placements[i] as Pair<*, *>
                        LayoutScope.placeAtPacked(
                            scope,
                            pair.component1() as LayoutItem,
                            (pair.component2() as LongValue).value,
                        )
                        i++
                    }
                }
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    var i = 0
                    while (i < size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val item = pair.component1() as LayoutItem
                        // A null position function places the item at packed position 0L;
                        // otherwise the position is computed at placement time.
                        val position = pair.component2() as Function0<*>?
                        LayoutScope.placeAtPacked(
                            scope,
                            item,
                            if (position != null) (position.invoke() as LongValue).value else 0L,
                        )
                        i++
                    }
                }
                Unit
            }
            17 ->
                TimeSeriesDao_Impl.saveTimeSeriesListInTransaction(
                    first as TimeSeriesDao_Impl,
                    second as List<*>,
                    input as QueryParams,
                )
            18 ->
                TrainingPlanSessionDao_Impl.insertOnConnection(
                    first as TrainingPlanSessionDao_Impl,
                    second as TrainingPlanSessionEntity,
                    input as QueryParams,
                )
            19 -> {
                val liveValue: ObservableValue = first as MutableObservableValue
                val resetFlag = second as ResetFlag
                val value = liveValue.readValue()
                // Forwards the value when a reset is pending or when it differs from the current one.
                if (resetFlag.pending || value == null && input != null || value != null && value != input) {
                    // Clearing pending before the write means a pending reset forces exactly one
                    // write even when the value is equal.
                    resetFlag.pending = false
                    liveValue.writeValue(input)
                }
                Unit
            }
            20 -> {
                val scope = first as TaskScope
                val animator = second as ScrollAnimator
                // Launches an ObserveJob for the animator in the scope with StartMode.UNDISPATCHED
                // and returns a new CancelHandle.
                Launcher.launchDefault(scope, null, StartMode.UNDISPATCHED, ObserveJob(animator, null), 1)
                CancelHandle(3)
            }
            21 -> {
                val value = first as ScrollAnimator
                val scrollAnimationProvider = second as ScrollAnimator
                // The provider is added to listeners before the disposable for the same pair is
                // built.
                value.listeners.add(scrollAnimationProvider)
                SwitchDisposable(value, scrollAnimationProvider, 8)
            }
            22 -> {
                val value = first as ScrollAnimator
                val persistentAttributeConverter = second as SelectorCache
                // Unlike the neighboring branches, no listener is added here; only the disposable
                // is built.
                SwitchDisposable(value, persistentAttributeConverter, 9)
            }
            23 -> {
                val target = first as ObserverTarget
                val scope = second as TaskScope
                val thread = Thread.currentThread()
                // The calling thread is captured in a tag 25 action, so later blocks arriving on
                // this same thread run inline and others are launched in the scope.
                val observers = ObserverSet(ClickAction(thread, scope, 25))
                (target as ObserverRegistry).addObserver(observers)
                // Returns a disposable built around the target the observer set was added to.
                DisposableAction(12, target)
            }
            24 -> {
                val value = first as ScrollAnimator
                val scrollAnimationProvider = second as TaggedCallback2
                // Same pattern as tag 21 but with the second listener list.
                value.listeners2.add(scrollAnimationProvider)
                SwitchDisposable(value, scrollAnimationProvider, 10)
            }
            25 -> {
                val ownerThread = first
                val scope = second as TaskScope
                val block = input as Function0<*>
                // Identity comparison with the captured thread decides between running inline and
                // launching in the scope.
                if (ownerThread === Thread.currentThread()) {
                    block.invoke()
                } else {
                    Launcher.launchDefault(scope, null, null, SuspendBlock(block, null, 2), 3)
                }
                Unit
            }
            26 -> {
                val key = first as MemoryCacheImpl
                val request = second as FontRequestKey
                val result = input as FontResult
                // The cacheability check and the store update happen under the lock on
                // key.primary, so other holders of that lock see either the old or the new entry.
                synchronized(key.primary as LockObject) {
                    val cacheable = result.isCacheable()
                    val store = key.store as CacheStore
                    if (cacheable) {
                        store.put(request, result)
                    } else {
                        // A non-cacheable result removes any earlier entry for this request
                        // instead of storing the new result.
                        store.remove(request)
                    }
                }
                Unit
            }
            27 ->
                TypingIndicatorContainerAdapterDelegate.ViewHolder.b(
                    first as String,
                    second as TypingIndicatorContainerAdapterDelegate.ViewHolder,
                    input as ConsentSnapshot,
                )
            28 -> {
                val contactFormSubmissionDelegate = first as GymWorkoutsLauncher
                val context = second as Context
                // true opens the workout tabs; false opens the saved premium routine when one
                // exists.
                if (input as Boolean) {
                    contactFormSubmissionDelegate.openWorkoutTabs(context)
                } else {
                    val manager = DraftsRoutineManager
                    val routine = DraftsRoutineManager.getPremiumRoutine(context)
                    if (routine != null) {
                        // Mode 0 is MODE_PRIVATE; the key is cleared in the preferences named
                        // after the manager class, with apply writing asynchronously, before the
                        // activity starts.
                        context.getSharedPreferences(manager.javaClass.simpleName, 0).edit()
                            .putString("PREMIUM_ROUTINE_KEY", null).apply()
                        context.startActivity(
                            contactFormSubmissionDelegate.createRoutineDetailsIntent(context, routine),
                        )
                    }
                }
                Unit
            }
            else -> {
                val result = first as VideoSource2
                val onSuggestedAudioCaptureStart = second as Function1<Any?, Any?>
                val previous = result.pendingValue
                // pendingValue is reset before the callback runs, so a callback that reads it sees
                // 0.0f and the earlier value arrives only as the argument.
                result.pendingValue = 0.0f
                onSuggestedAudioCaptureStart.invoke(previous)
                Unit
            }
        }
}
