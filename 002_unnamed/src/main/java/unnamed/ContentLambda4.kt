/*
 * Function object taking a Composer and an ignored Int; it forwards its eight captured values, the
 * Composer and the result of ChangedFlags.update on flags with bit 1 set to
 * DispatcherUtils.renderContent.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda4(
    val first: ContentSource,
    val second: Modifier2,
    val third: PainterResource,
    val fourth: ByteSource2,
    val fifth: Traceable,
    val width: Float,
    val enabled: Boolean,
    val flags: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composition = p1
        val changed = ChangedFlags.update(flags or 1)
        DispatcherUtils.renderContent(first, second, third, fourth, fifth, width, enabled, composition, changed)
    }
}
