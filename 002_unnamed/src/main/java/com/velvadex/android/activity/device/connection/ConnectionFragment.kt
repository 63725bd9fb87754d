/*
 * Shows the user's remote app connections and hardware sensors in one list and sends each
 * selection to its own setup screen. Each resume shows the progress bar and asks the view model to
 * fetch connections. The list comes back only when connectionsLiveData emits: the observer hands
 * the data to the adapter, then checks Health Connect permissions in a separate coroutine. While
 * the view is started, a device-info flow refreshes single sensor rows. The adapter must exist
 * before either observer runs, and the binding is valid only between view creation and
 * onDestroyView.
 */
package com.velvadex.android.activity.device.connection

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.device.DeviceConnectionFragment
import com.velvadex.android.activity.device.healthconnect.HealthConnectIntroFragment
import com.velvadex.android.activity.device.heartrate.HrConnectFragment
import com.velvadex.android.activity.device.shealth.SHealthIntroFragment
import com.velvadex.android.activity.mfp.MyFitnessPalConnectFragment
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.databinding.FragmentConnectionsBinding
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.support.SupportManager
import com.velvadex.android.sync.healthconnect.HealthConnectManager
import com.ua.zenvenix.remoteconnection.RemoteConnection
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.DeviceDataEmitter
import unnamed.collectLatestIn

@AndroidEntryPoint
class ConnectionFragment : Hilt_ConnectionFragment() {
    /**
     * Backing field for the view binding, set in onCreateViewSafe and cleared in onDestroyView.
     * The binding getter uses !!, so any access outside that window throws.
     */
    private var _binding: FragmentConnectionsBinding? = null
    private val binding get() = _binding!!
    private val connectionViewModel: ConnectionViewModel by viewModels()
    /**
     * Kept per fragment instance, not per view, so the location rationale check runs on the first
     * resume only. Later resumes, such as coming back from a detail screen, just refetch.
     */
    private var firstResume = true

    @Inject
    lateinit var connectionAdapterProvider: Provider<ConnectionAdapter>
    /**
     * Assigned in onViewCreatedSafe. The LiveData observer and the flow collector both use it, so
     * they are registered only after this assignment.
     */
    private lateinit var connectionAdapter: ConnectionAdapter

    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter

    @Inject
    lateinit var healthConnectManager: HealthConnectManager

    @Inject
    lateinit var hwSensorController: HwSensorController

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var supportManager: SupportManager

    @Inject
    lateinit var systemSettings: SystemSettings

