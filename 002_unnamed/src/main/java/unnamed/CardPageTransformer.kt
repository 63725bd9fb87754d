/*
 * Shrinks and shifts each ViewPager page by how far its center sits from the pager's center. The
 * pager is taken from the first page's parent and cached, and the 180dp shift cap is turned into
 * pixels once in the constructor.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CardPageTransformer(context: Context) : ViewPager.PageTransformer {
    private val maxTranslateOffsetX: Int
    private var viewPager: ViewPager? = null

    init {
        this.maxTranslateOffsetX =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                180f,
                context.resources.displayMetrics,
            )
                .toInt()
    }

    override fun transformPage(page: View, position: Float) {
        var viewPager = viewPager
        if (viewPager == null) {
            // Throws ClassCastException if the page's parent is not a ViewPager.
            viewPager = page.parent as ViewPager
            this.viewPager = viewPager
        }

        val leftInScreen = page.left - viewPager!!.scrollX
        val centerXInViewPager = leftInScreen + page.measuredWidth / 2
        val offsetX = centerXInViewPager - viewPager.measuredWidth / 2
        // Example: a page centered one pager width right of center gives offsetRate 0.15, so scale
        // 0.85 and translationX −27dp; the centered page stays at scale 1 with no shift.
        val offsetRate = offsetX * 0.15f / viewPager.measuredWidth
        val scaleFactor = 1 - abs(offsetRate)
        if (scaleFactor > 0) {
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.translationX = -maxTranslateOffsetX * offsetRate
        }
    }
}
