/*
 * Looks up the left and right text alignments once, when the class loads.
 */
package unnamed

import android.text.Layout

abstract class TextAlignments {



    companion object {

        @JvmField
        val alignLeft: Layout.Alignment

        @JvmField
        val alignRight: Layout.Alignment

        /**
         * Matching by name instead of naming the constants means that alignLeft and alignRight
         * fall back to ALIGN_NORMAL when the enum has no value with that name.
         */
        init {
            var left = Layout.Alignment.ALIGN_NORMAL
            var right = Layout.Alignment.ALIGN_NORMAL
            for (alignment in Layout.Alignment.values()) {
                if (alignment.name == "ALIGN_LEFT") left = alignment
                else if (alignment.name == "ALIGN_RIGHT") right = alignment
            }
            alignLeft = left
            alignRight = right
        }
    }
}
