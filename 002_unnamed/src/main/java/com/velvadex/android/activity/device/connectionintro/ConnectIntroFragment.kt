/*
 * Shows the name of one RemoteConnectionType and a connect button, and reports a click to a
 * callback that the parent fragment builds. newInstance puts the type in the arguments bundle, and
 * onCreateSafe reads it back. The callback is built earlier, in onAttachSafe. Because attach runs
 * before create, binder is already set when onInit is called. The disconnect button in the shared
 * layout is hidden here.
 */
package com.velvadex.android.activity.device.connectionintro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentConnectIntroBinding
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import unnamed.ConnectIntroCallback
import unnamed.ConnectIntroCallbackProvider

/**
 * The intro of an outside service the user has not connected: its name and a button that starts the connection
 * (the screen that holds it, a ConnectIntroCallbackProvider, goes on to the service's authorization page).
 */
class ConnectIntroFragment : BaseFragment() {

    private lateinit var binder: ConnectIntroCallback
    private var remoteConnectionType: RemoteConnectionType? = null

    override fun getAnalyticsKey(): String = "connect_intro"

    override fun onAttachSafe(context: Context) {
        super.onAttachSafe(context)
        // The fragment must be nested in a ConnectIntroCallbackProvider; otherwise this cast fails
        // during attach.
        binder = (parentFragment as ConnectIntroCallbackProvider).createBinder(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        @Suppress("DEPRECATION")
        remoteConnectionType = arguments?.getParcelable(PARAM_REMOTE_CONNECTION_TYPE)
        binder.onInit()
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val binding = FragmentConnectIntroBinding.inflate(inflater, container, false)
        // A null type leaves the title empty.
        binding.introTitle.text = remoteConnectionType?.name
        binding.introDisconnectButton.visibility = View.GONE
        binding.introConnectButton.setOnClickListener {
            // newInstance accepts a null type, and in that case a click does nothing.
            remoteConnectionType?.let { binder.onConnectClicked(it) }
        }
        return binding.root
    }

    companion object {
        private const val PARAM_REMOTE_CONNECTION_TYPE = "remoteConnectionType"

        fun newInstance(remoteConnectionType: RemoteConnectionType?): ConnectIntroFragment = ConnectIntroFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAM_REMOTE_CONNECTION_TYPE, remoteConnectionType) }
        }
    }
}
