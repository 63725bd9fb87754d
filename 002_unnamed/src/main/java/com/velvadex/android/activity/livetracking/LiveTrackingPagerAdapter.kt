package com.velvadex.android.activity.livetracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.user.User

/**
 * The live tracking screen's pages: one LiveTrackingStatFragment per tracker, in the order of the screen's keys.
 */
class LiveTrackingPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = ArrayList<LiveTrackingStatFragment>()

    /**
     * A tracker already shown (its key in keys) gets its page's stats updated; a new one gets a page, and its key is
     * added to keys.
     */
    fun addOrUpdateFragment(keys: ArrayList<String>, key: String, tracker: LiveTracking, user: User) {
        val index = keys.indexOf(key)
        if (index >= 0) {
            pages[index].updateLiveTracking(tracker)
            return
        }
        val page = LiveTrackingStatFragment()
        page.arguments = LiveTrackingStatFragment.createArgs(tracker, user)
        keys.add(key)
        pages.add(page)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size
}
