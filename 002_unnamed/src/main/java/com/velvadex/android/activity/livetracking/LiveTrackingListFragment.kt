package com.velvadex.android.activity.livetracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentLiveTrackingListBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HiltLiveTrackingListFragment

/**
 * The live tracking screen when no live tracker is active (LiveTrackingFragment hands on to it then): the empty
 * state in place of the list of live trackers.
 */
@AndroidEntryPoint
class LiveTrackingListFragment : HiltLiveTrackingListFragment() {

    override fun getAnalyticsKey(): String {
        return "live_tracking_list"
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLiveTrackingListBinding.inflate(inflater, container, false)
        hostActivity?.setContentTitle(R.string.liveTracking)
        binding.liveTrackingProgressBar.visibility = View.GONE
        binding.liveTrackingRecycler.visibility = View.GONE
        binding.liveTrackingUpdatedEmptyView.root.visibility = View.GONE
        binding.liveTrackingUpsellButton.root.visibility = View.GONE
        binding.liveTrackingEmptyView.configureText(R.string.live_tracking_off, 0)
        binding.liveTrackingEmptyView.visibility = View.VISIBLE
        return binding.root
    }
}
