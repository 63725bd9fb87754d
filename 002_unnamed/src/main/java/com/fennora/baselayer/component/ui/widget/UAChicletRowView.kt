/*
 * Draws a row of overlapping icons from a list of drawable resource ids, with each icon placed in
 * the FrameLayout at a larger left offset than the one before it. Elevation falls along the row,
 * so earlier icons sit on top, and an empty list hides the whole row. ChicletIdList collects the
 * ids in call order, ready to pass to populateChiclets.
 */
package com.fennora.baselayer.component.ui.widget

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

class UAChicletRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun populateChiclets(chicletResIdList: List<Int>) {
        // Clearing first makes each call replace the row instead of adding to it.
        removeAllViews()
        if (chicletResIdList.isNotEmpty()) {
            for (i in chicletResIdList.indices) {
                val chicletResId: Int = chicletResIdList[i]
                val numChiclets = chicletResIdList.size

                // each chiclet is shifted 28dp further to the right than the previous one
                val marginLeft = (i * 28 * resources.displayMetrics.density).toInt()
                val imageView = AppCompatImageView(context)
                imageView.setImageResource(chicletResId)
                imageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // FrameLayout.LayoutParams extends MarginLayoutParams, so this cast holds.
                val layoutParams = imageView.layoutParams as MarginLayoutParams
                // Example: at density 2.0 the third icon (i = 2) gets 2 × 28 × 2 = 112 px of left
                // margin.
                layoutParams.setMargins(marginLeft, 0, 0, 0)
                // Elevation counts down from the list size, so three icons get 3, 2 and 1, and the
                // first icon draws above the ones it overlaps.
                imageView.elevation = (numChiclets - i).toFloat()
                addView(imageView)
            }
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    class ChicletIdList {
        /**
         * Ids keep insertion order and duplicates stay, so each add call yields one more icon.
         */
        var chicletResIdList: MutableList<Int> = ArrayList()
            private set
        fun addGymRoutineIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_gymroutine)
        }

        fun addGaitCoachingIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_gait_coaching)
        }

        fun addShoeIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_shoe)
        }

        fun addSamsungIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_samsung)
        }

        /**
         * Adds the same drawable as addSamsungIcon, so the row shows a second identical icon.
         */
        fun addSamsungDuplicateIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_samsung)
        }

        fun addAppleWatchIcon() {
            chicletResIdList.add(R.drawable.ic_ua_chiclet_apple_watch)
        }
    }
}
