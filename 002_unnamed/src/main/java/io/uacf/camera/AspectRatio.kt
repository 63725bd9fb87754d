/*
 * Represents a width-to-height ratio in lowest terms, built only through of, which divides both
 * sides by their greatest common divisor and hands back one shared instance per reduced pair from
 * a two-level cache. matchesRatio reduces a frame size the same way and compares the pairs, while
 * compareTo orders ratios by their float value. Parcelling writes x then y and rebuilds through
 * of, so a restored ratio is the cached instance.
 */
package io.uacf.camera

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import androidx.collection.SparseArrayCompat
import unnamed.FrameSize

class AspectRatio private constructor(x: Int, y: Int) : Comparable<AspectRatio>, Parcelable {
    val x: Int
    val y: Int

    /**
     * Reduces the frame by its gcd before comparing, so 1920x1080 becomes 16:9 and matches of(16,
     * 9).
     */
    fun matchesRatio(size: FrameSize): Boolean {
        val gcd = gcd(size.width(), size.height())
        val x = size.width() / gcd
        val y = size.height() / gcd
        return this.x == x && this.y == y
    }

    fun getFloatValue(): Float {
        return x / y.toFloat()
    }

    /**
     * Ratios with equal x and y give 0; otherwise the sign of the float difference decides, so 4:3
     * (1.33) sorts before 16:9 (1.78).
     */
    override operator fun compareTo(other: AspectRatio): Int {
        return if (this == other) {
            0
        } else if (getFloatValue() - other.getFloatValue() > 0) 1 else -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return x.toString() + ":" + y
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj == null) {
            false
        } else if (this === obj) {
            true
        } else if (obj is AspectRatio) {
            x == obj.x && y == obj.y
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(x, y)
    }

    fun inverse(): AspectRatio {
        return of(y, x)
    }

    init {
        this.x = x
        this.y = y
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
    }

    companion object {
        private val cache = SparseArrayCompat<SparseArrayCompat<AspectRatio>>(16)

        /**
         * Euclid's algorithm: gcd(1920, 1080) passes through remainders 840, 240 and 120 and
         * returns 120; with both inputs zero it returns 0.
         */
        private fun gcd(x: Int, y: Int): Int {
            var x = x
            var y = y
            while (y != 0) {
                val z = x % y
                x = y
                y = z
            }
            return x
        }

        // Ratios are reduced first and cached by numerator, then denominator
        fun of(x: Int, y: Int): AspectRatio {
            // A zero gcd, from of(0, 0), makes the divisions below throw ArithmeticException.
            val gcd: Int = gcd(x, y)
            var xPrime = x
            var yPrime = y
            xPrime /= gcd
            yPrime /= gcd
            val map: SparseArrayCompat<AspectRatio>? = cache.get(xPrime)
            if (map == null) {
                val ratio = AspectRatio(xPrime, yPrime)
                val newMap: SparseArrayCompat<AspectRatio> = SparseArrayCompat<AspectRatio>()
                newMap.put(yPrime, ratio)
                cache.put(xPrime, newMap)
                return ratio
            }
            // Later calls with an equal reduced pair get the stored instance, so of(8, 6) returns
            // the object made by of(4, 3).
            var ratio: AspectRatio? = map.get(yPrime)
            if (ratio == null) {
                ratio = AspectRatio(xPrime, yPrime)
                map.put(yPrime, ratio)
            }
            return ratio
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AspectRatio> {
            override fun createFromParcel(parcel: Parcel): AspectRatio {
                val x = parcel.readInt()
                val y = parcel.readInt()
                return of(x, y)
            }

            override fun newArray(size: Int): Array<AspectRatio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
