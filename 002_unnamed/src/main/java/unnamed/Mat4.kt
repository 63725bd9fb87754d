/*
 * Wraps 16 floats as a 4×4 matrix stored row by row, defaulting to identity, and applies it to 2D
 * points packed into a Long, with the x float bits in the high 32 bits and the y bits in the low
 * 32. Points are treated as row vectors [x, y, 0, 1], so only elements 0, 1, 3, 4, 5, 7, 12, 13
 * and 15 matter, and the result is divided by w. Every method except toString returns without
 * effect when an array has fewer than 16 elements. Methods write into the wrapped array itself, so
 * every copy of a Mat4 sharing that array sees the change.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

@JvmInline
value class Mat4(
    val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
) {
    @Suppress("NOTHING_TO_INLINE")
    inline fun projectPoint(point: Long): Long {
        val m = values
        if (m.size < 16) return point
        val m00 = m[0];
        val m01 = m[1];
        val m03 = m[3]
        val m10 = m[4];
        val m11 = m[5];
        val m13 = m[7]
        val m30 = m[12];
        val m31 = m[13];
        val m33 = m[15]

        // Unpacks the two coordinates from their raw float bits.
        val x = Float.fromBits((point shr 32).toInt())
        val y = Float.fromBits((point and 0xFFFFFFFFL).toInt())

        // w = x·m03 + y·m13 + m33; under identity it is 1, so (2, 3) maps to itself. A zero or NaN
        // w gives a non-finite reciprocal, which is replaced by 0, so finite numerators collapse
        // the point to (0, 0).
        val invW = (1f / (x * m03 + y * m13 + m33)).let { if (it.isFinite()) it else 0f }

        // The mask stops the sign extension of y's bits from overwriting x: for y = -1f, toLong
        // sign-extends its bits into the high half, and the mask keeps only the low 32.
        return ((m00 * x + m10 * y + m30) * invW).toRawBits().toLong() shl 32 or
                (((m01 * x + m11 * y + m31) * invW).toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun transformBounds(rect: Rect2) {
        val m = values
        if (m.size < 16) return
        val m00 = m[0];
        val m01 = m[1];
        val m03 = m[3]
        val m10 = m[4];
        val m11 = m[5];
        val m13 = m[7]
        val m30 = m[12];
        val m31 = m[13];
        val m33 = m[15]

        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom

        // Project all 4 corners
        val invW00 = (1f / (left * m03 + top * m13 + m33)).let { if (it.isFinite()) it else 0f }
        val x00 = (m00 * left + m10 * top + m30) * invW00
        val y00 = (m01 * left + m11 * top + m31) * invW00

        val invW01 =
            (1f / (left * m03 + bottom * m13 + m33)).let { if (it.isFinite()) it else 0f }
        val x01 = (m00 * left + m10 * bottom + m30) * invW01
        val y01 = (m01 * left + m11 * bottom + m31) * invW01

        val invW10 =
            (1f / (right * m03 + top * m13 + m33)).let { if (it.isFinite()) it else 0f }
        val x10 = (m00 * right + m10 * top + m30) * invW10
        val y10 = (m01 * right + m11 * top + m31) * invW10

        val invW11 =
            (1f / (right * m03 + bottom * m13 + m33)).let { if (it.isFinite()) it else 0f }
        val x11 = (m00 * right + m10 * bottom + m30) * invW11
        val y11 = (m01 * right + m11 * bottom + m31) * invW11

        // The results overwrite rect in place.
        rect.left = min(x00, min(x01, min(x10, x11)))
        rect.top = min(y00, min(y01, min(y10, y11)))
        rect.right = max(x00, max(x01, max(x10, x11)))
        rect.bottom = max(y00, max(y01, max(y10, y11)))
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun setIdentity() {
        val m = values
        if (m.size < 16) return
        m[0] = 1f; m[1] = 0f; m[2] = 0f; m[3] = 0f
        m[4] = 0f; m[5] = 1f; m[6] = 0f; m[7] = 0f
        m[8] = 0f; m[9] = 0f; m[10] = 1f; m[11] = 0f
        m[12] = 0f; m[13] = 0f; m[14] = 0f; m[15] = 1f
    }

    /** Sets this matrix to this * [other], in place; element i*4+j sums this[i*4+k] * other[k*4+j]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun multiplyInPlace(other: FloatArray) {
        val m = values
        if (m.size < 16 || other.size < 16) return
        // Every element of this matrix is copied to locals before any write. Without the copies,
        // later rows would read already-updated values, and passing values itself as other would
        // also give wrong results.
        val a00 = m[0];
        val a01 = m[1];
        val a02 = m[2];
        val a03 = m[3]
        val a10 = m[4];
        val a11 = m[5];
        val a12 = m[6];
        val a13 = m[7]
        val a20 = m[8];
        val a21 = m[9];
        val a22 = m[10];
        val a23 = m[11]
        val a30 = m[12];
        val a31 = m[13];
        val a32 = m[14];
        val a33 = m[15]

        val b0 = other[0];
        val b1 = other[1];
        val b2 = other[2];
        val b3 = other[3]
        val b4 = other[4];
        val b5 = other[5];
        val b6 = other[6];
        val b7 = other[7]
        val b8 = other[8];
        val b9 = other[9];
        val b10 = other[10];
        val b11 = other[11]
        val b12 = other[12];
        val b13 = other[13];
        val b14 = other[14];
        val b15 = other[15]

        m[0] = a00 * b0 + a01 * b4 + a02 * b8 + a03 * b12
        m[1] = a00 * b1 + a01 * b5 + a02 * b9 + a03 * b13
        m[2] = a00 * b2 + a01 * b6 + a02 * b10 + a03 * b14
        m[3] = a00 * b3 + a01 * b7 + a02 * b11 + a03 * b15

        m[4] = a10 * b0 + a11 * b4 + a12 * b8 + a13 * b12
        m[5] = a10 * b1 + a11 * b5 + a12 * b9 + a13 * b13
        m[6] = a10 * b2 + a11 * b6 + a12 * b10 + a13 * b14
        m[7] = a10 * b3 + a11 * b7 + a12 * b11 + a13 * b15

        m[8] = a20 * b0 + a21 * b4 + a22 * b8 + a23 * b12
        m[9] = a20 * b1 + a21 * b5 + a22 * b9 + a23 * b13
        m[10] = a20 * b2 + a21 * b6 + a22 * b10 + a23 * b14
        m[11] = a20 * b3 + a21 * b7 + a22 * b11 + a23 * b15

        m[12] = a30 * b0 + a31 * b4 + a32 * b8 + a33 * b12
        m[13] = a30 * b1 + a31 * b5 + a32 * b9 + a33 * b13
        m[14] = a30 * b2 + a31 * b6 + a32 * b10 + a33 * b14
        m[15] = a30 * b3 + a31 * b7 + a32 * b11 + a33 * b15
    }

    /** Translates this matrix in-place by [tx], [ty]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun translateInPlace(tx: Float, ty: Float) {
        val m = values
        if (m.size < 16) return
        // This adds tx times row 0 plus ty times row 1 into row 3, with the z offset fixed at 0.
        // Starting from identity it gives m[12] = tx and m[13] = ty, so projectPoint maps (0, 0)
        // to (tx, ty).
        m[12] = m[0] * tx + m[4] * ty + m[8] * 0f + m[12]
        m[13] = m[1] * tx + m[5] * ty + m[9] * 0f + m[13]
        m[14] = m[2] * tx + m[6] * ty + m[10] * 0f + m[14]
        m[15] = m[3] * tx + m[7] * ty + m[11] * 0f + m[15]
    }

    /**
     * Prints the four rows between pipes. Unlike the other members it reads all 16 elements
     * without a size check, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    override fun toString(): String = """
        |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
        |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
        |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
        |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
    """.trimIndent()
}
