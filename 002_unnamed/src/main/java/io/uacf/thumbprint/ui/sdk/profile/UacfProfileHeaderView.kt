package io.uacf.thumbprint.ui.sdk.profile

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ProfileHeaderStat
import unnamed.ProfileHeaderStatsContainer
import unnamed.UacfProfileHeaderUserProperty

/**
 * The profile screen's header: the profile picture, the user's name, the location and member-since
 * lines (each an icon and a text) and a row of stats, stacked vertically.
 */
class UacfProfileHeaderView : LinearLayout {
    private val profileImage = ImageView(context)
    private val userName = TextView(context)
    private val location = TextView(context)
    private val memberSince = TextView(context)
    private val statsRow = LinearLayout(context)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        statsRow.orientation = HORIZONTAL
        statsRow.gravity = Gravity.CENTER
        // The location and member-since lines stay hidden until they are set.
        location.visibility = GONE
        memberSince.visibility = GONE
        addView(profileImage)
        addView(userName)
        addView(location)
        addView(memberSince)
        addView(statsRow)
    }

    fun setUserName(name: String?) {
        userName.text = name
    }

    internal fun setLocation(property: UacfProfileHeaderUserProperty) {
        showProperty(location, property)
    }

    internal fun setMemberSince(property: UacfProfileHeaderUserProperty) {
        showProperty(memberSince, property)
    }

    fun setProfileImage(bitmap: Bitmap) {
        profileImage.setImageBitmap(bitmap)
    }

    /**
     * Replaces the stats row with the container's stats, in order; a missing second or third stat
     * is left out.
     */
    fun setStats(stats: ProfileHeaderStatsContainer) {
        statsRow.removeAllViews()
        addStat(stats.primaryStat)
        stats.secondaryStat?.let { addStat(it) }
        stats.tertiaryStat?.let { addStat(it) }
    }

    private fun addStat(stat: ProfileHeaderStat) {
        val statView = TextView(context)
        statView.text = stat.labelText
        statView.setCompoundDrawablesRelativeWithIntrinsicBounds(stat.iconResId, 0, 0, 0)
        statView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        statView.gravity = Gravity.CENTER
        statsRow.addView(statView)
    }

    private fun showProperty(view: TextView, property: UacfProfileHeaderUserProperty) {
        view.text = property.value
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(property.iconDrawableResId, 0, 0, 0)
        property.textColor?.let { view.setTextColor(it) }
        view.visibility = VISIBLE
    }
}
