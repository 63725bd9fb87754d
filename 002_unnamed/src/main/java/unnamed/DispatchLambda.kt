/*
 * One Compose content callback that, based on a kind tag set by its constructor, calls either
 * ColorConverter.Content or RoutineFilterList.Content. The constructor stores the arguments
 * untyped, and invoke casts them back in the order that constructor used.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Kind 0 dispatches to ColorConverter, kind 1 to RoutineFilterList.
 */
class DispatchLambda private constructor(private var kind: Byte) : Function2<Composer, Int, Unit> {
    private var modifier: Any? = null
    private var changedFlags: Int = 0
    private var arg0: Any? = null
    private var arg1: Any? = null
    private var arg2: Any? = null
    private var arg3: Any? = null

    /**
     * Kind 1: arg0 to arg3 hold the animator, filter state, function and config.
     */
    constructor(
        scrollAnimator: ScrollAnimator,
        modifier: Modifier2,
        filterState: FilterListState,
        function: Function1<*, *>,
        config: Config2,
        changedFlags: Int
    ) : this(1) {
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.arg0 = scrollAnimator
        this.arg1 = filterState
        this.arg2 = function
        this.arg3 = config
    }

    /**
     * Kind 0: arg0 to arg3 hold the color state, string, action and traceable.
     */
    constructor(
        modifier: Modifier2,
        colorState: ColorState,
        s: String,
        colorAction: ColorAction,
        traceable: Traceable,
        changedFlags: Int
    ) : this(0) {
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.arg0 = colorState
        this.arg1 = s
        this.arg2 = colorAction
        this.arg3 = traceable
    }

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Sets the lowest flag bit before passing it through UiUtils.interleaveBits, and the
        // result becomes the final Int argument of either call.
        val i = UiUtils.interleaveBits(changedFlags or 1)
        if (kind.toInt() == 0) {
            ColorConverter.Content(
                modifier as Modifier2,
                arg0 as ColorState,
                arg1 as String,
                arg2 as ColorAction,
                arg3 as Traceable,
                composer,
                i
            )
        } else {
            RoutineFilterList.Content(
                arg0 as ScrollAnimator,
                modifier as Modifier2,
                arg1 as FilterListState,
                arg2 as Function1<*, *>,
                arg3 as Config2,
                composer,
                i
            )
        }
    }
}
