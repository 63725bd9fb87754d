/*
 * Packs five unrelated callbacks into one Function1, with the kind byte choosing the behaviour.
 * The five untyped fields are cast to different types in each branch, so the arguments must suit
 * the kind. Unsuitable arguments fail as ClassCastException when invoke runs, not at construction.
 * Kind 0 copies editor settings into a field node state. Kind 1 hands a finished deferred task's
 * outcome to a sink. Kind 2 feeds a drag sample into velocity trackers. Kind 3 registers two
 * navigation destinations. Any other kind draws a text cursor.
 */
package unnamed

import android.graphics.Paint

class LambdaDispatch(
    val payload: Any?,
    val context: Any?,
    val source: Any?,
    val target: Any?,
    val callback: Any?,
    val kind: Byte
) : Function1<Any?, Any?> {

    /**
     * Gives kind 3. callback is declared before target here, but each is forwarded to its
     * same-named field.
     */
    constructor(
        payload: Function8<*, *, *, *, *, *, *, *, *>,
        context: RouteNavigator,
        source: Function0<*>,
        callback: Function1<*, *>,
        target: Function6<*, *, *, *, *, *, *>
    ) : this(payload, context, source, target, callback, 3)

    constructor(
        context: CursorBlinkState,
        source: OffsetMapper,
        payload: EditorValue,
        target: TextLayoutHolder,
        callback: CursorBrush
    ) : this(payload, context, source, target, callback, 4)

    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val editorValue = payload as EditorValue
                val holder = context as FieldNodeHolder
                val options = source as EditorOptions
                val transform = target as EditorTransform
                val onLayout = callback as Function1<*, *>
                val nodeState = p1 as FieldNodeState

                // The primary and secondary values and the composition local are read only when
                // holder.node is non-null. Otherwise all three are set to null.
                val sp = holder.node
                nodeState.value = editorValue
                nodeState.options = options
                nodeState.transform = transform
                nodeState.callback = onLayout
                nodeState.primary = sp?.primary
                nodeState.secondary = sp?.secondary
                nodeState.localValue = sp?.let { CompositionLocals.currentValue(it, LocalKeys.fieldLocal) as LocalValue }
                Unit
            }
            1 -> {
                val task = payload as TaskInfo
                val host = context as TaskHost
                val deferred = source as DeferredResult
                val sink = target as ResultSink
                val taskContext = callback as TaskContext

                val name = task.name

                if (name != null) {
                    host.controller.register(name)
                }
                val state = deferred.currentState()
                // invoke must run only after deferred has completed. An incomplete state throws
                // instead of waiting.
                if (state is IncompleteState) {
                    throw IllegalStateException("This job has not completed yet")
                }

                // A FailedState's cause becomes a ResultFailure. Any other completed state is
                // unwrapped from its ResultBox, so failures and values share one outcome.
                val cause = (state as? FailedState)?.cause
                val outcome: Any? = if (cause != null) {
                    ResultFailure(cause)
                } else {
                    (deferred.completedResult() as ResultBox).value
                }

                val controller = host.controller
                val active = ScopeUtils.isActive(controller.scope)
                // If the controller's scope is inactive, the outcome is dropped: no TaskCallback
                // is stored and sink is never completed.
                if (!active) return Unit
                val onComplete = TaskCallback(host, taskContext, outcome, 12)
                controller.callbacks.onComplete = onComplete

                val failed = outcome is ResultFailure

                // A failure completes sink exceptionally with its exception. Anything else,
                // including a null value, completes it normally.
                if (failed) {
                    val error = ResultBox.exceptionOrNull(outcome)!!
                    sink.completeExceptionally(error)
                } else {
                    sink.complete(outcome)
                }
                Unit
            }
            2 -> {
                val tracker = payload as DragTracker
                val accumulated = context as ObjectHolder
                val lastValue = source as FloatHolder
                val axis = target as DragAxis
                val moved = callback as FlagHolder
                val f = p1 as Float

                // With no latest sample, no holder is touched and the lambda returns false.
                val sample = DragTracker.latestSample(tracker.pointerState)
                if (sample != null) {
                    val velocity = tracker.velocityTracker
                    val j = sample.uptime
                    val i = sample.position
                    // position holds two Float bit patterns in one Long: x in the high 32 bits and
                    // y in the low 32 bits. Each axis tracker gets a point at the sample's uptime.
                    val halfX = i shr 32
                    val halfY = i and 4294967295L
                    val xF = Float.fromBits(halfX.toInt())
                    val yF = Float.fromBits(halfY.toInt())
                    val xTracker = velocity.xTracker

                    (xTracker as AxisVelocityTracker).addDataPoint(j, xF)
                    val yTracker = velocity.yTracker
                    (yTracker as AxisVelocityTracker).addDataPoint(j, yF)

                    val previous = accumulated.value
                    val previousSample = previous as PointerSample
                    // accumulated must already hold a PointerSample. The new sample is combined
                    // into it, and the merged position, projected onto the axis, becomes
                    // lastValue.
                    val merged = previousSample.combine(sample)
                    accumulated.value = merged

                    val position = merged.position
                    val directed = axis.applyDirection(position)
                    val result = axis.toFloat(directed)
                    lastValue.value = result

                    val current = lastValue.value
                    // moved is set unless FloatChecks.isNegligible accepts the change from p1. For
                    // example, a new value of 12.0 against p1 of 10.0 gives a diff of 2.0.
                    val diff = current - f
                    val negligible = FloatChecks.isNegligible(diff)
                    moved.value = !negligible
                }
                sample != null
            }
            3 -> {
                val function8 = payload as Function8<*, *, *, *, *, *, *, *, *>
                val navigator = context as RouteNavigator
                val function0 = source as Function0<*>
                val onLayout = callback as Function1<*, *>
                val function6 = target as Function6<*, *, *, *, *, *, *>
                val graph = p1 as NavGraphScope

                // The root destination takes a string tab argument that defaults to "my", filled
                // from the {tab} placeholder of its route.
                val tabBuilder = ArgumentBuilder()
                val stringType = ArgumentTypes.string
                tabBuilder.type = stringType
                tabBuilder.setDefault("my")
                val tabArgument = tabBuilder.build()
                val pair = NamedArgument("tab", tabArgument)
                val pairs = listOf(pair)
                val rootContent = RoutesRootContent(function8, navigator, function0, onLayout)
                val rootLambda = ComposableLambda(-908335231, true, rootContent)
                NavGraphBuilders.composable(graph, "routes_root?tab={tab}", pairs, rootLambda, 124)

                // routeId reuses the string type but gets no default. Its content is a
                // ComposableDispatch of kind 1 over function6.
                val routeBuilder = ArgumentBuilder()
                routeBuilder.type = stringType
                val routeArgument = routeBuilder.build()
                val pair2 = NamedArgument("routeId", routeArgument)
                val pairs2 = listOf(pair2)
                val detailLambda = ComposableLambda(875345642, true, ComposableDispatch(function6, navigator, onLayout, 1))
                NavGraphBuilders.composable(graph, "route_detail/{routeId}", pairs2, detailLambda, 124)
                Unit
            }
            else -> {
                val cursor = context as CursorBlinkState
                val offsetMapper = source as OffsetMapper
                val editorValue = payload as EditorValue
                val layoutHolder = target as TextLayoutHolder
                val brush = callback as CursorBrush
                val drawer = p1 as ContentDrawer

                // Content is drawn first, so the cursor line is painted over it.
                drawer.drawContent()
                val sp = drawer.canvasScope

                val longVal = cursor.alpha.currentValue()
                // A zero alpha skips all cursor work, so the paint is neither created nor changed.
                if (longVal != 0f) {
                    // The high 32 bits of selection are used as the start offset and mapped
                    // through offsetMapper. Without a layout result, a zero rectangle is used.
                    val xBits = editorValue.selection
                    val selectionStart = xBits shr 32
                    val sectionWidth = offsetMapper.transformOffset(selectionStart.toInt())
                    val key = layoutHolder.layoutResult()
                    val bounds = if (key != null) {
                        key.paragraphs.cursorRect(sectionWidth)
                    } else {
                        CursorBounds(0f, 0f, 0f, 0f)
                    }
                    // The stroke width is the floor of toPx(2f), but at least 1. If toPx gives
                    // 5.25 the width is 5; if it gives 0.75 the width is 1.
                    val scala = 2f
                    val dpPx = drawer.toPx(scala)
                    val dpPxFloor = Math.floor(dpPx.toDouble()).toFloat()
                    val strokeWidth = dpPxFloor.coerceAtLeast(1f)
                    val minX = bounds.left
                    val inset = strokeWidth / 2f
                    val startX = minX + inset
                    val xEdge = sp.size()
                    val xEdgeBits = xEdge shr 32
                    val xEdgeF = Float.fromBits(xEdgeBits.toInt())
                    val xEdgeMapped = xEdgeF - inset

                    // x is clamped to [inset, width - inset] so the whole stroke stays on the
                    // canvas. The right bound is applied first, so the left bound wins on a very
                    // narrow canvas. Example: width 5 and left 98.7 on a 100 px canvas give 101.2,
                    // which is clamped to 97.5.
                    val shiftedStartX = if (startX > xEdgeMapped) xEdgeMapped else startX

                    val adjustedX = if (shiftedStartX < inset) inset else shiftedStartX

                    // odd stroke widths are centred on a half pixel
                    val isOdd = strokeWidth.toInt() % 2 == 1

                    // Example: with width 5, 12.8 becomes 12.5. Even widths use rint instead, so
                    // with width 4, 12.6 becomes 13.0.
                    val finalX = if (isOdd) {
                        val floorVal = Math.floor(adjustedX.toDouble()).toFloat()
                        floorVal + 0.5f
                    } else {
                        val fromFloat = Math.rint(adjustedX.toDouble()).toFloat()
                        fromFloat
                    }

                    val minY = bounds.top
                    val maxY = bounds.bottom
                    val intermediateX = finalX
                    // start and end put finalX in the high 32 bits and top or bottom in the low 32
                    // bits, which makes a vertical line from bounds.top to bounds.bottom.
                    val startShift = intermediateX.toRawBits()
                    val startShiftLong = startShift.toLong()
                    val startShiftLongShifted = startShiftLong shl 32

                    val yStartBits = minY.toRawBits()
                    val yStartLong = yStartBits.toLong()
                    val yStartLongMasked = yStartLong and 4294967295L
                    val start = startShiftLongShifted or yStartLongMasked

                    val finalXVal = intermediateX
                    val endShift = finalXVal.toRawBits()
                    val endShiftLong = endShift.toLong()
                    val endShiftLongShifted = endShiftLong shl 32

                    val yEndBits = maxY.toRawBits()
                    val yEndLong = yEndBits.toLong()
                    val yEndLongMasked = yEndLong and 4294967295L
                    val end = endShiftLongShifted or yEndLongMasked

                    val params = sp.drawParams
                    val c = params.canvas
                    var finalPaint = sp.strokePaint
                    // The stroke paint is created once, with style 1, and cached on the canvas
                    // scope for reuse.
                    if (finalPaint == null) {
                        finalPaint = Paints.createPaint()
                        finalPaint.setStyle(1)
                        sp.strokePaint = finalPaint
                    }

                    val softPaint = finalPaint.nativePaint as Paint

                    // brush applies its colour for the alpha and size first. Each later property
                    // is reset only when it differs from the value wanted.
                    brush.applyTo(longVal, sp.size(), finalPaint)
                    if (finalPaint.colorFilter != null) {
                        finalPaint.setColorFilter(null)
                    }
                    if (finalPaint.blendModeValue != 3) {
                        finalPaint.setBlendMode(3)
                    }
                    if (softPaint.strokeWidth != strokeWidth) {
                        finalPaint.setStrokeWidth(strokeWidth)
                    }
                    if (softPaint.strokeMiter != 4f) {
                        softPaint.strokeMiter = 4f
                    }
                    if (finalPaint.getStrokeCap() != 0) {
                        finalPaint.setStrokeCap(0)
                    }
                    if (finalPaint.getStrokeJoin() != 0) {
                        finalPaint.setStrokeJoin(0)
                    }
                    if (!softPaint.isFilterBitmap) {
                        finalPaint.setFilterQuality(1)
                    }

                    c.drawLine(start, end, finalPaint)
                }
                Unit
            }
        }
    }
}
