/*
 * Lets the user connect, disconnect and forget a heart rate sensor, and shows its live readings
 * once connected. Sensor ids 1 and 349 go through deviceManagerWrapper, which scans with a
 * heart-rate service filter and keeps remembered devices; every other id goes through
 * hwSensorManager's connection actions and saved sensors. Scan results arrive as
 * SensorFoundBtleDevice bus events, fill btleListAdapter, and are offered in an AlertDialog;
 * picking an entry starts a connection and shows the progress view. updateViewState reads the
 * state from whichever manager owns the id and swaps the connected and not-connected layouts. It
 * runs on resume, on deviceDataEmitter statuses other than 1, after disconnect or forget, and from
 * a delayed runnable.
 */
package com.velvadex.android.activity.device

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velvadex.android.R
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentHrConnectBinding
import com.velvadex.android.device.BtleFilter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.sensor.btle.BtleDescriptor
import com.velvadex.android.sensor.events.SensorBluetoothErrorEvent
import com.velvadex.android.sensor.events.SensorDataEvent
import com.velvadex.android.sensor.events.SensorFoundBtleDevice
import com.velvadex.core.coroutines.DispatcherProvider
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.squareup.otto.Subscribe
import unnamed.PreScanFilter
import com.ua.dalnelia.ble.spec.ServiceSpec
import com.fennora.baselayer.component.listitem.ListItemSwitch
import io.uacf.studio.data.DeviceDataEmitter
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HrConnectFragment : BaseFragment() {
    /**
     * Read from the fragment arguments in onActivityCreatedSafe, and 0 until then or when the
     * argument is missing. 0 is neither 1 nor 349, so it takes the hwSensorManager path.
     */
    private var sensorId: Int = 0
    /**
     * Replaced by getHwSensorEnum(sensorId) once the arguments are read. Its analyticsKey is sent
     * on each connect attempt, and it is passed when forgetting remembered devices.
     */
    private var sensorDescription = HwSensorEnum.HEART_RATE
    /**
     * Cached result of the last updateViewState. onSensorFoundBtleDevice ignores scan results
     * while this is CONNECTED.
     */
    private var connectionState: HwSensorManager.ConnectionState = HwSensorManager.ConnectionState.DISCONNECTED
    /**
     * Built but not shown by buildBTLEPicker. It is set to null before each new discovery and on
     * disconnect, so the next scan builds a fresh dialog.
     */
    private var btleDialog: AlertDialog? = null
    /**
     * A non-null adapter also tells onSensorBluetoothErrorEvent that the picker list is in use, so
     * it adds a settings row instead of showing an error dialog.
     */
    private var btleListAdapter: BtleListAdapter? = null
    /**
     * Last picked entry that carried a device. disconnectHeartRateMonitor uses its device address
     * to find the remembered device.
     */
    private var selectedDescriptor: BtleDescriptor? = null
    /**
     * Set true whenever a connection starts, and set false only by the delayed runnable.
     */
    private var callbackInProgress = false
    /**
     * Created on first use with the no-argument Handler constructor, so it posts to the looper of
     * the thread that first touches it; here that is the click handler in connectHeartRate.
     */
    private val uiHandler: Handler by lazy { Handler() }
    /**
     * A single instance, so every postDelayed call schedules the same runnable object.
     */
    private val connectionButtonRunnable by lazy { this.MyConnectionButtonRunnable() }
    private var _binding: FragmentHrConnectBinding? = null

    private lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Throws when _binding is null, that is before onCreateViewSafe or after onDestroyView.
     * Callbacks that can arrive late check _binding before using this.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var hwSensorManager: HwSensorManager

    /**
     * Builds the picker dialog over btleListAdapter; showBTLEPicker displays it. A tapped row
     * either restarts discovery, opens the system Bluetooth settings, or starts a connection. A
     * connection uses deviceManagerWrapper when the descriptor has a device and hwSensorManager
     * otherwise.
     */
    private fun buildBTLEPicker() {
        val builder = AlertDialog.Builder(getActivity())
        builder.setTitle(R.string.scanningDevices)
        // The adapter object is bound to the dialog at build time, so buildBtleList must run
        // before this. The lambda below still reads the current field.
        builder.setAdapter(btleListAdapter) { dialog, which ->
            btleListAdapter?.let { adapter ->
                if (which < adapter.count) {
                    val descriptor = adapter.getItem(which) as? BtleDescriptor

                    descriptor?.let { descriptor ->
                        when (descriptor.state) {
                            BtleDescriptor.BluetoothState.REFRESH_LIST -> {
                                btleListAdapter = null
                                btleDialog = null
                                startBluetoothDiscovery()
                                // Skips the connect steps below; startBluetoothDiscovery builds a
                                // new adapter and dialog because both were just set to null.
                                return@setAdapter
                            }
                            BtleDescriptor.BluetoothState.BLUETOOTH_SETTINGS -> {
                                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                                startActivityForResult(intent, REQUEST_BLUETOOTH_SETTINGS)
                                return@setAdapter
                            }
                            else -> {}
                        }

                        if (descriptor.device != null) {
                            selectedDescriptor = descriptor
                            // Always connects as HEART_RATE, whatever sensorId holds. The
                            // descriptor is kept so a later disconnect can look up this device.
                            deviceManagerWrapper.connect(HwSensorEnum.HEART_RATE, descriptor.device)
                        } else {
                            hwSensorManager.connectionAction(sensorId, descriptor)
                        }

                        // The connect button stays disabled and only the spinner and cancel button
                        // show until updateViewState runs on the next connection status.
                        setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, false, R.string.connect)
                        showProgress()
                        callbackInProgress = true
                    }
                }
            }
        }
        builder.setCancelable(true)
        // Cancelling the picker re-enables the connect button that setScanningState disabled.
        builder.setOnCancelListener { dialog ->
            dialog.dismiss()
            setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, true, R.string.connect)
        }
        btleDialog = builder.create()
    }

    /**
     * Starts a fresh, empty list and kicks off a scan whose results return as
     * SensorFoundBtleDevice events. For ids 1 and 349, the scan is filtered to the heart-rate
     * service UUID. For other ids, the old list is cleared and the rescan descriptor is sent as a
     * connection action. That descriptor is never added to the adapter here.
     */
    private fun buildBtleList() {
        btleListAdapter = BtleListAdapter(context)
        val rescanDescriptor = BtleDescriptor()
        rescanDescriptor.name = getString(R.string.rescanDevices)
        rescanDescriptor.state = BtleDescriptor.BluetoothState.REFRESH_LIST
        if (sensorId == 1 || sensorId == 349) {
            val filterHs = PreScanFilter.Builder()
                .addServiceUuid(ServiceSpec.HEART_RATE.uuid)
                .build()
            deviceManagerWrapper.beginDeviceScan(BtleFilter(), filterHs)
        } else {
            hwSensorManager.clearBtleDeviceList()
            hwSensorManager.connectionAction(sensorId, rescanDescriptor)
        }
    }

    /**
     * On API 31 (S) and above, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted. If
     * either is denied, both are requested and the method returns; the launcher callback presses
     * the connect button again, which re-enters here. Without a saved sensor it opens discovery.
     * With a saved sensor it asks hwSensorManager to connect, shows progress, and schedules a
     * refresh.
     */
    private fun connectHeartRate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                    context,
                    BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_DENIED
            ) {
                bluetoothPermissionLauncher.launch(
                    arrayOf<String>(
                        BLUETOOTH_CONNECT,
                        BLUETOOTH_SCAN
                    )
                )
                return
            }
        }

        analytics.sendDeviceConnectionAttemptedEvent(sensorDescription.analyticsKey)

        if (!hwSensorManager.hasSavedSensor(sensorId)) {
            btleListAdapter = null
            btleDialog = null

            startBluetoothDiscovery()
            setScanningState()
        } else {
            hwSensorManager.connectButtonPressed(sensorId)

            setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, false, R.string.connect)
            showProgress()
            callbackInProgress = true
            // After 2000 ms the runnable refreshes the view from the manager's state, even if no
            // connection status event has arrived by then.
            uiHandler.postDelayed(connectionButtonRunnable, 2000)
        }
    }

    /**
     * Used by both the disconnect and the cancel buttons. For ids 1 and 349, it disconnects the
     * remembered device matching selectedDescriptor's address. It falls back to disconnecting
     * every device with sensorId when there is no selected descriptor, no device, or no remembered
     * entry for that address.
     */
    private fun disconnectHeartRateMonitor() {
        btleListAdapter = null
        btleDialog = null
        if (sensorId == 1 || sensorId == 349) {
            selectedDescriptor?.let { selectedDescriptor ->
                selectedDescriptor.device?.let { descriptor ->
                    deviceManagerWrapper.getRememberedDevice(
                        HwSensorEnum.HEART_RATE,
                        descriptor.address
                    )?.also {
                        it.disconnect()
                    }
                } ?: deviceManagerWrapper.disconnectDevicesWithSensorId(
                    sensorId
                )
            } ?: deviceManagerWrapper.disconnectDevicesWithSensorId(
                sensorId
            )
        }
        // Runs for every id, including 1 and 349, after the deviceManagerWrapper disconnect above.
        hwSensorManager.clearBtleDeviceList()
        hwSensorManager.disconnectCurrentSensor()
        updateViewState()
    }

    /**
     * For ids 1 and 349, forgets each remembered device of the sensor's type; otherwise it clears
     * hwSensorManager's saved sensors. Setting DISCONNECTED has no lasting effect, because
     * updateViewState recomputes connectionState right after.
     */
    private fun forgetPairedDevice() {
        if (sensorId == 1 || sensorId == 349) {
            deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).values.forEach {
                deviceManagerWrapper.forgetRememberedDevice(
                    it.device,
                    sensorDescription
                )
            }
        } else {
            hwSensorManager.clearSavedSensors()
        }

        setForgetPairedSensorButtonState()
        connectionState = HwSensorManager.ConnectionState.DISCONNECTED
        updateViewState()
    }

    /**
     * Only hides the spinner and cancel button; updateViewState then chooses which layout to show.
     */
    private fun hideProgress() {
        binding.hrProgressBar.visibility = GONE
        binding.hrCancelButton.visibility = GONE
    }

    private fun setButtonEnabled(button: Button, enabled: Boolean, textResId: Int) {
        button.isEnabled = enabled
        button.setText(textResId)
    }

    /**
     * The button comes back through the picker's cancel listener or through updateViewState
     * reaching DISCONNECTED.
     */
    private fun setScanningState() {
        binding.hrNotConnectedLayout.hrConnectButton.isEnabled = false
    }

    /**
     * Hands timing to the host activity, which shows the dialog now or when it resumes.
     */
    private fun showBTLEPicker() {
        getHostActivity()?.showDialogNowOrOnResume(btleDialog)
    }

    /**
     * The positive button opens the system Bluetooth settings; the OK button and cancelling only
     * dismiss the dialog.
     */
    private fun showBluetoothError() {
        val builder = AlertDialog.Builder(getActivity())
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.bluetoothErrorBluetoothNotOn)

        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    startActivityForResult(intent, REQUEST_BLUETOOTH_SETTINGS)
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }
        builder.setNegativeButton(getString(R.string.ok), listener)
        builder.setPositiveButton(R.string.editSettings, listener)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog -> dialog.dismiss() }

        val dialog = builder.create()
        getHostActivity()?.showDialogNowOrOnResume(dialog)
    }

    /**
     * Hides both layouts so only the spinner and cancel button remain on screen.
     */
    private fun showProgress() {
        binding.hrProgressBar.visibility = VISIBLE
        binding.hrCancelButton.visibility = VISIBLE
        binding.hrNotConnectedLayout.root.visibility = GONE
        binding.hrConnectedLayout.root.visibility = GONE
    }

    /**
     * Returns without scanning when there is no activity or requestLocationPermissionsIfNecessary
     * returns false. The list is built before the picker because setAdapter binds the adapter
     * object.
     */
    private fun startBluetoothDiscovery() {
        activity?.let {
            if (!permissionsManager.requestLocationPermissionsIfNecessary(it)) {
                return
            }

            buildBtleList()
            buildBTLEPicker()
            showBTLEPicker()
        }
    }

    internal fun updateViewState() {
        // Ids 1 and 349 read their state from deviceManagerWrapper, as the scan, disconnect and
        // forget paths treat 349 like 1.
        connectionState = if (sensorId == 1 || sensorId == 349) {
            if (deviceManagerWrapper.isConnected(HwSensorEnum.getHwSensorEnum(sensorId))) {
                HwSensorManager.ConnectionState.CONNECTED
            } else if (deviceManagerWrapper.isConnecting(
                    HwSensorEnum.getHwSensorEnum(
                        sensorId
                    )
                )
            ) {
                HwSensorManager.ConnectionState.CONNECTING
            } else {
                HwSensorManager.ConnectionState.DISCONNECTED
            }
        } else {
            hwSensorManager.getConnectionState(sensorId)
        }

        // Progress is hidden first, so every state ends without a spinner. Example: if a
        // saved-sensor connect is still DISCONNECTED when the 2 s runnable fires, the spinner goes
        // and the connect button returns enabled.
        hideProgress()
        when (connectionState) {
            HwSensorManager.ConnectionState.DISCONNECTED -> {
                setButtonEnabled(binding.hrNotConnectedLayout.hrConnectButton, true, R.string.connect)
                binding.hrNotConnectedLayout.root.visibility = VISIBLE
                binding.hrConnectedLayout.root.visibility = GONE
            }
            HwSensorManager.ConnectionState.CONNECTED -> {
                binding.hrNotConnectedLayout.root.visibility = GONE
                binding.hrConnectedLayout.root.visibility = VISIBLE
            }
            // CONNECTING shows the same connected layout as CONNECTED.
            HwSensorManager.ConnectionState.CONNECTING -> {
                binding.hrNotConnectedLayout.root.visibility = GONE
                binding.hrConnectedLayout.root.visibility = VISIBLE
            }
            else -> {}
        }
    }

    override fun getAnalyticsKey(): String {
        return "sensor_connect_heartrate"
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        getHostActivity()?.setContentTitle(R.string.sensorNameHeartRateMonitor)
        // A missing argument or missing Bundle both give 0.
        sensorId = arguments?.getInt(DATA_ID_NAME, 0) ?: 0
        sensorDescription = HwSensorEnum.getHwSensorEnum(sensorId)
        // The event bus is registered here and unregistered in onDestroySafe. Because the binding
        // is cleared in onDestroyView, subscribers skip events that arrive while it is null.
        eventBus.register(this)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = FragmentHrConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        eventBus.unregister(this)
        // Stops the deviceManagerWrapper scan used for ids 1 and 349; hwSensorManager scans are
        // not stopped here.
        deviceManagerWrapper.stopDeviceScan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateViewSafe.
        _binding = null
    }

    override fun onResumeSafe() {
        // Refreshes the view on every resume, for example when returning from the Bluetooth
        // settings screen.
        updateViewState()
    }

    // events

    @Subscribe
    fun onSensorBluetoothErrorEvent(sensorBluetoothErrorEvent: SensorBluetoothErrorEvent?) {
        // With the device list open, offer a Bluetooth settings entry; otherwise show an error dialog.
        if (btleListAdapter != null) {
            // Only sensors mapping to HEART_RATE get the settings row; for other sensors an open
            // list gets nothing.
            if (HwSensorEnum.getHwSensorEnum(sensorId) == HwSensorEnum.HEART_RATE) {
                val bluetoothSettings = BtleDescriptor()
                bluetoothSettings.name = getString(R.string.bluetoothConnectOption)
                bluetoothSettings.state = BtleDescriptor.BluetoothState.BLUETOOTH_SETTINGS
                // Tapping this row takes the picker's BLUETOOTH_SETTINGS branch.
                btleListAdapter?.add(bluetoothSettings)
                btleListAdapter?.notifyDataSetChanged()
            }
        } else {
            showBluetoothError()
        }
    }

    @Subscribe
    fun onSensorDataEvent(sensorDataEvent: SensorDataEvent) {
        if (_binding == null) {
            return
        }
        // Events for other sensor types are ignored; sensorType is compared directly with
        // sensorId.
        if (sensorId == sensorDataEvent.sensorType) {
            binding.hrConnectedLayout.hrSensorText.text = sensorDataEvent.dataLeftCell
            binding.hrConnectedLayout.signalStrengthText.text = sensorDataEvent.signalStrengh
            binding.hrConnectedLayout.deviceIdText.text = sensorDataEvent.deviceId
            binding.hrConnectedLayout.deviceManufactureText.text = sensorDataEvent.deviceManufacturer
            binding.hrConnectedLayout.deviceConnectionTypeText.text = sensorDataEvent.connectionType
        }
    }

    @Subscribe
    fun onSensorFoundBtleDevice(sensorFoundBtleDevice: SensorFoundBtleDevice) {
        if (_binding == null) {
            return
        }
        if (connectionState != HwSensorManager.ConnectionState.CONNECTED) {
            if (btleListAdapter == null) {
                // Rebuilding the list also starts another scan, because buildBtleList always
                // begins one. Results that arrive after a disconnect has set the adapter to null
                // therefore restart scanning.
                buildBtleList()
            }

            // A result without a descriptor still makes sure the list and dialog exist.
            sensorFoundBtleDevice.descriptor?.let {
                btleListAdapter?.add(sensorFoundBtleDevice.descriptor)
                btleListAdapter?.notifyDataSetChanged()
            }

            // The dialog is only built here; it is shown from startBluetoothDiscovery.
            if (btleDialog == null) {
                buildBTLEPicker()
            }
        }
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        val autoConnectListener: ListItemSwitch.OnSettingsChangedListener = AutoConnectSwitchListener()
        binding.hrConnectedLayout.autoConnectSwitch.setOnCheckedChangeListener(autoConnectListener)
        // The switch starts from hwSensorManager's stored auto-connect setting.
        binding.hrConnectedLayout.autoConnectSwitch.setChecked(hwSensorManager.getAutoConnect())
        bluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), object: ActivityResultCallback<Map<String, Boolean>> {
            override fun onActivityResult(result: Map<String, Boolean>) {
                // Any denied permission ends the callback with no retry. Example: {CONNECT=true,
                // SCAN=false} returns here. An empty result map passes the loop.
                for (permission in result.entries) {
                    if (permission.value != true) {
                        return
                    }
                }

                // Re-runs connectHeartRate through the button's click listener, which now passes
                // the permission check.
                binding.hrNotConnectedLayout.hrConnectButton.callOnClick()
            }
        })

        binding.hrConnectedLayout.disconnectButton.setOnClickListener {
            disconnectHeartRateMonitor()
        }
        binding.hrConnectedLayout.forgetSensor.setOnClickListener {
            forgetPairedDevice()
        }
        binding.hrNotConnectedLayout.hrConnectButton.setOnClickListener {
            connectHeartRate()
        }
        binding.hrCancelButton.setOnClickListener {
            disconnectHeartRateMonitor()
        }

        // Collection is tied to the view lifecycle, so it ends at onDestroyView before the binding
        // is set to null.
        viewLifecycleOwner.lifecycleScope.launch {
            deviceDataEmitter.deviceConnectionFlow.collect {
                // Status 1 is skipped; every other status refreshes the view
                if (it.status != 1) {
                    updateViewState()
                }
            }
        }
    }

    /**
     * Shows and enables the forget button when any remembered device exists or, failing that, when
     * a saved sensor exists; otherwise it is hidden and disabled.
     */
    fun setForgetPairedSensorButtonState() {
        if (deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).isEmpty()) {
            if (hwSensorManager.hasSavedSensor(sensorId)) {
                binding.hrConnectedLayout.forgetSensor.isEnabled = true
                binding.hrConnectedLayout.forgetSensor.visibility = VISIBLE
            } else {
                binding.hrConnectedLayout.forgetSensor.isEnabled = false
                binding.hrConnectedLayout.forgetSensor.visibility = GONE
            }
        } else {
            binding.hrConnectedLayout.forgetSensor.isEnabled = true
            binding.hrConnectedLayout.forgetSensor.visibility = VISIBLE
        }
    }

    companion object {
        /**
         * Request code sent with the Bluetooth settings intent; the view itself refreshes through
         * onResumeSafe.
         */
        const val REQUEST_BLUETOOTH_SETTINGS = 1
        /**
         * Bundle key holding the integer sensor id.
         */
        const val DATA_ID_NAME: String = "SensorName"

        @JvmStatic
        fun createArgs(sensorId: Int): Bundle {
            return Bundle().apply {
                putInt(DATA_ID_NAME, sensorId)
            }
        }
    }
    private inner class MyConnectionButtonRunnable : Runnable {
        override fun run() {
            // The delayed refresh can fire after the fragment is detached or its view destroyed,
            // when the binding would be null. It returns early in that case.
            if (!this@HrConnectFragment.isAdded || _binding == null) {
                return
            }
            updateViewState()
            // Cleared only when the fragment is still added and has a view.
            callbackInProgress = false
        }
    }

    private inner class AutoConnectSwitchListener : ListItemSwitch.OnSettingsChangedListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Writes the setting immediately on every toggle.
            hwSensorManager.setAutoConnect(isChecked)
        }
    }
}
