/*
 * Builds a horizontal row of stat cells, each inflated from a layout and filled from a
 * ProfileHeaderStat, with thin vertical dividers between them. setProfileHeaderStats clears the
 * row, adds the primary stat, then adds a divider plus a stat for each secondary or tertiary stat
 * that is present. Every constructor sets the same full-width, wrap-content params and horizontal
 * orientation.
 */
package io.uacf.thumbprint.ui.internal.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.DimensionUtils
import unnamed.ProfileHeaderStat
import unnamed.ProfileHeaderStatsContainer
import unnamed.R

internal class ProfileHeaderStatsView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    constructor(context: Context) : super(context) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    fun addStat(stat: ProfileHeaderStat) {
        // attachToRoot is false so the layout's params are resolved against this LinearLayout,
        // while the cell is only added at the end, after its children are filled.
        val profileHeaderStatsView = LayoutInflater.from(context).inflate(R.layout.profile_header_stats_view, this, false)
        stat.clickListener?.let {
            profileHeaderStatsView.setOnClickListener(it)
        }
        profileHeaderStatsView.findViewById<ImageView>(R.id.header_stat_label_icon).apply {
            val labelIconResId = stat.labelIconResId
            // With no label icon the image is set GONE so it takes no space; a tint is only
            // applied when both an icon and a tint are given.
            if (labelIconResId != null) {
                setImageResource(labelIconResId)
                stat.labelIconTint?.let {
                    imageTintList = ColorStateList.valueOf(it)
                }
            } else {
                visibility = View.GONE
            }
        }
        profileHeaderStatsView.findViewById<TextView>(R.id.header_stat_label_text).apply {
            text = stat.labelText
            // Missing colors fall back to app colors: ua_black for the label here and
            // ua_brownish_gray for the icon tint below.
            setTextColor(stat.labelTextColor ?: ContextCompat.getColor(context, R.color.ua_black))
            typeface = Typeface.create("sans-serif",Typeface.BOLD)
        }
        profileHeaderStatsView.findViewById<ImageView>(R.id.header_stat_icon).apply {
            setImageResource(stat.iconResId)
            imageTintList = ColorStateList.valueOf(stat.iconTint ?: ContextCompat.getColor(context, R.color.ua_brownish_gray))
        }
        addView(profileHeaderStatsView)
    }

    fun addDivider() {
        val dividerView = View(context)
        val layoutParams = LinearLayout.LayoutParams(DimensionUtils.dpToPx(2), DimensionUtils.dpToPx(24))
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        dividerView.layoutParams = layoutParams
        dividerView.setBackgroundResource(R.color.ua_black_12_alpha)
        addView(dividerView)
    }

    fun setProfileHeaderStats(profileHeaderStatsContainer: ProfileHeaderStatsContainer) {
        // Clearing first means repeated calls replace the old row instead of appending to it.
        removeAllViews()
        addStat(profileHeaderStatsContainer.primaryStat)
        profileHeaderStatsContainer.secondaryStat?.let {
            addDivider()
            addStat(it)
        }
        // Each divider goes just before its stat, so no divider leads or trails, and a tertiary
        // stat without a secondary still gets one divider after the primary.
        profileHeaderStatsContainer.tertiaryStat?.let {
            addDivider()
            addStat(it)
        }
    }

}