    override fun getAnalyticsKey(): String {
        return "apps_and_devices"
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        getHostActivity()?.setContentTitle(R.string.connect_apps)
        _binding = FragmentConnectionsBinding.inflate(inflater, container, false)
        // The fragment adds no items to the options menu.
        setHasOptionsMenu(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResumeSafe() {
        // Hides the list until connectionsLiveData emits again, because only the observer in
        // initializeObservers calls showRecyclerView. If the fetch never emits, the progress bar
        // stays up.
        showProgressBar()
        connectionViewModel.fetchRemoteConnections()
        if (firstResume) {
            firstResume = false
            checkLocationPermissionsGranted()
        }
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        with(binding.connections) {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that changes to the adapter's content do not change its own
            // size.
            setHasFixedSize(true)
        }
        connectionAdapter = connectionAdapterProvider.get()
        connectionAdapter.init(MyAdapterListener())
        binding.connections.adapter = connectionAdapter
        initializeObservers()
        // Scoped to the view lifecycle. repeatOnLifecycle cancels collection when the view stops
        // and restarts it on start, so the adapter is never updated for a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(this) {
                    // Maps the emitted deviceType to the enum entry with the same id. For example,
                    // if deviceType equals HEART_RATE.id, only the heart-rate row is refreshed.
                    // Device types with no matching entry are ignored.
                    val hwSensorEnum = HwSensorEnum.values()
                        .firstOrNull { h -> it.deviceType == h.id }
                    if (hwSensorEnum != null) {
                        connectionAdapter.notifyConnectionChangedForSensorType(hwSensorEnum)
                    }
                }
            }
        }
    }

    private fun initializeObservers() {
        // Runs on every emission. It reveals the list and passes the connection types and their
        // map to the adapter. The Health Connect flag arrives afterward, because hasAnyPermissions
        // is awaited in its own coroutine, so the adapter briefly holds rows without that flag.
        connectionViewModel.connectionsLiveData.observe(viewLifecycleOwner) { connections ->
            showRecyclerView()
            connectionAdapter.addConnectionDevices(
                connections.remoteConnectionTypes,
                connections.remoteConnectionMap
            )

            viewLifecycleOwner.lifecycleScope.launch {
                connectionAdapter.setHealthConnectEnabled(healthConnectManager.hasAnyPermissions())
            }
        }
    }


    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResultSafe(requestCode, resultCode, data)
        // 1020: request code of the shoe upsell flow started in atlasSelected()
        if (requestCode == 1020 && resultCode == 100) {
            supportManager.showSupportScreen(
                getHostActivity(),
                "android_atlas"
            )
        }
    }

    /**
     * Bridges the adapter's selection callbacks to the fragment's navigation methods and dialogs.
     */
    inner class MyAdapterListener : ConnectionSelectionListener {
        override fun onSHealthSelected() {
            this@ConnectionFragment.sHealthSelected()
        }

        override fun onHealthConnectSelected() {
            this@ConnectionFragment.healthConnectSelected()
        }

        override fun onRemoteConnectionTypeSelected(
            remoteConnectionType: RemoteConnectionType?,
            remoteConnection: RemoteConnection?
        ) {
            this@ConnectionFragment.remoteConnectionSelected(remoteConnectionType, remoteConnection)
        }

        override fun onHwSensorSelected(sensorItem: ConnectionAdapter.HwSensorItem) {
            // Bluetooth LE support is read before the permission check but used only after it.
            val isBtSupported = hwSensorController.hasBTLESupport()
            val hwSensorEnum = sensorItem.hwSensorEnum
            // Every sensor except the shoe needs location permission first
            if (hwSensorEnum != HwSensorEnum.ATLAS && !permissionsManager.areLocationPermissionsGranted()) {
                permissionsManager.showLocationPermissionDialogRationale(activity!!)
                return
            }
            when (hwSensorEnum) {
                HwSensorEnum.ATLAS -> {
                    if (isBtSupported) {
                        this@ConnectionFragment.atlasSelected()
                    } else {
                        showSensorNotSupportedDialog(
                            hwSensorEnum.getName(appContext),
                            getString(R.string.sensorDialogBTLESensor)
                        )
                    }
                }
                HwSensorEnum.HEART_RATE -> {
                    if (isBtSupported) {
                        this@ConnectionFragment.sensorSelected(HwSensorEnum.HEART_RATE.id)
                    } else {
                        showSensorNotSupportedDialog(
                            hwSensorEnum.getName(appContext),
                            getString(R.string.sensorDialogBTLESensor)
                        )
                    }
                }
                else -> {
                    MmfLogger.debug(ConnectionFragment::class.java, " Exhausted When statement $hwSensorEnum")
                }
            }
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.connections.visibility = View.GONE
    }

    private fun showRecyclerView() {
        binding.progressBar.visibility = View.GONE
        binding.connections.visibility = View.VISIBLE
    }

    private fun sHealthSelected() {
        // Like the other navigation helpers, this does nothing if there is no host activity.
        getHostActivity()?.show(
            SHealthIntroFragment::class.java,
            SHealthIntroFragment.createArgs()
        )
    }

    private fun healthConnectSelected() {
        getHostActivity()?.show(
            HealthConnectIntroFragment::class.java,
            HealthConnectIntroFragment.createArgs()
        )
    }

    private fun remoteConnectionSelected(
        remoteConnectionType: RemoteConnectionType?,
        remoteConnection: RemoteConnection?
    ) {

        // Types whose type string is "myfitnesspal" open the MyFitnessPal screen, with false as
        // its third argument. Every other type, including a null one, opens the generic
        // DeviceConnectionFragment.
        if ((remoteConnectionType as RemoteConnectionTypeImpl?)?.type == "myfitnesspal") {
            getHostActivity()?.show(
                MyFitnessPalConnectFragment::class.java,
                MyFitnessPalConnectFragment.createArgs(
                    remoteConnectionType,
                    remoteConnection,
                    false
                )
            )
        } else {
            // The argument order here (connection, then type) is the reverse of the MyFitnessPal
            // branch above.
            getHostActivity()?.show(
                DeviceConnectionFragment::class.java,
                DeviceConnectionFragment.createArgs(
                    remoteConnection,
                    remoteConnectionType
                )
            )
        }

    }

    private fun sensorSelected(sensorId: Int) {
        // Only heart rate reaches this method; it passes HEART_RATE.id on to HrConnectFragment.
        getHostActivity()?.show(
            HrConnectFragment::class.java,
            HrConnectFragment.createArgs(sensorId)
        )
    }

    private fun atlasSelected() {
        // Records the analytics event before launching the shoe upsell. The request code matches
        // the one checked in onActivityResultSafe.
        EventTracker.startEvent("shoe_created").addAttribute("apps_and_devices", "entry_point")
        getHostActivity()?.startActivityForResult(ShoeUiManager.oobeUpsellIntent, 1020)
    }

    private fun checkLocationPermissionsGranted() {
        getHostActivity()?.let { hostActivity ->
            if (!permissionsManager.areLocationPermissionsGranted()) {
                permissionsManager.showLocationPermissionDialogRationale(hostActivity)
            }
        }
    }

    private fun showSensorNotSupportedDialog(sensorType: String, hardwareNeeded: String) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setTitle(getString(R.string.sensorDialogTitle))
        // Joins the two strings with a space, positionally. For example, a sensor named "Heart
        // Rate" gives "Heart Rate " followed by the localized sensorDialogMessage filled in with
        // hardwareNeeded.
        alertDialog.setMessage("%1\$s %2\$s".format(
            sensorType,
            getString(R.string.sensorDialogMessage, hardwareNeeded)
        ))
        alertDialog.setCancelable(true)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            getString(R.string.ok)
        ) { dialog, _ -> dialog.dismiss() }
        // Cancelling by back press or an outside tap dismisses the dialog, the same as pressing
        // the OK button.
        alertDialog.setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
        alertDialog.show()
    }

    companion object {
        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
