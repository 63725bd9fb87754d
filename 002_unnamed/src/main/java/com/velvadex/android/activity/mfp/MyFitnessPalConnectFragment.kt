package com.velvadex.android.activity.mfp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.MfpConnectFragmentBinding
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType

/**
 * The MyFitnessPal screen that the connections list opens: the service's name and whether the user has connected it.
 */
class MyFitnessPalConnectFragment : BaseFragment() {

    override fun getAnalyticsKey(): String = "connect_mfp"

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val remoteConnectionType = arguments?.getParcelable<RemoteConnectionType>(PARAM_REMOTE_CONNECTION_TYPE)
        @Suppress("DEPRECATION")
        val connected = arguments?.getParcelable<RemoteConnection>(PARAM_REMOTE_CONNECTION) != null
        val binding = MfpConnectFragmentBinding.inflate(inflater, container, false)
        binding.progressBar.visibility = View.GONE
        binding.introImageview.setBackgroundResource(R.drawable.mfp_connect)
        binding.introTitle.text = remoteConnectionType?.name
        binding.connectButton.visibility = if (connected) View.GONE else View.VISIBLE
        binding.disconnectButton.visibility = if (connected) View.VISIBLE else View.GONE
        return binding.root
    }

    companion object {
        private const val PARAM_REMOTE_CONNECTION_TYPE = "remoteConnectionType"
        private const val PARAM_REMOTE_CONNECTION = "remoteConnection"
        private const val PARAM_FROM_ONBOARDING = "fromOnboarding"

        @JvmStatic
        fun createArgs(remoteConnectionType: RemoteConnectionType?, remoteConnection: RemoteConnection?, fromOnboarding: Boolean): Bundle =
            Bundle().apply {
                putParcelable(PARAM_REMOTE_CONNECTION_TYPE, remoteConnectionType)
                putParcelable(PARAM_REMOTE_CONNECTION, remoteConnection)
                putBoolean(PARAM_FROM_ONBOARDING, fromOnboarding)
            }
    }
}
