/*
 * Captures the arguments of a Chip call and replays them through EnumEntriesFactory.Chip, with the
 * stored flags, when invoked with a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class ComposeContentLambda2(
    @JvmField val selected: Boolean?,
    @JvmField val colors: ChipColors,
    @JvmField val textStyle: ChipTextStyle,
    @JvmField val text: String,
    @JvmField val modifier: ChipModifier,
    changed: Int,
    default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    val changed: Short = changed.toShort()

    @JvmField
    val default: Byte = default.toByte()

    override fun invoke(composer: Composer, flags: Int) {
        val updatedFlags = UiUtils.updateChangedFlags(this.changed.toInt() or 1)
        val default = this.default
        EnumEntriesFactory.Chip(selected, colors, textStyle, text, modifier, composer, updatedFlags, default.toInt())
    }
}
