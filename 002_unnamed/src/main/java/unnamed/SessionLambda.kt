/*
 * Recomposition lambda that calls Slider when $id is 0 and CompactSlider otherwise, passing its
 * captured arguments and a flags value from UiUtils.updateFlags.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SessionLambda(
    @JvmField val `$showLabel`: Boolean,
    @JvmField val `$modifier`: Modifier2,
    @JvmField val `$state`: FieldState,
    @JvmField val `$colors`: FieldColors,
    @JvmField val `$label`: String,
    @JvmField val `$onValueChange`: Config2,
    `$changed`: Int,
    @JvmField val `$id`: Byte,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // Each branch passes UiUtils.updateFlags of its own constant as the last argument.
        when (`$id`) {
            0.toByte() -> {
                val i = UiUtils.updateFlags(0x30001)
                Slider(`$showLabel`, `$modifier`, `$state`, `$colors`, `$label`, `$onValueChange`, composer, (i))
            }
            else -> {
                val i = UiUtils.updateFlags(0x180007)
                CompactSlider(`$showLabel`, `$modifier`, `$state`, `$colors`, `$label`, `$onValueChange`, composer, (i))
            }
        }

    }
}
