/*
 * Measures a text field either by reusing the previous layout result kept in a TextLayoutHolder or
 * by laying the text out again, then publishes the outcome back into that holder. measure reads
 * the last result without recording a snapshot read and decides whether that result can be reused.
 * When the result changes, it stores a new proxy, clears the stale flag, calls the layout callback
 * and notifies the focused rectangle. It also stores a minimum height for single-line fields and
 * reports the first and last baselines as alignment lines.
 */
package unnamed

import kotlin.math.roundToInt

class TextLayoutMeasurePolicy(
    private val state: TextLayoutHolder,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val textValue: TextFieldValue,
    private val offsetMapping: OffsetMapping,
    private val density: Density,
    private val maxLines: Int
) : IntrinsicMeasurePolicy {
    /**
     * Returns the unwrapped text width rounded up and ignores the height argument;
     * layoutIntrinsics runs first so that paragraphIntrinsics is set.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ): Int {
        val textDelegate = state.textDelegate
        textDelegate.layoutIntrinsics(layoutDirection)
        val intrinsics =
            textDelegate.paragraphIntrinsics ?: error("layoutIntrinsics must be called first")
        return intrinsics.maxIntrinsicWidth.ceilToInt()
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read the previous layout result without recording the read
        val snapshot = currentSnapshotOrNull()
        // The observer is captured before the snapshot is made non-observable, so
        // restoreNonObservable can put it back; the finally block runs that restore even if
        // reading the state throws.
        val readObserver = snapshot?.readObserver
        val nonObservable = makeCurrentNonObservable(snapshot)
        val previousProxy =
            try {
                state.layoutResult
            } finally {
                restoreNonObservable(snapshot, nonObservable, readObserver)
            }
        val previousResult = previousProxy?.value

        val textDelegate = state.textDelegate
        val layoutDirection = layoutDirection
        val softWrap = textDelegate.softWrap

        // The previous layout is kept when nothing but compatible constraints changed
        val reusedResult: TextLayoutResult? =
            if (previousResult != null &&
                !previousResult.multiParagraph.intrinsics.hasStaleResolvedFonts
            ) {
                val input = previousResult.layoutInput
                val inputConstraints = input.constraints
                // Reuse requires the same text, placeholders, density, direction and font
                // resolver, and a style with the same layout-affecting attributes. It also
                // requires unlimited lines, the overflow value 1 that this policy passes, and the
                // same min width. Max width and height matter only when soft wrap is on: with
                // softWrap false, going from maxWidth 300 to 500 still reuses the old paragraphs.
                if (input.text == textDelegate.text &&
                    input.style.hasSameLayoutAffectingAttributes(textDelegate.style) &&
                    input.placeholders == textDelegate.placeholders &&
                    input.maxLines == Int.MAX_VALUE &&
                    input.softWrap == softWrap &&
                    input.overflow == 1 &&
                    input.density == textDelegate.density &&
                    input.layoutDirection == layoutDirection &&
                    input.fontFamilyResolver == textDelegate.fontFamilyResolver &&
                    constraints.minWidth == inputConstraints.minWidth &&
                    (!softWrap ||
                        constraints.maxWidth == inputConstraints.maxWidth &&
                        constraints.maxHeight == inputConstraints.maxHeight)
                ) {
                    val multiParagraph = previousResult.multiParagraph
                    // The reused result takes the current style, which can differ only in
                    // attributes that don't affect layout, plus the new constraints; its size is
                    // the old paragraph size clamped into those constraints.
                    TextLayoutResult(
                        TextLayoutInput(
                            input.text,
                            textDelegate.style,
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontFamilyResolver,
                            constraints
                        ),
                        multiParagraph,
                        constraints.constrain(
                            IntSize(
                                multiParagraph.width.ceilToInt(),
                                multiParagraph.height.ceilToInt()
                            )
                        )
                    )
                } else {
                    null
                }
            } else {
                null
            }

        val layoutResult =
            reusedResult ?: run {
                // layoutIntrinsics is called before both paragraphIntrinsics reads below, which
                // raise an error if it has not run.
                textDelegate.layoutIntrinsics(layoutDirection)
                val minWidth = constraints.minWidth
                // Without soft wrap, or with an unbounded width, the text is not limited by the
                // incoming max width.
                var maxWidth =
                    if (softWrap && constraints.hasBoundedWidth) {
                        constraints.maxWidth
                    } else {
                        Int.MAX_VALUE
                    }
                // The width narrows to the text's natural width within the allowed range. With min
                // 0 and max 400, a natural width of 250.3 gives maxWidth 251, and 600 gives 400.
                // When min equals max the width is fixed and left as it is.
                if (minWidth != maxWidth) {
                    val intrinsics =
                        textDelegate.paragraphIntrinsics
                            ?: error("layoutIntrinsics must be called first")
                    maxWidth = intrinsics.maxIntrinsicWidth.ceilToInt().coerceIn(minWidth, maxWidth)
                }
                val intrinsics =
                    textDelegate.paragraphIntrinsics
                        ?: error("layoutIntrinsics must be called first")
                // Paragraphs get a zero minimum width and height and unlimited lines, so the outer
                // constraints only clamp the reported size.
                val multiParagraph =
                    MultiParagraph(
                        intrinsics,
                        createConstraints(
                            minWidth = 0,
                            maxWidth = maxWidth,
                            minHeight = 0,
                            maxHeight = constraints.maxHeight
                        ),
                        Int.MAX_VALUE,
                        1
                    )
                val size =
                    constraints.constrain(
                        IntSize(
                            multiParagraph.width.ceilToInt(),
                            multiParagraph.height.ceilToInt()
                        )
                    )
                // The input records exactly the values used for this layout, so the next measure
                // can compare against it to decide on reuse.
                val textLayoutInput =
                    TextLayoutInput(
                        textDelegate.text,
                        textDelegate.style,
                        textDelegate.placeholders,
                        Int.MAX_VALUE,
                        textDelegate.softWrap,
                        1,
                        textDelegate.density,
                        layoutDirection,
                        textDelegate.fontFamilyResolver,
                        constraints
                    )
                TextLayoutResult(textLayoutInput, multiParagraph, size)
            }

        val width = layoutResult.size.width
        val height = layoutResult.size.height

        // When measuring yields a result equal to the previous one, the holder, the callback and
        // the focused rectangle are left untouched; otherwise the old proxy's coordinates carry
        // over into the new proxy.
        if (previousResult != layoutResult) {
            state.layoutResultState.value =
                TextLayoutResultProxy(layoutResult, previousProxy?.coordinates)
            state.isLayoutResultStale = false
            onTextLayout(layoutResult)
            notifyFocusedRect(state, textValue, offsetMapping)
        }

        // A single line field keeps at least the height of its first line
        val minHeightPx =
            if (maxLines == 1) {
                layoutResult.multiParagraph.getLineBottom(0).ceilToInt()
            } else {
                0
            }
        state.minHeightState.value = this@TextLayoutMeasurePolicy.density.toDp(minHeightPx)

        // The alignment lines are the result's baselines rounded to whole pixels, and the empty
        // placement block places none of the measurables.
        return layout(
            width,
            height,
            mapOf(
                FirstBaseline to layoutResult.firstBaseline.roundToInt(),
                LastBaseline to layoutResult.lastBaseline.roundToInt()
            )
        ) {}
    }
}
