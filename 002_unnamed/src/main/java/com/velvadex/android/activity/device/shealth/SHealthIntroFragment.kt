package com.velvadex.android.activity.device.shealth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.MfpConnectFragmentBinding

/**
 * The Samsung Health intro that the connections list opens: the service's name and image.
 */
class SHealthIntroFragment : BaseFragment() {

    override fun getAnalyticsKey(): String = "connect_shealth"

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(R.string.s_health)
        val binding = MfpConnectFragmentBinding.inflate(inflater, container, false)
        binding.progressBar.visibility = View.GONE
        binding.introImageview.setBackgroundResource(R.drawable.shealth_connect)
        binding.introTitle.text = getString(R.string.sHealthConnectHeader)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun createArgs(): Bundle = Bundle()
    }
}
