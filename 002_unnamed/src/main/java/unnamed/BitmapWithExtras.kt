/*
 * Pairs a bitmap with an untyped extras map; toString labels the pair Value.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapWithExtras(val bitmap: Bitmap, val extras: Map<*, *>) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
