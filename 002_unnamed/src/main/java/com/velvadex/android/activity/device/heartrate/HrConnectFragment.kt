/*
 * Runs the screen for connecting a heart-rate sensor. Two backends are used: deviceManagerWrapper
 * for sensor ids 1 and 349, and hwSensorManager for other ids. The Connect button goes through
 * connectHeartRate. On Android 12 and later it first asks for Bluetooth permissions. With no saved
 * sensor it starts discovery, and the device-found flow fills btleListAdapter and the picker
 * dialog. With a saved sensor it asks hwSensorManager to connect and posts a 2000 ms fallback
 * refresh. updateViewState rebuilds the screen from the backend state; resume, the connection-info
 * flow, the timeout, disconnect and forget all call it.
 */
package com.velvadex.android.activity.device.heartrate

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.activity.device.BtleListAdapter
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.databinding.FragmentHrConnectBinding
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.sensor.HwSensorManager.ConnectionState
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.sensor.btle.BtleDescriptor
import com.velvadex.android.sensor.btle.BtleDescriptor.BluetoothState
import com.ua.dalnelia.SimpleFilter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.HrDeviceStateStorage
import unnamed.PreScanFilter
import unnamed.SettingsChangedListener
import unnamed.collectIn
import unnamed.collectLatestIn

@AndroidEntryPoint
class HrConnectFragment : Hilt_HrConnectFragment() {

    /**
     * Read from the arguments in onActivityCreatedSafe and 0 until then. It picks the backend: ids
     * 1 and 349 go through deviceManagerWrapper, and only id 1 reads its state from there.
     */
    var sensorId = 0
    /**
     * Derived from sensorId. Its analyticsKey feeds the connect-attempt event, and
     * forgetPairedDevice passes it when forgetting devices.
     */
    private var sensorDescription = HwSensorEnum.HEART_RATE

    /**
     * Address of the current device. It is set from the latest matching sensor reading or from a
     * picked device, and is the key for the stored auto-connect state. It stays null until one of
     * those happens.
     */
    private var sensorAddress: String? = null

    /**
     * Registered in onViewCreatedSafe, so connectHeartRate must not run before the view is
     * created.
     */
    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var _binding: FragmentHrConnectBinding? = null
    /**
     * Valid only between onCreateViewSafe and onDestroyView; at any other time the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Recomputed by every updateViewState call from the backend state.
     */
    var connectionState = ConnectionState.DISCONNECTED
        private set

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var hwSensorManager: HwSensorManager

    @Inject
    lateinit var sensorDataEmitter: SensorDataEmitter

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    /**
     * Lazy so that one Handler and one runnable instance are created on first use and reused by
     * every postDelayed call.
     */
    private val uiHandler by lazy { createUiHandler() }
    private val connectionButtonRunnable by lazy { createConnectionButtonRunnable() }
    /**
     * A null value means "not built yet". The device-found collector builds both on demand.
     * Disconnect and rescan set them back to null, so the next scan starts with an empty list and
     * a fresh dialog.
     */
    var btleDialog: AlertDialog? = null
    var btleListAdapter: BtleListAdapter? = null

    /**
     * Set to true when a connection attempt starts, and back to false when the 2000 ms runnable
     * runs.
     */
    private var callbackInProgress = false
    /**
     * The device picked in the picker. disconnectHeartRateMonitor uses its address to find the
     * remembered device to disconnect.
     */
    private var selectedDescriptor: BtleDescriptor? = null
    /**
     * The current auto-connect collector, kept so that updateAutoConnectUIState can cancel it
     * before starting a new one.
     */
    private var autoConnectJob: Job? = null

    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter

    @Inject
    lateinit var hrDeviceStateStorage: HrDeviceStateStorage


