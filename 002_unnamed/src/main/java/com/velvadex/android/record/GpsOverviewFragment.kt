package com.velvadex.android.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.rollout.RolloutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The screen the record screen's GPS icon opens: what the GPS signal bars mean.
 */
@AndroidEntryPoint
class GpsOverviewFragment : Hilt_GpsOverviewFragment() {

    // A field without a getter: BaseFragment already has getAnalyticsManager() (its own analytics).
    @JvmField
    @Inject
    var analyticsManager: AnalyticsManager? = null

    @Inject
    lateinit var rolloutManager: RolloutManager

    // The screen has no analytics key of its own.
    override fun getAnalyticsKey(): String? = null

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gps_overview, container, false)
    }
}
