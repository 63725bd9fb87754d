/*
 * Modifier node that publishes scroll semantics: a scroll action, an axis range under the vertical
 * or horizontal key by orientation, an extra action only when reverse is set, a value query and
 * the scroll state's info. initScrollAxis must run before configureSemantics reads the lateinit
 * range; init does so, and a later change to reverse only shows after another call.
 */
package unnamed

class ScrollSemanticsNode(
    var scrollCheck: () -> Any?,
    var scrollState: ScrollSemanticState,
    var orientation: Orientation,
    var reverse: Boolean,
) : ModifierNode(), SemanticsProvider {
    lateinit var scrollAxisRange: ScrollAxisRange

    // Only present when [reverse] is set; rebuilt by [initScrollAxis].
    var optionalScrollAction: ScrollNodeAction? = null

    val scrollAction: ScrollNodeAction = ScrollNodeAction(this, 0)

    init {
        initScrollAxis()
    }

    override fun autoInvalidates(): Boolean = false

    fun initScrollAxis() {
        // Each call builds fresh range objects whose values come from ScrollNodeValue kinds 0 and
        // 1.
        scrollAxisRange = ScrollAxisRange(ScrollNodeValue(this, 0), ScrollNodeValue(this, 1))

        optionalScrollAction = if (reverse) ScrollNodeAction(this, 1) else null
    }

    override fun configureSemantics(receiver: SemanticsReceiver) {
        SemanticsSetup.initialize(receiver)
        receiver.set(SemanticsKeys.ScrollAction, scrollAction)
        if (orientation == Orientation.Vertical) {
            receiver.set(SemanticsKeys.VerticalScrollAxisRange, scrollAxisRange)
        } else {
            receiver.set(SemanticsKeys.HorizontalScrollAxisRange, scrollAxisRange)
        }
        optionalScrollAction?.let { receiver.set(SemanticsActionKeys.OptionalScroll, LabeledAction(null, it)) }
        receiver.set(SemanticsActionKeys.ValueQuery, LabeledAction(null, ValueFunctionAdapter(8, ScrollNodeValue(this, 2))))
        receiver.set(SemanticsKeys.StateInfo, scrollState.stateInfo())
    }

}
