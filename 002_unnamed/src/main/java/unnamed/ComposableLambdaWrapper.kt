/*
 * Wraps a two-argument function whose behaviour is fixed at construction by a private kind byte,
 * so callers choose the behaviour by which constructor they call.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda: kind 0 draws the content through [ModifierKeys.render],
 * kind 1 calls [b02.a] again when its scope recomposes.
 */
internal class ComposableLambdaWrapper private constructor(
    private val kind: Byte,
    val theme: eq,
    val scope: b02,
    val modifier: Config2
) : Function2<e02, Int, Unit>, Lambda<Unit>(2) {

    /**
     * The trailing Int is never read; it only gives this overload a signature distinct from the
     * three-argument one, and it fixes kind to 1.
     */
    constructor(scope: b02, theme: eq, modifier: Config2, unused: Int) : this(1, theme, scope, modifier)

    constructor(theme: eq, scope: b02, modifier: Config2) : this(0, theme, scope, modifier)

    override fun invoke(composer: e02, i: Int) {
        when (kind.toInt()) {
            0 -> {
                val composerImpl = composer as x15
                // Two bit tests on i decide the branch: for i = 3 they are 1 and true, for i = 2
                // they are 0 and false.
                if (composerImpl.O(
                        i and 1,
                        i and 3 != 2
                    )
                ) {
                    // The begin call with this fixed key is paired with p(false) below, so the two
                    // must stay together around the render call.
                    composerImpl.Y(866651995)
                    ModifierKeys.render(
                        theme,
                        scope.k,
                        modifier,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }
            }
            else -> scope.a(theme, modifier, composer, t75.M(1))
        }
    }
}