    /**
     * The state has changed, update our UI
     */
    private fun updateViewState() {
        // For id 1, connected takes precedence over connecting; any other id asks hwSensorManager,
        // and a null state there makes the !! throw.
        connectionState = if (sensorId == 1) {
            if (deviceManagerWrapper.isConnected(HwSensorEnum.getHwSensorEnum(sensorId))) {
                ConnectionState.CONNECTED
            } else {
                if (deviceManagerWrapper.isConnecting(HwSensorEnum.getHwSensorEnum(sensorId))) {
                    ConnectionState.CONNECTING
                } else {
                    ConnectionState.DISCONNECTED
                }
            }
        } else {
            hwSensorManager.getConnectionState(sensorId)!!
        }

        // hide progress bar
        hideProgress()

        // set the state
        when (connectionState) {
            // CONNECTING shows the same not-connected layout, with Connect enabled, as
            // DISCONNECTED.
            ConnectionState.DISCONNECTED, ConnectionState.CONNECTING -> {
                setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, true, R.string.connect)
                binding.hrNotConnectedLayout.root.visibility = View.VISIBLE
                binding.hrConnectedLayout.root.visibility = View.GONE
            }
            ConnectionState.CONNECTED -> {
                binding.hrNotConnectedLayout.root.visibility = View.GONE
                binding.hrConnectedLayout.root.visibility = View.VISIBLE
            }
        }
    }


    override fun getAnalyticsKey(): String {
        return "sensor_connect_heartrate"
    }

    // region Lifecycle
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        getHostActivity()?.setContentTitle(R.string.sensorNameHeartRateMonitor)

        // The arguments come from createArgs; a missing bundle or key gives 0.
        sensorId = arguments?.getInt(KEY_SENSOR_NAME, 0) ?: 0
        sensorDescription = HwSensorEnum.getHwSensorEnum(sensorId)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHrConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // Stops a scan started by buildBtleList so that it does not outlive the fragment.
        deviceManagerWrapper.stopDeviceScan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the delayed runnable see that the view is gone.
        _binding = null
    }

    override fun onResumeSafe() {
        // Refreshes on every resume, for example after returning from the system Bluetooth
        // settings.
        updateViewState()
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        // auto-connect switch
        binding.hrConnectedLayout.autoConnectSwitch.setOnSettingsChangedListener(AutoConnectSwitchListener())
        // Registered here, before the fragment is started, as the activity-result API requires.
        bluetoothPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onBluetoothPermissionResult
        )

        /** Connected Layout */
        // disconnect button
        binding.hrConnectedLayout.disconnectButton.setOnClickListener { onDisconnectButtonClick(it) }

        // forget sensor
        binding.hrConnectedLayout.forgetSensor.setOnClickListener { onForgetSensorClick(it) }

        /** Not Connected Layout */
        // connect button
        binding.hrNotConnectedLayout.hrConnectButton.setOnClickListener { onConnectButtonClick(it) }

        /** bar with cancel button */
        binding.hrCancelButton.setOnClickListener { onCancelConnectClick(it) }

        /** observers */
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatestIn cancels the handler of an older reading when a newer one arrives, so
            // only the latest device reading refreshes the view; readings of a connection under
            // way (state 1) are skipped.
            deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(this) { deviceReading ->
                if (deviceReading.connectionState != 1) {
                    updateViewState()
                }
            }
            // The sensor data flow carries readings of every sensor type; only readings whose
            // sensorType matches sensorId update the screen, and their deviceId becomes the key
            // for the auto-connect switch.
            sensorDataEmitter.sensorData.collectLatestIn(this) { sensorData ->
                if (sensorId == sensorData.sensorType) {
                    binding.hrConnectedLayout.hrSensorText.setText(sensorData.dataLeftCell)
                    binding.hrConnectedLayout.signalStrengthText.setText(sensorData.signalStrength)
                    sensorAddress = sensorData.deviceId
                    binding.hrConnectedLayout.deviceIdText.setText(sensorAddress)

                    // update the auto-connect switch for this device
                    updateAutoConnectUIState(sensorAddress!!)

                    binding.hrConnectedLayout.deviceManufactureText.setText(sensorData.deviceManufacturer)
                    binding.hrConnectedLayout.deviceConnectionTypeText.setText(sensorData.connectionType)
                }
            }

            // Found devices are ignored while connected. Building the adapter also starts the scan
            // for ids 1 and 349. A null device only triggers building, and the dialog is built
            // here but not shown.
            sensorDataEmitter.bTLEDeviceFound
                .collectIn(this) { device ->
                    if (connectionState != ConnectionState.CONNECTED) {
                        if (btleListAdapter == null) {
                            buildBtleList()
                        }
                        device?.let {
                            btleListAdapter?.add(it)
                            btleListAdapter?.notifyDataSetChanged()
                        }
                        if (btleDialog == null) {
                            buildBTLEPicker()
                        }
                    }
                }

            // When a picker list exists, a Bluetooth-settings row is appended to it, for heart
            // rate only, so the user can act from the open dialog. Otherwise an error dialog is
            // shown.
            sensorDataEmitter.sensorBTError
                .collectLatestIn(this) {
                    if (btleListAdapter != null) {
                        // leave the dialog up so we can take action
                        if (HwSensorEnum.getHwSensorEnum(sensorId) == HwSensorEnum.HEART_RATE) {
                            val descriptor = BtleDescriptor()
                            descriptor.name = getString(R.string.bluetoothConnectOption)
                            descriptor.state = BluetoothState.BLUETOOTH_SETTINGS
                            btleListAdapter?.add(descriptor)
                            btleListAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        // we are not in BTLE picker, so inform user something is bad.
                        showBluetoothError()
                    }
                }
        }
    }
    // endregion


    // region Listeners
    private fun onBluetoothPermissionResult(isGranted: Map<String, @JvmSuppressWildcards Boolean>) {
        // An empty result, for example from a cancelled request, counts as not granted. On grant,
        // the re-click runs connectHeartRate again, which now passes the permission check.
        if (isGranted.isNotEmpty() && isGranted.values.all { it }) {
            // We need to recall the connect button to start the scan.
            binding.hrNotConnectedLayout.hrConnectButton.callOnClick()
        }
    }

    private fun onCancelConnectClick(view: View) {
        disconnectHeartRateMonitor()
    }

    private fun onConnectButtonClick(v: View) {
        connectHeartRate()
    }

    private fun onDisconnectButtonClick(v: View) {
        disconnectHeartRateMonitor()
    }

    private fun onBluetoothErrorDialogClick(di: DialogInterface, which: Int) {
        when (which) {
            // Opens the system Bluetooth settings with request code 1; onResumeSafe refreshes the
            // screen on return.
            DialogInterface.BUTTON_POSITIVE -> {
                // this presumes the user will somehow enable BTLE.
                val i = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                startActivityForResult(i, 1)
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                di.dismiss()
            }
        }
    }

    private fun dismissBluetoothErrorDialog(di: DialogInterface) {
        di.dismiss()
    }

    private fun onForgetSensorClick(v: View) {
        forgetPairedDevice()
    }

    private fun onBtlePickerItemClick(di: DialogInterface, which: Int) {
        btleListAdapter?.let {
            // A row index past the adapter count is ignored.
            if (which < it.count) {
                val descriptor = it.getItem(which)
                descriptor?.let { btleDescriptor ->
                    when (btleDescriptor.state) {
                        // Both fields are cleared so that startBluetoothDiscovery builds a new
                        // list and a new dialog.
                        BluetoothState.REFRESH_LIST -> {
                            // return to previous menu state
                            // recall from the factory engine since re-using the uninit state
                            // will result in bad cast class exceptions.
                            btleListAdapter = null
                            btleDialog = null
                            startBluetoothDiscovery()
                        }

                        // Taps on the row added by the sensorBTError collector land here.
                        BluetoothState.BLUETOOTH_SETTINGS -> {
                            val i = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)

                            startActivityForResult(i, 1)
                        }

                        else -> {
                            // kick off the connection attempt
                            if (btleDescriptor.device != null) {
                                // The address is set before the switch is checked, so any listener
                                // call stores the auto-connect state under this device.
                                selectedDescriptor = btleDescriptor
                                sensorAddress = btleDescriptor.device?.address
                                binding.hrConnectedLayout.autoConnectSwitch.setChecked(true)
                                deviceManagerWrapper.connect(
                                    HwSensorEnum.HEART_RATE,
                                    btleDescriptor.device!!
                                )
                            } else hwSensorManager.connectionAction(sensorId, btleDescriptor)
                            setButtonEnabled(
                                binding.hrNotConnectedLayout.hrConnectButton,
                                false,
                                R.string.connect
                            )
                            showProgress()
                            callbackInProgress = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-enables Connect, which setScanningState disabled when the scan started.
     */
    private fun onBtlePickerCancel(di: DialogInterface) {
        di.dismiss()
        /** reenable the connect button */
        setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, true, R.string.connect)
    }
    // endregion

    private fun connectHeartRate() {
        // From Android 12, if either BLUETOOTH_CONNECT or BLUETOOTH_SCAN is denied, both are
        // requested and this attempt ends. onBluetoothPermissionResult restarts it on grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && (
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_DENIED
                            ||
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.BLUETOOTH_SCAN
                            ) == PackageManager.PERMISSION_DENIED)
        ) {
            bluetoothPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            )
            return
        } else {


            /** launch an analytics event */
            analytics.sendDeviceConnectionAttemptedEvent(sensorDescription.analyticsKey)

            /**
             * We use saved sensor data to figure out how to connect.
             * Check to see if there is data. (do this each time in case
             * the user has deleted the data). If not, launch the connect
             * view.
             */if (!hwSensorManager.hasSavedSensor(sensorId)) {
                // There is no saved sensor!
                // Start the scan.
                // make sure our device list is clear
                btleListAdapter = null
                // Clearing both fields means discovery starts from an empty device list; Connect
                // stays disabled until the picker is cancelled or the view is refreshed.
                btleDialog = null
                // startBluetoothDiscovery begins the discovery and calls buildBTLEPicker
                startBluetoothDiscovery()
                setScanningState()
                return
            }

            // There is a saved sensor
            hwSensorManager.connectButtonPressed(sensorId)
            // The saved-sensor path: Connect is disabled and the progress bar is shown while
            // hwSensorManager connects.
            setButtonEnabled(
                binding.hrNotConnectedLayout.hrConnectButton,
                false,
                R.string.connect
            )

            // transition to the progress bar and set callback
            showProgress()
            /*
         * Set a timer to wait for the bluetooth callback if
		 * things go bad. If we get a bluetooth callback here
		 * we will have a CALLBACK in progress and should not be timing out.
		 */
            callbackInProgress = true
            // If no state change refreshes the view, the runnable does it after 2000 ms. The same
            // lazy instance is posted each time.
            uiHandler.postDelayed(connectionButtonRunnable, 2000L)
        }

    }

    private fun showBTLEPicker() {
        /** show the BTLE picker */
        getHostActivity()?.showDialogNowOrOnResume(btleDialog)
    }

    fun showBluetoothError() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.bluetoothErrorBluetoothNotOn)
        // Both buttons share one listener, which onBluetoothErrorDialogClick splits by the button
        // constant.
        val listener = DialogInterface.OnClickListener { di, which -> onBluetoothErrorDialogClick(di, which) }
        builder.setNegativeButton(getString(R.string.ok), listener)
        builder.setPositiveButton(R.string.editSettings, listener)
        builder.setCancelable(true)
        builder.setOnCancelListener { di -> dismissBluetoothErrorDialog(di) }
        val dialog = builder.create()
        getHostActivity()?.showDialogNowOrOnResume(dialog)
    }


    private fun createUiHandler(): Handler {
        // The no-argument Handler uses the looper of the thread that first reads uiHandler.
        return Handler()
    }

    private fun disconnectHeartRateMonitor() {
        btleListAdapter = null
        btleDialog = null
        // For ids 1 and 349, the remembered device for the picked address is disconnected when one
        // is found. Otherwise every device with this sensorId is disconnected. The hwSensorManager
        // clean-up below runs for every id.
        if (this.sensorId == 1 || this.sensorId == 349) {
            if(selectedDescriptor?.device != null){
                val rememberedDevice = deviceManagerWrapper.getRememberedDevice(
                    HwSensorEnum.HEART_RATE,
                    selectedDescriptor?.device!!.address
                )
                if(rememberedDevice != null){
                    rememberedDevice.disconnect()
                }else deviceManagerWrapper.disconnectDevicesWithSensorId(this.sensorId)
            }else deviceManagerWrapper.disconnectDevicesWithSensorId(this.sensorId)
        }
        hwSensorManager.clearBtleDeviceList()
        hwSensorManager.disconnectCurrentSensor()
        updateViewState()
    }

    private fun forgetPairedDevice() {
        if (sensorId == 1 || sensorId == 349) {
            // Every remembered device of this sensor type is forgotten, not only the current one.
            for (device in deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).values) {
                deviceManagerWrapper.forgetRememberedDevice(device.device, sensorDescription)
            }
        } else {
            hwSensorManager.clearSavedSensors()
        }
        // The forget button is updated first, then the state is set to DISCONNECTED, although
        // updateViewState recomputes it from the backends.
        setForgetPairedSensorButtonState()
        connectionState = ConnectionState.DISCONNECTED
        updateViewState()
    }

    private fun hideProgress() {
        binding.hrProgressBar.visibility = View.GONE
        binding.hrCancelButton.visibility = View.GONE
    }

    fun setForgetPairedSensorButtonState() {

        // The button is hidden only when neither backend holds a remembered device or a saved
        // sensor for this id.
        if (deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId))
                .isEmpty() && !hwSensorManager.hasSavedSensor(sensorId)
        ) {
            binding.hrConnectedLayout.forgetSensor.isEnabled = false
            binding.hrConnectedLayout.forgetSensor.visibility = View.GONE
        } else {
            binding.hrConnectedLayout.forgetSensor.isEnabled = true
            binding.hrConnectedLayout.forgetSensor.visibility = View.VISIBLE
        }
    }


    /**
     * The text is reset on every call, so callers pass the label even when only the enabled flag
     * changes.
     */
    private fun setButtonEnabled(button: Button, isEnabled: Boolean, id: Int) {
        button.isEnabled = isEnabled
        button.setText(id)
    }

    private fun setScanningState() {
        /** disable the connect button */
        binding.hrNotConnectedLayout.hrConnectButton.isEnabled = false
    }

    private fun showProgress() {
        // Hide any details
        // make the progress and cancel button visible so users can interact
        binding.hrProgressBar.visibility = View.VISIBLE
        binding.hrCancelButton.visibility = View.VISIBLE
        // Both layouts are hidden; the next updateViewState shows one of them again.
        binding.hrNotConnectedLayout.root.visibility = View.GONE
        binding.hrConnectedLayout.root.visibility = View.GONE
    }


    private fun buildBTLEPicker() {
        // There is no stored sensor so we need to prompt the user to select a sensor
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.scanningDevices)
        // The adapter must already be built. Taps come back with the row index, which
        // onBtlePickerItemClick checks against the count.
        builder.setAdapter(btleListAdapter) { di, which -> onBtlePickerItemClick(di, which) }
        builder.setCancelable(true)
        builder.setOnCancelListener { di -> onBtlePickerCancel(di) }
        /** create the dialog */

        btleDialog = builder.create()
    }


    private fun buildBtleList() {
        // requireNonNull throws if the fragment has no context, that is, when it is detached.
        btleListAdapter = BtleListAdapter(Objects.requireNonNull<Context>(context))
        val descriptor = BtleDescriptor()
        descriptor.name = getString(R.string.rescanDevices)
        descriptor.state = BluetoothState.REFRESH_LIST

        // Ids 1 and 349 scan through deviceManagerWrapper with a pre-scan filter limited to the
        // HEART_RATE id. Other ids clear hwSensorManager's list and pass it the rescan descriptor.
        if (sensorId == 1 || sensorId == 349) {
            val btleFilter = SimpleFilter()
            val preScanFilter = PreScanFilter()
            val deviceList = ArrayList<Int>()
            deviceList.add(HwSensorEnum.HEART_RATE.id)
            val serviceList = ArrayList<Any>()
            preScanFilter.deviceTypes = deviceList
            deviceManagerWrapper.beginDeviceScan(btleFilter, preScanFilter)
        } else {
            hwSensorManager.clearBtleDeviceList()
            hwSensorManager.connectionAction(sensorId, descriptor)
        }
    }

    private fun startBluetoothDiscovery() {
        activity?.let {
            // Nothing is built or shown unless the permissions manager returns true.
            if (permissionsManager.requestLocationPermissionsIfNecessary(it)) {
                buildBtleList()
                buildBTLEPicker()
                showBTLEPicker()
            }
        }
    }

    private fun storeAutoConnectState(deviceId: String?, isOn: Boolean) {
        // Uses the fragment scope, not the view scope, so the save is not cancelled when the view
        // is destroyed.
        lifecycleScope.launch {
            hrDeviceStateStorage.saveAutoConnectState(deviceId, isOn)
        }
    }

    fun updateAutoConnectUIState(deviceId: String) {
        // Each call replaces the previous collector. Without the cancel, switch updates for an
        // older address would keep arriving.
        autoConnectJob?.cancel()
        autoConnectJob = viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected for as long as the view lives, so every later change to
            // the stored value updates the switch; each call to this method replaces the
            // previous collector.
            hrDeviceStateStorage.getAutoConnectState(deviceId).collect { isOn ->
                // Update UI on main thread
                withContext(Dispatchers.Main) {
                    binding.hrConnectedLayout.autoConnectSwitch.setChecked(isOn)
                }
            }
        }
    }

    inner class AutoConnectSwitchListener : SettingsChangedListener {
        override fun onClick(v: View) {}
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Saves under sensorAddress, which is null until a reading or a pick has set it.
            storeAutoConnectState(sensorAddress, isChecked)
        }
    }

    private fun createConnectionButtonRunnable(): MyConnectionButtonRunnable {
        return MyConnectionButtonRunnable()
    }

    // BTLE error has probably occurred
    inner class MyConnectionButtonRunnable : Runnable {
        /**
         * Runs after the 2000 ms delay posted by connectHeartRate; the fragment may have been
         * detached or its view destroyed meanwhile, so both are checked before touching the binding.
         */
        override fun run() {
            if (!isAdded || _binding == null) {
                // no longer attached - quit
                return
            }
            updateViewState()
            callbackInProgress = false
        }
    }


    companion object {
        private const val KEY_SENSOR_NAME = "SensorName"

        /**
         * Builds the argument bundle that onActivityCreatedSafe reads back under KEY_SENSOR_NAME.
         */
        fun createArgs(sensorId: Int): Bundle {
            val args = Bundle()
            args.putInt(KEY_SENSOR_NAME, sensorId)
            return args
        }
    }
}
