/*
 * A font variation setting fixed to the "wght" axis, holding an integer that is reported as a
 * float axis value. Because the axis never differs between instances, equality and hashing depend
 * only on value.
 */
package unnamed

class FontVariationSetting(val value: Int) : VariationSetting {

        override val axisName: String = "wght"

        override fun axisValue(): Float = value.toFloat()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FontVariationSetting) {
                return false
            }
            if (this.axisName != other.axisName) {
                return false
            }
            return this.value == other.value
        }

        /**
         * The hash is a fixed offset plus value, so equal values always give equal hashes.
         */
        override fun hashCode(): Int = 113071012 + value

        override fun toString(): String = "FontVariation.Setting(axisName='wght', value=" + value + ")"
    }
