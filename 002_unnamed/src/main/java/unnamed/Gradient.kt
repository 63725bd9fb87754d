/*
 * Describes a linear gradient brush whose start and end points are packed Long offsets, with the
 * float bits of x in the high 32 bits and y in the low 32. createShader resolves infinite
 * coordinates against the equally packed size, converts the colors to ARGB ints and builds an
 * Android LinearGradient. equals, hashCode and toString all cover colors, stops and both offsets.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader

class Gradient(
    val colors: ArrayList<ColorValues>,
    val stops: ArrayList<Float>,
    val start: Long,
    val end: Long
) : ShaderBrush() {
    override fun createShader(size: Long): Shader {
        // Infinite coordinates are replaced by the matching size component.
        val startXBits = (start shr 32).toInt()
        val startX = Float.fromBits(
            if (Float.fromBits(startXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else startXBits
        )
        val startYBits = (start and 0xFFFFFFFFL).toInt()
        val startY = Float.fromBits(
            if (Float.fromBits(startYBits) == Float.POSITIVE_INFINITY) (size and 0xFFFFFFFFL).toInt() else startYBits
        )
        val endXBits = (end shr 32).toInt()
        val endX = Float.fromBits(
            if (Float.fromBits(endXBits) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else endXBits
        )
        val endYBits = (end and 0xFFFFFFFFL).toInt()
        val endY = Float.fromBits(
            if (Float.fromBits(endYBits) == Float.POSITIVE_INFINITY) (size and 0xFFFFFFFFL).toInt() else endYBits
        )
        // The resolved coordinates are packed back into Longs and then unpacked for the
        // constructor, so the values passed are exactly startX, startY, endX and endY.
        val start2 = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xFFFFFFFFL)
        val end2 = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xFFFFFFFFL)
        ArrangementValues.checkSizesMatch(stops, colors)
        val colorInts = IntArray(colors.size) { ColorConversion.toArgb(colors[it].value) }
        // CLAMP repeats the edge colors beyond the start and end points.
        return LinearGradient(
            Float.fromBits((start2 shr 32).toInt()),
            Float.fromBits((start2 and 0xFFFFFFFFL).toInt()),
            Float.fromBits((end2 shr 32).toInt()),
            Float.fromBits((end2 and 0xFFFFFFFFL).toInt()),
            colorInts,
            stops.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is Gradient &&
            this.colors == other.colors &&
            stops == other.stops &&
            PackedOffset.isEqual(start, other.start) &&
            PackedOffset.isEqual(end, other.end)
    }

    override fun hashCode(): Int {
        var result = colors.hashCode() * 31
        result = (stops.hashCode() + result) * 31
        result = LongHashBuilder.hashLong(result, 31, start)
        result = LongHashBuilder.hashLong(result, 31, end)
        return 0.hashCode() + result
    }

    override fun toString(): String {
        // Only offsets with both coordinates finite are printed.
        val startValue = if (((((start and 0x7F8000007F800000L) xor 0x7F8000007F800000L) - 4294967297L) and
                0x8000000080000000uL.toLong()) == 0L
        ) {
            "start=${PackedOffset.toDisplayString(start)}, "
        } else {
            ""
        }
        val endValue = if (((((end and 0x7F8000007F800000L) xor 0x7F8000007F800000L) - 4294967297L) and
                0x8000000080000000uL.toLong()) == 0L
        ) {
            "end=${PackedOffset.toDisplayString(end)}, "
        } else {
            ""
        }
        return "LinearGradient(colors=$colors, " +
            "stops=$stops, " +
            startValue +
            endValue +
            "tileMode=Clamp)"
    }
}
