/*
 * Acts as a container that shows one child fragment in main_layout, chosen by ConnectionState:
 * intro for NONE, web login for LOGIN, and details for CONNECTED. NA instead sends the host to
 * ConnectionFragment. The state is set from three places: the view model's LiveData, onResumeSafe
 * (from the restored connection and type), and the inner binders that child fragments call back
 * through. The connection, its type and the type id are read from arguments or saved state and
 * written back under the same keys. When setConnectionState runs before a view exists, the swap is
 * held in a FragmentTransitionHelper until onResumeSafe.
 */
package com.velvadex.android.activity.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.device.connection.ConnectionFragment
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment
import com.velvadex.android.activity.device.connectionintro.ConnectIntroFragment
import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ConnectIntroCallback
import unnamed.ConnectIntroCallbackProvider
import unnamed.ConnectWebCallback
import unnamed.ConnectWebCallbackProvider
import unnamed.ConnectionDetailsCallback
import unnamed.ConnectionDetailsCallbackProvider
import unnamed.DeviceConnectionFragmentBase
import unnamed.RemoteConnectionManager
import unnamed.RemoteConnectionTypeManager

@AndroidEntryPoint
class DeviceConnectionFragment : DeviceConnectionFragmentBase(), ConnectIntroCallbackProvider, ConnectionDetailsCallbackProvider, ConnectWebCallbackProvider {

    @Inject
    lateinit var remoteConnectionManager: RemoteConnectionManager
    @Inject
    lateinit var remoteConnectionTypeManager: RemoteConnectionTypeManager

    /**
     * Set in onViewCreatedSafe. Until then, showIndicator does nothing.
     */
    private var progressBar: ProgressBar? = null

    private var remoteConnectionType: RemoteConnectionType? = null
    private var remoteConnection: RemoteConnection? = null
    /**
     * Used to ask the view model for the type and connection when the type itself is not known
     * yet.
     */
    private var remoteConnectionTypeId: String? = null
    /**
     * Holds a transition that could not run because there was no view. It is cleared once it has
     * run or been scheduled.
     */
    private var transitionHelper: FragmentTransitionHelper? = null
    /**
     * Stays null until the first setConnectionState. While it is null, back handling goes straight
     * to super.
     */
    private var currentConnectionState: ConnectionState? = null

    val viewModel: DeviceConnectionViewModel by viewModels()

    override fun getAnalyticsKey() = "device_connect"

    /**
     * fragmentKey becomes the child fragment's transaction tag. "na" is never used as a tag,
     * because NA produces no child fragment.
     */
    enum class ConnectionState(val fragmentKey: String) {
        NA("na"),
        NONE("intro"),
        CONNECTED("detail"),
        LOGIN("web")
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        MmfLogger.info(DeviceConnectionFragment::class.java, "Device connection fragment - create")
        // Saved state takes priority over arguments, so after the fragment is recreated the latest
        // saved values win. If both are null, all three fields stay null.
        val data = savedInstanceState ?: arguments

        data?.run {
            remoteConnection = getParcelable("remoteConnection")
            remoteConnectionType = getParcelable("remoteConnectionType")
            remoteConnectionTypeId = getString("remoteConnectionTypeId")
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_device_connection, container, false)

    /**
     * Back from LOGIN returns to the intro screen and consumes the event. Back from any other set
     * state, or when no state is set, defers to super.
     */
    override fun onBackPressed(): Boolean = currentConnectionState?.let{
        showIndicator(false)
        if (currentConnectionState == ConnectionState.LOGIN) {
            setConnectionState(ConnectionState.NONE)
            true
        } else {
            super.onBackPressed()
        }
    } ?: super.onBackPressed()

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        progressBar = view?.findViewById(R.id.progress_bar)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with each new view.
        viewModel.connectionStateDataLiveData.observe(viewLifecycleOwner) {
            onConnectionStateChanged(it)
        }
        viewModel.remoteConnectionsLiveData.observe(viewLifecycleOwner) {
            onRemoteConnectionsLoaded(it)
        }
    }

    private fun onConnectionStateChanged(connectionState: ConnectionState){
        when(connectionState){
            ConnectionState.NA -> hostActivity?.show(ConnectionFragment::class.java, ConnectionFragment.createArgs(), true)
            else -> setConnectionState(connectionState)
        }
    }

    /**
     * This only stores the result. A null pair clears both fields, and the child fragment changes
     * only through a state update or the next onResumeSafe.
     */
    private fun onRemoteConnectionsLoaded(data: Pair<RemoteConnectionType?, RemoteConnection?>?) {
        showIndicator(false)

        remoteConnectionType = data?.first
        remoteConnection = data?.second
    }

    override fun onResumeSafe() {
        // The state is chosen from the known values. For example, a known type with a null
        // connection gives NONE (intro), and a known type with a connection gives CONNECTED
        // (details). Only the type id being known starts a fetch instead.
        if (remoteConnectionType != null) {
            setConnectionState(if (remoteConnection == null) ConnectionState.NONE else ConnectionState.CONNECTED)
        } else if (remoteConnectionTypeId != null) {
            showIndicator(true)
            // The elvis return exists because a mutable property cannot be smart-cast. It would
            // also skip scheduling the pending transition below.
            viewModel.fetchRemoteConnections(remoteConnectionTypeId ?: return)
        }

        // A transition stored while there was no view runs here, and it is cleared so it runs only
        // once.
        transitionHelper?.schedule()
        transitionHelper = null
    }

