/*
 * Stores a scope, content and flags, and on invoke passes them with the given composer to
 * AppHelpers.ScrollableSection.
 */
package unnamed

class ComposableInvoker2(
    private val scope: Modifier2,
    private val content: Function2<e02, Int, Unit>,
    private val changedFlags: Int,
    skipPartial: Int
) : Function2<e02, Int, Unit> {
    private val skipPartial: Boolean = skipPartial != 0

    override fun invoke(composer: e02, unused: Int) {
        // Bit 0 of changedFlags is set before interleaving, and the Int argument of invoke is not
        // used.
        AppHelpers.ScrollableSection(
            scope = scope,
            content = content,
            composer = composer,
            changed = UiUtils.interleaveBits(changedFlags or 0x1),
            skipPartial = if (skipPartial) 1 else 0
        )
    }
}
