/*
 * Feeds a ViewPager2 one ShoeFragment per device address, taken from an id list that
 * updateAtlasShoeList replaces wholesale. That call also stores the entry point and low-memory
 * flag handed to every fragment created afterwards, then forces a full rebind. getItemCount
 * reports zero until a list has been given, so createFragment is not reached while entryPoint is
 * still unset.
 */
package com.velvadex.android.device.shoehome.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvadex.android.device.shoehome.detail.ShoeFragment
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3

internal class ShoeHomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(
    activity.supportFragmentManager,
    activity.lifecycle
) {
    private var atlasShoeDataSortedIds: List<String>? = null
    lateinit var entryPoint: String
    private var isRunningOnLowMemory = false
    override fun createFragment(position: Int): Fragment {
        // A null list compares against -1, so no position passes; a position past the end also
        // gives null, e.g. position 3 with three ids.
        val deviceAddress: String? = if (position >= 0 && position < atlasShoeDataSortedIds?.size ?: -1) {
            atlasShoeDataSortedIds?.get(position)
        } else {
            null
        }
        return deviceAddress?.let {
            ShoeFragment.newInstance(it, entryPoint, isRunningOnLowMemory)
        } ?: run {
            // The error is logged before the !! below throws.
            Logger3.error(listOf(UaLogTags.GENERAL), TAG, "received null item at position $position")
            null
        }!!
    }

    override fun getItemCount(): Int {
        return atlasShoeDataSortedIds?.size ?: 0
    }

    fun updateAtlasShoeList(atlasShoeDataIdList: List<String>?, entryPoint: String, isRunningOnLowMemory: Boolean) {
        this.entryPoint = entryPoint
        atlasShoeDataSortedIds = atlasShoeDataIdList
        this.isRunningOnLowMemory = isRunningOnLowMemory
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ShoeHomePagerAdapter"
    }
}
