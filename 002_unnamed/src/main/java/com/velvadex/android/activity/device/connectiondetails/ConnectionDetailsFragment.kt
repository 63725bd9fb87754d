/*
 * Shows one remote connection's logo and last sync time, and lets the user disconnect it.
 * newInstance passes the connection and its type in as Parcelable arguments. The parent fragment
 * supplies a ConnectionDetailsCallback for init, progress and disconnect events. Confirming the
 * dialog shows progress and asks ConnectionDetailsViewModel to delete the connection. The observed
 * result then hides progress and notifies the parent.
 */
package com.velvadex.android.activity.device.connectiondetails

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.device.AppsDevicesPhotoHelper
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MfpApiManager
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.databinding.FragmentConnectionDetailsBinding
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ConnectionDetailsCallback
import unnamed.ConnectionDetailsCallbackProvider
import unnamed.RemoteConnectionManager

/**
 * Fragment for connection details including disconnecting
 */
@AndroidEntryPoint
class ConnectionDetailsFragment : Hilt_ConnectionDetailsFragment() {

    /**
     * Set in onAttachSafe, before onCreateSafe calls onInit on it. The parent fragment must
     * implement ConnectionDetailsCallbackProvider, or the cast there throws.
     */
    private lateinit var binder: ConnectionDetailsCallback
    private var remoteConnection: RemoteConnection? = null
    private var remoteConnectionType: RemoteConnectionType? = null
    private var _binding: FragmentConnectionDetailsBinding? = null

    /**
     * Throws if read before onCreateViewSafe has inflated the layout.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var exceptionHandler: UaExceptionHandler

    @Inject
    lateinit var remoteConnectionManager: RemoteConnectionManager

    @Inject
    lateinit var appDevicesPhotoHelper: AppsDevicesPhotoHelper

    @Inject
    lateinit var dateTimeFormat: DateTimeFormat

    @Inject
    lateinit var mfpApiManager: MfpApiManager

    @Inject
    lateinit var imageCache: ImageCache

    private val connectionDetailsViewModel: ConnectionDetailsViewModel by viewModels()

    override fun getAnalyticsKey() = "connection_details"

    override fun onAttachSafe(context: Context) {
        super.onAttachSafe(context)
        binder = (parentFragment as ConnectionDetailsCallbackProvider).createBinder(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        // Missing arguments leave both fields null. The keys must match the ones written in
        // newInstance.
        arguments?.let {
            @Suppress("DEPRECATION")
            remoteConnection = it.getParcelable("remoteConnection")
            @Suppress("DEPRECATION")
            remoteConnectionType = it.getParcelable("remoteConnectionType")
        }
        updateTitle()
        binder.onInit()
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentConnectionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        updateTitle()
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        // From here on, remoteConnection must be non-null, because the logo lookup and the sync
        // date both dereference it with !!. A null connection passed to newInstance makes view
        // creation throw.
        val imageView = view.findViewById<ImageView>(R.id.connection_logo)

        binding.disconnectButton.setOnClickListener(DisconnectClickListener())

        // Set the connection image and synced date
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            appDevicesPhotoHelper.getAppImageResource(remoteConnection!!.type)))
        binding.lastSynced.text = getString(R.string.device_connect_last_sync)
        binding.disconnectLastUpdated.text = dateTimeFormat
            .formatLastSyncDate(remoteConnection!!.lastSyncTime)

        initializeObservers()
    }

    /**
     * Initialize live data observers
     */
    private fun initializeObservers() {
        // Observed with viewLifecycleOwner, so the observer stops with the view. The Boolean is
        // not checked: true and false both hide progress and call onDisconnect. The ViewModel
        // outlives the view, so a recreated view receives the last value again.
        connectionDetailsViewModel.successfulDeleteLiveData.observe(viewLifecycleOwner) {
            binder.showProgressBar(false)
            binder.onDisconnect()
        }
    }

    /**
     * Tries to set the host activity title
     */
    private fun updateTitle() {
        // Sets the title only when the host activity, its action bar and the type are all present.
        // Otherwise it does nothing. It runs from both onCreateSafe and onResumeSafe, so each
        // resume tries again.
        if (hostActivity != null) {
            if (hostActivity?.supportActionBar != null &&
                remoteConnectionType != null) {
                // The nullable cast lets a null type pass, but a non-null type that is not a
                // RemoteConnectionTypeImpl throws ClassCastException.
                hostActivity?.setContentTitle(
                    (remoteConnectionType as RemoteConnectionTypeImpl?)?.name)
            }
        }
    }

    inner class DisconnectClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val onClickListener = ConfirmDisconnectClickListener()
            // Replaces the {{site_name}} placeholder with the app_name string. For example,
            // "Disconnect from {{site_name}}?" names the app instead. A null type gives a null
            // message.
            val message = (remoteConnectionType as RemoteConnectionTypeImpl?)
                ?.disconnectMessage
                ?.replace("{{site_name}}", getString(R.string.app_name))

            // Both buttons share one listener, which acts only on BUTTON_POSITIVE. The non-null
            // casts below require remoteConnectionType to be set.
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(
                    (remoteConnectionType as RemoteConnectionTypeImpl)
                        .disconnectConfirm,
                    onClickListener
                )
                .setNegativeButton(
                    (remoteConnectionType as RemoteConnectionTypeImpl)
                        .disconnectCancel,
                    onClickListener
                )
                .show()
        }
    }

    inner class ConfirmDisconnectClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Without a ref, nothing happens and no progress bar appears. Otherwise progress
                // stays visible until the delete result reaches the observer.
                remoteConnection?.ref?.let { connectionRef ->
                    binder.showProgressBar(true)
                    connectionDetailsViewModel.deleteRemoteConnection(connectionRef)
                }
            }
        }
    }

    companion object {
        fun newInstance(
            remoteConnection: RemoteConnection?,
            remoteConnectionType: RemoteConnectionType?,
        ): ConnectionDetailsFragment {
            val bundle = Bundle().apply {
                // putParcelable accepts null, but view creation still needs a non-null connection.
                putParcelable("remoteConnection", remoteConnection)
                putParcelable("remoteConnectionType", remoteConnectionType)
            }
            return ConnectionDetailsFragment().apply {
                arguments = bundle
            }
        }
    }
}
