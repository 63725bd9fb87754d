/*
 * Maps one value by kind. Kind 0 casts p1 to Number, converts it to Int and always yields null.
 * Any other kind turns false into default ColorValues and an Int into ColorValues of its converted
 * colour.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ValueConverter(
    val kind: Byte,
) : Function1<Any?, Any?> {
    companion object {
        val NULL_MAPPER = ValueConverter(0)
        val BOOLEAN_MAPPER = ValueConverter(1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            (0).toByte() -> {
                (p1 as Number).toInt()
                null
            }
            else -> {
                // Only false is special-cased; true or any non-Int value fails the Int cast.
                if (p1 == false) ColorValues(ColorValues.DEFAULT)
                else ColorValues(ColorConverter.toColorLong(p1 as Int))
            }
        }
    }
}