    /**
     * These keys match the ones read in onCreateSafe, so recreation restores the same three
     * values.
     */
    override fun onSaveInstanceStateSafe(outState: Bundle) {
        super.onSaveInstanceStateSafe(outState)
        outState.apply {
            putParcelable("remoteConnection", remoteConnection)
            putParcelable("remoteConnectionType", remoteConnectionType)
            putString("remoteConnectionTypeId", remoteConnectionTypeId)
        }
    }

    private fun showIndicator(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    //region navigation binders
    override fun createBinder(fragment: ConnectWebFragment): ConnectWebCallback = ConnectionWebBinder()

    override fun createBinder(fragment: ConnectionDetailsFragment): ConnectionDetailsCallback = ConnectionDetailsBinder()

    override fun createBinder(fragment: ConnectIntroFragment): ConnectIntroCallback = ConnectionIntroBinder()

    // this provides hooks into the wrapper fragment (DeviceConnectionFragment)
    //region intro fragment listener
    inner class ConnectionIntroBinder : ConnectIntroCallback {
        override fun onInit() {}

        // The chosen type is stored first, because setConnectionState passes it to
        // ConnectWebFragment.newInstance.
        override fun onConnectClicked(connectedRemoteConnectionType: RemoteConnectionType) {
            remoteConnectionType = connectedRemoteConnectionType
            setConnectionState(ConnectionState.LOGIN)
        }
    }
    //endregion

    //region web fragment listener
    inner class ConnectionWebBinder : ConnectWebCallback {
        override fun onInit() {
        }

        override fun onConnectionComplete() {
            // Skips navigation once this fragment is no longer added, for example when the web
            // flow finishes after the user has left.
            if (isAdded) {
                hostActivity?.show(ConnectionFragment::class.java, ConnectionFragment.createArgs(), true)
            }
        }

        /**
         * The id is stored so that onResumeSafe and saved state can repeat the fetch if the result
         * arrives after the fragment is recreated.
         */
        override fun showConnectedScreen(remoteConnectionTypeId: String) {
            showIndicator(true)
            this@DeviceConnectionFragment.remoteConnectionTypeId = remoteConnectionTypeId
            viewModel.fetchRemoteConnections(remoteConnectionTypeId)
        }

        override fun showProgressBar(show: Boolean) {
            showIndicator(show)
        }
    }
    //endregion

    //region details fragment listener
    inner class ConnectionDetailsBinder : ConnectionDetailsCallback {
        override fun onInit() {
        }

        override fun onDisconnect() {
            setConnectionState(ConnectionState.NONE)
        }

        override fun showProgressBar(show: Boolean) {
            showIndicator(show)
        }
    }
    //endregion
    //endregion


    // Adds the child fragment, either right away or later on the UI thread via schedule()
    inner class FragmentTransitionHelper(private val fragment: Fragment, private val tag: String) : Runnable {
        override fun run() = transition()

        /**
         * If activity is null, nothing is scheduled and the helper is still cleared by
         * onResumeSafe.
         */
        fun schedule() = activity?.runOnUiThread(this)

        fun transition() {
            MmfLogger.debug(DeviceConnectionFragment::class.java, "transitioning child fragment. tag=$tag fragment=${fragment.javaClass.simpleName}")
            // The child fragment manager is used, so the swapped fragments belong to this
            // container rather than to the activity.
            val transaction = childFragmentManager.beginTransaction()
            // Uses replace rather than add, so only the child for the current state stays in
            // main_layout under its own tag.
            transaction.replace(R.id.main_layout, fragment, tag)
            transaction.commit()
        }
    }

    /**
     * The state is recorded before the fragment is chosen, because onBackPressed reads it even
     * when no fragment results.
     */
    fun setConnectionState(connectionState: ConnectionState) {
        currentConnectionState = connectionState

        MmfLogger.debug(DeviceConnectionFragment::class.java, "setConnectionState: $connectionState")

        // For example, LOGIN builds ConnectWebFragment with remoteConnectionType and uses the tag
        // "web". CONNECTED also passes remoteConnection, which may be null.
        val connectedFragment: com.velvadex.android.config.BaseFragment? = when(currentConnectionState) {
            ConnectionState.LOGIN -> ConnectWebFragment.newInstance(remoteConnectionType)
            ConnectionState.NONE -> ConnectIntroFragment.newInstance(remoteConnectionType)
            ConnectionState.CONNECTED -> ConnectionDetailsFragment.newInstance(remoteConnection, remoteConnectionType)
            else -> {
                MmfLogger.debug(DeviceConnectionFragment::class.java, " Exhausted When statement $currentConnectionState")
                null
            }
        }

        connectedFragment?.let {
            transitionHelper = FragmentTransitionHelper(it, connectionState.fragmentKey)

            // Without a view the transaction is deferred; onResumeSafe then schedules the stored
            // helper. A transition made now is not kept, so onResumeSafe does not add the fragment again.
            if (view != null) {
                transitionHelper?.transition()
                transitionHelper = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun createArgs(remoteConnectionTypeId: String?) = Bundle().apply {
            putString("remoteConnectionTypeId", remoteConnectionTypeId)
        }

        /**
         * Arguments with both objects let onResumeSafe choose the state at once without a fetch. A
         * null connection gives the intro screen.
         */
        fun createArgs(remoteConnection: RemoteConnection?, remoteConnectionType: RemoteConnectionType?) = Bundle().apply {
            putParcelable("remoteConnection", remoteConnection)
            putParcelable("remoteConnectionType", remoteConnectionType)
        }
    }
}
