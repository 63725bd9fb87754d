/*
 * Reads the connection type and any existing connection from the arguments that createArgs puts.
 * showConnection then shows one of two states: a connect button with no connection, or a
 * disconnect button with the last sync time. Connect hands a listener to MfpApiManager.authorize,
 * whose callback redraws the screen. Disconnect runs on the IO dispatcher in the view's lifecycle
 * scope, then redraws the screen as not connected. The progress bar is shown when each action
 * starts and hidden by showConnection, or by a cancelled authorization.
 */
package com.velvadex.android.activity.mfp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.common.MfpApiManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.MfpConnectFragmentBinding
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The MyFitnessPal screen that the connections list opens: the service's name and whether the user has connected it,
 * connected through MfpApiManager (authorize: the MyFitnessPal app's grant) and disconnected through it.
 */
class MyFitnessPalConnectFragment : BaseFragment() {

    @Inject
    lateinit var mfpApiManager: MfpApiManager

    @Inject
    lateinit var dateTimeFormat: DateTimeFormat

    override fun getAnalyticsKey(): String = "connect_mfp"

    /**
     * Sets the two injected fields through the fragment component's generated injector; both are
     * lateinit, so they must be set before the click handlers run.
     */
    override fun inject() {
        (fragmentComponent as MyFitnessPalConnectFragment_GeneratedInjector).injectMyFitnessPalConnectFragment(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Missing arguments or keys give null here, which leaves the title empty and shows the
        // not-connected state.
        @Suppress("DEPRECATION")
        val remoteConnectionType = arguments?.getParcelable<RemoteConnectionType>(PARAM_REMOTE_CONNECTION_TYPE)
        @Suppress("DEPRECATION")
        val remoteConnection = arguments?.getParcelable<RemoteConnection>(PARAM_REMOTE_CONNECTION)
        val binding = MfpConnectFragmentBinding.inflate(inflater, container, false)
        binding.introImageview.setBackgroundResource(R.drawable.mfp_connect)
        binding.introTitle.text = remoteConnectionType?.name
        showConnection(binding, remoteConnection)
        binding.connectButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // Clears an earlier error message before a new attempt.
            binding.loginDescription.text = ""
            mfpApiManager.authorize(requireActivity(), remoteConnectionType, object : MfpApiManager.AuthorizeListener {
                // The returned connection is shown even when there is an error. For example, a
                // null connection with an error shows the connect button again, with the error
                // text below it.
                override fun onCompleted(connection: RemoteConnectionInternal?, error: Throwable?) {
                    showConnection(binding, connection)
                    if (error != null) binding.loginDescription.text = getString(R.string.mfpConnectError)
                }

                // A cancel only hides the progress bar; the buttons stay as they were.
                override fun onCanceled() {
                    binding.progressBar.visibility = View.GONE
                }
            })
        }
        binding.disconnectButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // Tied to the view's lifecycle, so if the view is destroyed mid-call the coroutine is
            // cancelled and the redraw does not run.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { mfpApiManager.disconnect() }
                // Runs back on the main thread once disconnect returns, showing the not-connected
                // state.
                showConnection(binding, null)
            }
        }
        return binding.root
    }

    private fun showConnection(binding: MfpConnectFragmentBinding, connection: RemoteConnection?) {
        binding.progressBar.visibility = View.GONE
        // A null connection shows connect and hides disconnect; a non-null one does the reverse,
        // and the sync label and time follow the same test.
        binding.connectButton.visibility = if (connection != null) View.GONE else View.VISIBLE
        binding.disconnectButton.visibility = if (connection != null) View.VISIBLE else View.GONE
        binding.lastSynced.text = if (connection != null) getString(R.string.device_connect_last_sync) else ""
        binding.disconnectLastUpdated.text = dateTimeFormat.formatLastSyncDate(connection?.lastSyncTime)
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
