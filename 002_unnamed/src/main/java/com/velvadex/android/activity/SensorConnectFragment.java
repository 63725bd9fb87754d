/*
 * Runs the screen that connects one sensor, chosen by the id in the fragment arguments, and shows
 * its live readings. Button clicks call hwSensorManager, or deviceManagerWrapper for ids 1 and
 * 349, and the outcome comes back as event-bus events, which arrive only between onStartSafe and
 * onStopSafe. Those events and getConnectionState feed setSensorConnectButton, which decides which
 * of the connect, disconnect and cancel buttons is visible. After a click, callbackInProgress
 * holds back event-driven button redraws until MyConnectionButtonRunnable fires 2000 ms later. A
 * scan fills a BtleListAdapter, which a picker dialog shows; picking a row starts the connection.
 */
package com.velvadex.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.BtleFilter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.data.DeviceWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.HwSensorManager.ConnectionState;
import com.velvadex.android.sensor.btle.BtleDescriptor;
import com.velvadex.android.sensor.btle.BtleDescriptor.BluetoothState;
import com.velvadex.android.sensor.events.SensorBluetoothErrorEvent;
import com.velvadex.android.sensor.events.SensorBluetoothScanEvent;
import com.velvadex.android.sensor.events.SensorConnectButtonEvent;
import com.velvadex.android.sensor.events.SensorDataEvent;
import com.velvadex.android.sensor.events.SensorErrorEvent;
import com.velvadex.android.sensor.events.SensorFoundBtleDevice;
import com.velvadex.android.sensor.events.SensorSettingsActivityEvent;
import com.velvadex.core.di.scope.ForApplication;
import com.squareup.otto.Subscribe;
import unnamed.PreScanFilter;
import com.ua.dalnelia.ble.spec.ServiceSpec;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.Locale;

import javax.inject.Inject;

public class SensorConnectFragment extends BaseFragment
{
	/**
	 * Argument key written by createArgs and read in onCreateViewSafe, where a missing entry
	 * yields 0.
	 */
	public static final String DATA_ID_NAME = "SensorName";
	/**
	 * Request code for every launch of the system Bluetooth settings screen from this fragment:
	 * the event handler, the picker's settings row and the Bluetooth error dialog.
	 */
	public static final int REQUEST_BLUETOOTH_SETTINGS = 1;

	/**
	 * Read once from the arguments. Ids 1 and 349 take the deviceManagerWrapper path in most
	 * methods; every other id goes through hwSensorManager.
	 */
	private int sensorId = 0;

	@Inject
	HwSensorManager hwSensorManager;

	@Inject
	HwSensorController hwSensorController;

	@Inject
	DeviceManagerWrapper deviceManagerWrapper;

	@Inject
	SystemFeatures systemFeatures;

	private Handler uiHandler;
	/**
	 * A single instance, so the removeCallbacks call in onPauseSafe cancels every pending post of
	 * it.
	 */
	private MyConnectionButtonRunnable connectionButtonRunnable;
	private Button btnConnectSensorConnect;
	private Button btnConnectSensorDisconnect;
	private Button btnConnectSensorCancelConnect;
	private Button btnConnectSensorForgetPair;

	/**
	 * The row last picked in the BTLE dialog that had a device. The disconnect click uses its
	 * address to find the remembered device to disconnect.
	 */
	private BtleDescriptor selectedDescriptor;
	private TextView tvDeviceIdReadingSensorConnect;
	private TextView tvSignalEfficiencyReadingSensorConnect;
	private TextView tvDeviceManReadingSensorConnect;
	private TextView tvConnTypeReadingSensorConnect;
	private TextView dataCellData1;
	private TextView dataCellData2;
	private TextView dataCellData3;
	private HwSensorEnum sensorDescription;
	private boolean isHeartRate = false;
	private boolean threeCells = false;
	private boolean twoCells = false;
	/**
	 * Set to true by each connect or disconnect click and cleared when the delayed runnable finds
	 * a known state. While it is true, onSensorConnectButtonEvent stores the new state but does
	 * not redraw the buttons.
	 */
	private boolean callbackInProgress = false;
	/**
	 * Last known state, written by getConnectionState and onSensorConnectButtonEvent. The runnable
	 * keeps reposting itself while this is null.
	 */
	private ConnectionState connectionState;

	/**
	 * Both the dialog and the adapter are set back to null on disconnect, rescan and connect, so
	 * the next device event or discovery builds fresh ones.
	 */
	private AlertDialog btleDialog;
	private BtleListAdapter btleListAdapter;
	private ActivityResultLauncher<String[]> bluetoothPermissionLauncher;

	@ForApplication
	@Inject
	UserManager userManager;

	@Inject
	EventBus eventBus;

	@Inject
	PermissionsManager permissionsManager;

	/**
	 * Builds the argument bundle this fragment reads; the id chooses the sensor path and the heart
	 * rate layout.
	 */
	public static Bundle createArgs(int sensorId)
	{
		Bundle args = new Bundle();
		args.putInt(DATA_ID_NAME, sensorId);
		return args;
	}

	/**
	 * Caches the three child views of a picker row and is stored as the row's tag, so recycled
	 * rows skip the lookups.
	 */
	static class ViewHolder
	{
		TextView text;
		TextView description;
		ImageView image;

		public ViewHolder(View view)
		{
			this.text = (TextView) view.findViewById(R.id.text);
			this.description = (TextView) view.findViewById(R.id.desc);
			this.image = (ImageView) view.findViewById(R.id.image);
		}
	}

	@Override
	protected void inject()
	{
		// Fills every @Inject field; the lifecycle methods below use them without null checks.
		getFragmentComponent().inject(this);
	}

	@Override
	public View onCreateViewSafe(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Creates the handler and runnable, binds the views, picks the reading layout and sets the
		// initial forget button state.
		View view = inflater.inflate(R.layout.fragment_sensor_connect, container, false);

		uiHandler = new Handler();
		connectionButtonRunnable = new MyConnectionButtonRunnable();
		// getArguments() must not be null here. An id of 0 or below gets heart rate labels below,
		// but in the other methods it follows the hwSensorManager path like any id other than 1
		// and 349.
		sensorId = getArguments().getInt(DATA_ID_NAME, 0);
		sensorDescription = HwSensorEnum.getHwSensorEnum(sensorId);

		RelativeLayout rlDeviceManufacturer = (RelativeLayout) view.findViewById(R.id.rlDeviceManSensorConnect);
		View rlDeviceManufacturerDivider = (View) view.findViewById(R.id.rlDeviceManSensorConnectDivider);

		RelativeLayout rlConnectionType = (RelativeLayout) view.findViewById(R.id.rlConnTypeSensorConnect);
		View rlConnectionTypeDivider = (View) view.findViewById(R.id.rlConnTypeSensorConnectDivider);

		tvSignalEfficiencyReadingSensorConnect = (TextView) view.findViewById(R.id.tvSignalEfficiencyReadingSensorConnect);
		tvDeviceIdReadingSensorConnect = (TextView) view.findViewById(R.id.tvDeviceIdReadingSensorConnect);
		tvDeviceManReadingSensorConnect = (TextView) view.findViewById(R.id.tvDeviceManReadingSensorConnect);
		tvConnTypeReadingSensorConnect = (TextView) view.findViewById(R.id.tvConnTypeReadingSensorConnect);

		SwitchCompat switchAutoConnect = (SwitchCompat) view.findViewById(R.id.switchAutoConnect);
		// The switch is checked before its listener is attached, so setting the initial value does
		// not call setAutoConnect.
		switchAutoConnect.setChecked(true);
		switchAutoConnect.setOnCheckedChangeListener(new AutoConnectSwitchOnCheckedChangeListener());

		btnConnectSensorConnect = (Button) view.findViewById(R.id.btnConnectSensorConnect);
		btnConnectSensorDisconnect = (Button) view.findViewById(R.id.btnConnectSensorDisconnect);
		btnConnectSensorCancelConnect = (Button) view.findViewById(R.id.btnConnectSensorCancelConnect);
		btnConnectSensorForgetPair = (Button) view.findViewById(R.id.btnConnectSensorForgetPair);

		btnConnectSensorConnect.setOnClickListener(new ConnectButtonOnClickListener());
		btnConnectSensorDisconnect.setOnClickListener(new MyDisconnectButtonClickListener());
		// Cancelling a connection attempt runs the same code as disconnecting.
		btnConnectSensorCancelConnect.setOnClickListener(new MyDisconnectButtonClickListener());
		btnConnectSensorForgetPair.setOnClickListener(new ClearSensorsButtonOnClickListener());

		// The launcher is registered while the view is created, before the fragment is started, as
		// the Activity Result API requires. The connect click runs again once, only when every
		// requested permission came back granted (an empty result is a cancelled request).
		bluetoothPermissionLauncher = registerForActivityResult(
				new ActivityResultContracts.RequestMultiplePermissions(),
				result -> {
					if (!result.isEmpty() && !result.containsValue(false)) {
						btnConnectSensorConnect.callOnClick();
					}
				});

		// A ViewStub can be inflated only once, so exactly one of the three branches below sets
		// the layout and inflates it.
		ViewStub viewStub = (ViewStub) view.findViewById(R.id.vsSensorConnectGrid);

		// These stay empty unless the heart rate branch fills them, so other sensors show blank
		// labels and units.
		String cellOneLabel = "";
		String cellOneUnits = "";
		String cellTwoLabel = "";
		String cellTwoUnits = "";

		// Ids 0 and below, 1 and 349 set the heart rate title and a label upper-cased in the
		// default locale, with beats per minute as the unit.
		if (sensorId <= 0 || sensorId == 1 || sensorId == 349)
		{
			isHeartRate = true;
			getHostActivity().setContentTitle(HwSensorEnum.HEART_RATE.getName(appContext));
			cellOneLabel = getString(R.string.heartrate).toUpperCase(Locale.getDefault());
			cellOneUnits = getString(R.string.beatsPerMinute);
		}

		// Sensors not treated as heart rate hide the manufacturer and connection type rows along
		// with their dividers.
		if (!isHeartRate)
		{
			rlDeviceManufacturer.setVisibility(View.GONE);
			rlDeviceManufacturerDivider.setVisibility(View.GONE);
			rlConnectionType.setVisibility(View.GONE);
			rlConnectionTypeDivider.setVisibility(View.GONE);
		}

		// Every branch binds dataCellData1, which later code writes without a null check.
		// dataCellData2 and dataCellData3 are bound only where their layout has them, and the code
		// that writes them checks them for null.
		if (twoCells)
		{
			viewStub.setLayoutResource(R.layout.layout_sensor_connect_two_sensors);
			View layout = viewStub.inflate();

			TextView tvLeftLabel = (TextView) layout.findViewById(R.id.tvSensorConnectLeftLabel);
			dataCellData1 = (TextView) layout.findViewById(R.id.tvSensorConnectLeftData);
			TextView tvLeftUnits = (TextView) layout.findViewById(R.id.tvSensorConnectLeftUnits);

			TextView tvRightLabel = (TextView) layout.findViewById(R.id.tvSensorConnectRightLabel);
			dataCellData2 = (TextView) layout.findViewById(R.id.tvSensorConnectRightData);
			TextView tvRightUnits = (TextView) layout.findViewById(R.id.tvSensorConnectRightUnits);

			tvLeftLabel.setText(cellOneLabel);
			tvLeftUnits.setText(cellOneUnits);
			tvRightLabel.setText(cellTwoLabel);
			tvRightUnits.setText(cellTwoUnits);
		}
		else if (threeCells)
		{
			viewStub.setLayoutResource(R.layout.layout_sensor_connect_three_sensors);
			View layout = viewStub.inflate();

			dataCellData1 = (TextView) layout.findViewById(R.id.tvSensorConnectLeftData);
			dataCellData3 = (TextView) layout.findViewById(R.id.tvSensorConnectRightData);
		}
		else
		{
			viewStub.setLayoutResource(R.layout.layout_sensor_connect_one_sensor);
			View layout = viewStub.inflate();

			TextView tvLabel = (TextView) layout.findViewById(R.id.tvSensorConnectLabel);
			dataCellData1 = (TextView) layout.findViewById(R.id.tvSensorConnectData);
			TextView tvUnits = (TextView) layout.findViewById(R.id.tvSensorConnectUnits);

			tvLabel.setText(cellOneLabel);
			tvUnits.setText(cellOneUnits);
		}

		// Needs deviceManagerWrapper and hwSensorManager, so injection must have run before the
		// view is created.
		setForgetPairedSensorButtonState();
		return view;
	}

	@Override
	public String getAnalyticsKey()
	{
		// Only the heart rate sensor has an analytics key; every other sensor returns null.
		if (sensorDescription != null && sensorDescription == HwSensorEnum.HEART_RATE)
		{
			return "sensor_connect_heartrate";
		}

		return null;
	}

	/**
	 * Disconnects the selected heart rate device (or all devices with the sensor id), clears the
	 * BTLE device list and disconnects the current sensor.
	 */
	private class MyDisconnectButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Drops the list and dialog so the next scan starts from an empty picker.
			btleListAdapter = null;
			btleDialog = null;

			// If a device was picked in this fragment, only that remembered device is
			// disconnected, found by its address. Otherwise every device with this sensor id is
			// disconnected.
			if (sensorId == 1 || sensorId == 349)
			{
				if (selectedDescriptor != null && selectedDescriptor.getDevice() != null)
				{
					DeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedDevice(HwSensorEnum.HEART_RATE,
							selectedDescriptor.getDevice().getAddress());

					if (deviceWrapper != null)
					{
						deviceWrapper.disconnect();
					}
				}else
				{
					deviceManagerWrapper.disconnectDevicesWithSensorId(sensorId);
				}
			}

			// Runs for every id, so the hwSensorManager sensor and its device list are cleared
			// even on the deviceManagerWrapper path.
			hwSensorManager.clearBtleDeviceList();
			hwSensorManager.disconnectCurrentSensor();
			// Shows "disconnecting" on a disabled button. The runnable posted 2000 ms later
			// redraws the buttons from the latest connectionState and lifts the event hold.
			setButtonEnabled(btnConnectSensorDisconnect, false, R.string.disconnecting);
			callbackInProgress = true;
			uiHandler.postDelayed(connectionButtonRunnable, 2000);
		}
	}

	/**
	 * Requests Bluetooth permissions if needed, then connects a saved sensor or starts scanning for devices.
	 */
	private class ConnectButtonOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// On API 31 and later, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions;
			// -1 is PackageManager.PERMISSION_DENIED. If either is missing, both are requested and
			// the click stops here, and the launcher result clicks again once both are granted.
			if (Build.VERSION.SDK_INT >= 31) {
				if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == -1
						|| ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.BLUETOOTH_SCAN) == -1) {
					bluetoothPermissionLauncher.launch(
							new String[]{
									Manifest.permission.BLUETOOTH_CONNECT,
									Manifest.permission.BLUETOOTH_SCAN
							}
					);
					return;
				}
			}
			// Sent only after the permission check, so a click that only asks for permissions is
			// counted once, on its re-click.
			analytics.sendDeviceConnectionAttemptedEvent(sensorDescription.getAnalyticsKey());
			// With no saved sensor, the click starts a fresh scan and the picker; with one, it
			// connects straight to the saved sensor.
			if (!hwSensorManager.hasSavedSensor(sensorId))
			{
				btleListAdapter = null;
				btleDialog = null;
				startBluetoothDiscovery();
				setScanningState();

			} else
			{
				// Same hold pattern as the disconnect click: a disabled "connecting" button, then
				// a redraw after 2000 ms.
				hwSensorManager.connectButtonPressed(sensorId);
				setButtonEnabled(btnConnectSensorConnect, false, R.string.connecting);
				callbackInProgress = true;
				uiHandler.postDelayed(connectionButtonRunnable, 2000);
			}
		}
	}

	/**
	 * Forgets the remembered heart rate devices or clears the saved sensors, then resets the buttons.
	 */
	private class ClearSensorsButtonOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{

			// Ids 1 and 349 forget each remembered device of that sensor type; every other id
			// clears hwSensorManager's saved sensors.
			if (sensorId == 1 || sensorId == 349)
			{
				for (DeviceWrapper deviceWrapper : deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).values())
				{
					deviceManagerWrapper.forgetRememberedDevice(deviceWrapper.getDevice());
				}
			}
			else
			{
				hwSensorManager.clearSavedSensors();
			}

			// Recomputes the forget button from the updated stores, then draws the disconnected
			// buttons and blank readings.
			setForgetPairedSensorButtonState();
			setSensorConnectButton(ConnectionState.DISCONNECTED);
		}
	}

	@Override
	public void onStartSafe()
	{
		super.onStartSafe();

		// Events are delivered only between this call and the unregister in onStopSafe, so state
		// changes that happen while the fragment is stopped are picked up through
		// getConnectionState in onResumeSafe.
		eventBus.register(this);
	}

	@Override
	public void onStopSafe()
	{
		eventBus.unregister(this);

		// Ends any deviceManagerWrapper scan started by buildBtleList once the fragment stops.
		deviceManagerWrapper.stopDeviceScan();

		super.onStopSafe();
	}

	@Override
	public void onResumeSafe()
	{
		// Redraws the buttons from the current state. For ids other than 1 and 349 that have no
		// active sensor, it starts the sensor adapter and shows the scanning text.
		setSensorConnectButton(getConnectionState());
		if(sensorId != 1 && sensorId != 349 && hwSensorManager.getSensor() == null)
		{
			hwSensorManager.startSensorAdapter(sensorId, false);
			setScanningState();
		}
	}

	@Override
	public void onPauseSafe()
	{
		// Cancels the pending redraw and lifts the hold, so events redraw the buttons directly
		// after the next resume.
		uiHandler.removeCallbacks(connectionButtonRunnable);
		callbackInProgress = false;
	}

	@Subscribe
	public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent deviceStateConnectionChangedEvent) {

		int status = deviceStateConnectionChangedEvent.getStatus();
		// Maps the BluetoothProfile states to button states. Any other status, such as
		// STATE_DISCONNECTING, changes nothing, and only STATE_CONNECTED sends the analytics
		// event.
		switch (status){
			case BluetoothProfile.STATE_DISCONNECTED: {
				setSensorConnectButton(HwSensorManager.ConnectionState.DISCONNECTED);
				return;
			}
			case BluetoothProfile.STATE_CONNECTING: {
				setSensorConnectButton(HwSensorManager.ConnectionState.CONNECTING);
				return;
			}
			case BluetoothProfile.STATE_CONNECTED: {
				setSensorConnectButton(HwSensorManager.ConnectionState.CONNECTED);
				analytics.sendDeviceConnectionFoundEvent(sensorDescription.getAnalyticsKey());
			}
		}

	}

	@Subscribe
	public void onRequestPermissionsEvent(RequestPermissionsEvent event)
	{
		// If any result is denied, the rationale is shown and nothing else happens. Granted
		// results restart discovery only for request code 0.
		if (!permissionsManager.areResultsGranted(event.getGrantResults()))
		{
			permissionsManager.showLocationDeniedRationaleIfNecessary(getActivity(), R.string.location_device_permission_rationale);
			return;
		}

		if (event.getRequestCode() == 0)
		{
			startBluetoothDiscovery();
		}
	}

	@Subscribe
	public void onSensorFoundBtleDevice(final SensorFoundBtleDevice sensorFoundBtleDevice)
	{
		// Ignored while connected; getConnectionState also refreshes the connectionState field.
		if (getConnectionState() != ConnectionState.CONNECTED)
		{
			if (btleListAdapter == null)
			{
				// buildBtleList also starts a new scan, so the first found device after a reset
				// starts one as well.
				buildBtleList();
			}

			if (sensorFoundBtleDevice.getDescriptor() != null)
			{
				btleListAdapter.add(sensorFoundBtleDevice.getDescriptor());
				btleListAdapter.notifyDataSetChanged();
			}

			if (btleDialog == null)
			{
				// The dialog is only built here; only startBluetoothDiscovery shows it.
				buildBTLEPicker();
			}
		}
	}

	@Subscribe
	public void onSensorDataEvent(SensorDataEvent sensorDataEvent)
	{
		// Ignores data for other sensor types. The two-cell and three-cell writes run only when
		// their flag is set and every cell and value they need is non-null.
		if(sensorId == sensorDataEvent.getSensorType())
		{
			dataCellData1.setText(sensorDataEvent.getDataLeftCell());

			if (twoCells && sensorDataEvent.getDataRightCell() != null && dataCellData2 != null)
			{
				dataCellData2.setText(sensorDataEvent.getDataRightCell());
			}

			if (threeCells && (sensorDataEvent.getDataMiddleCell() != null) && (dataCellData2 != null)
					&& (sensorDataEvent.getDataRightCell() != null) && (dataCellData3 != null))
			{
				dataCellData2.setText(sensorDataEvent.getDataMiddleCell());
				dataCellData3.setText(sensorDataEvent.getDataRightCell());
			}

			tvSignalEfficiencyReadingSensorConnect.setText(sensorDataEvent.getSignalStrengh());
			tvDeviceIdReadingSensorConnect.setText(sensorDataEvent.getDeviceId());
			tvDeviceManReadingSensorConnect.setText(sensorDataEvent.getDeviceManufacturer());
			tvConnTypeReadingSensorConnect.setText(sensorDataEvent.getConnectionType());
		}
	}

	@Subscribe
	public void onSensorConnectButtonEvent(SensorConnectButtonEvent event)
	{
		if (event != null)
		{
			// The state is always stored for the runnable to use later. The forget button is
			// refreshed even when the event is null.
			connectionState = event.getConnectionState();
			if (!callbackInProgress)
			{
				setSensorConnectButton(connectionState);

				if (connectionState == ConnectionState.CONNECTED)
				{
					analytics.sendDeviceConnectionFoundEvent(sensorDescription.getAnalyticsKey());
				}
			}
		}
		setForgetPairedSensorButtonState();
	}

	@Subscribe
	public void onSensorSettingsActivity(SensorSettingsActivityEvent event)
	{
		// Opens the system Bluetooth settings screen; startActivityForResult uses the shared
		// request code.
		Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
		startActivityForResult(intent, REQUEST_BLUETOOTH_SETTINGS);
	}

	@Subscribe
	public void onSensorErrorEvent(SensorErrorEvent sensorErrorEvent)
	{
		showSensorError(sensorErrorEvent.getError());
	}

	@Subscribe
	public void onSensorBluetoothErrorEvent(SensorBluetoothErrorEvent sensorBluetoothErrorEvent)
	{
		// With a picker list and the heart rate sensor, a settings row is added to the list. With
		// no list, an error dialog is shown. A list for any other sensor gets nothing.
		if (btleListAdapter != null)
		{
			if (HwSensorEnum.getHwSensorEnum(sensorId) == HwSensorEnum.HEART_RATE)
			{
				BtleDescriptor setBluetoothOn = new BtleDescriptor();
				setBluetoothOn.setName(getString(R.string.bluetoothConnectOption));
				setBluetoothOn.setState(BluetoothState.BLUETOOTH_SETTINGS);

				btleListAdapter.add(setBluetoothOn);
				btleListAdapter.notifyDataSetChanged();
			}
		}
		else
		{
			showBluetoothError();
		}
	}

	@Subscribe
	public void onSensorBluetoothScanEvent(SensorBluetoothScanEvent sensorBluetoothScanEvent)
	{
		if (sensorBluetoothScanEvent == null)
		{
			return;
		}

		// Only a scan status of 1 is handled. It re-enables Connect, adds a rescan row to the
		// list, and retitles the open dialog to "select device".
		if (sensorBluetoothScanEvent.getScanStatus() != 1)
		{
			return;
		}

		Button btnSensorConnect = btnConnectSensorConnect;
		btnSensorConnect.setEnabled(true);
		btnSensorConnect.setText(R.string.connect);
		BtleDescriptor rescanItm = new BtleDescriptor();
		rescanItm.setName(getString(R.string.rescanDevices));
		rescanItm.setState(BluetoothState.REFRESH_LIST);

		if (btleListAdapter != null)
		{
			btleListAdapter.add(rescanItm);
			btleListAdapter.notifyDataSetChanged();
		}

		if (btleDialog != null)
		{
			btleDialog.setTitle(R.string.selectDevice);
		}
	}

	private HwSensorManager.ConnectionState getConnectionState()
	{

		// Ids 1 and 349 ask deviceManagerWrapper for the heart rate devices it connects, other ids
		// hwSensorManager. Either way, a sensor the controller reports as active overrides the
		// result with CONNECTED. This also writes the field connectionState.
		if(sensorId == 1 || sensorId == 349)
		{
			if (deviceManagerWrapper.isConnected(HwSensorEnum.HEART_RATE))
			{
				connectionState = ConnectionState.CONNECTED;
			}else if (deviceManagerWrapper.isConnecting(HwSensorEnum.HEART_RATE))
			{
				connectionState = ConnectionState.CONNECTING;
			}else
			{
				connectionState = ConnectionState.DISCONNECTED;
			}
		}else
		{
			connectionState = hwSensorManager.getConnectionState(sensorId);
		}

		// The active check uses the id of the enum found for sensorId, not sensorId itself.
		if(hwSensorController.isSensorActive(HwSensorEnum.getHwSensorEnum(sensorId).getId()))
		{
			connectionState = ConnectionState.CONNECTED;
		}
		return connectionState;
	}

	//HELPER METHODS

	private class MyConnectionButtonRunnable implements Runnable
	{
		@Override
		public void run()
		{
			// Returns without touching any view if the fragment is no longer added.
			if (!isAdded())
			{
				return;
			}

			// Reposts itself every 2000 ms until a state is known, and only then lifts the hold.
			if (connectionState != null)
			{
				setSensorConnectButton(connectionState);
				callbackInProgress = false;
			}
			else
			{
				uiHandler.postDelayed(this, 2000);
			}
		}
	}

	public void setForgetPairedSensorButtonState()
	{
		// The forget button is visible if either store has an entry for this sensor. Example: one
		// remembered device and no saved sensor gives an enabled, visible button.
		if (deviceManagerWrapper.getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).isEmpty()
				&& !hwSensorManager.hasSavedSensor(sensorId))
		{
			btnConnectSensorForgetPair.setEnabled(false);
			btnConnectSensorForgetPair.setVisibility(View.GONE);
		}
		else
		{
			btnConnectSensorForgetPair.setEnabled(true);
			btnConnectSensorForgetPair.setVisibility(View.VISIBLE);
		}
	}

	private void setSensorConnectButton(HwSensorManager.ConnectionState sensorActivityState)
	{
		// Each state shows exactly one of the three buttons. Disconnected and connecting also
		// blank the readings; connected closes the picker and drops the list. A null state changes
		// nothing.
		if (sensorActivityState == ConnectionState.DISCONNECTED)
		{
			setButtonEnabled(btnConnectSensorConnect, true, R.string.connect);
			btnConnectSensorConnect.setVisibility(View.VISIBLE);
			btnConnectSensorDisconnect.setVisibility(View.GONE);
			btnConnectSensorCancelConnect.setVisibility(View.GONE);
			resetSensorData();
		}
		else if (sensorActivityState == ConnectionState.CONNECTING)
		{
			setButtonEnabled(btnConnectSensorCancelConnect, true, R.string.cancel);
			btnConnectSensorConnect.setVisibility(View.GONE);
			btnConnectSensorDisconnect.setVisibility(View.GONE);
			btnConnectSensorCancelConnect.setVisibility(View.VISIBLE);
			resetSensorData();
		}
		else if (sensorActivityState == ConnectionState.CONNECTED)
		{
			setButtonEnabled(btnConnectSensorDisconnect, true, R.string.disconnect);
			btnConnectSensorConnect.setVisibility(View.GONE);
			btnConnectSensorDisconnect.setVisibility(View.VISIBLE);
			btnConnectSensorCancelConnect.setVisibility(View.GONE);

			if (btleDialog != null && btleDialog.isShowing())
			{
				btleDialog.dismiss();
			}

			btleListAdapter = null;
			btleDialog = null;
		}

	}

	private void resetSensorData()
	{
		// Writes the NA string to every bound reading cell and to the four device info rows.
		dataCellData1.setText(getString(R.string.NA));

		if (twoCells || threeCells)
		{
			if (dataCellData2 != null)
			{
				dataCellData2.setText(getString(R.string.NA));
			}
		}

		if (threeCells)
		{
			if (dataCellData3 != null)
			{
				dataCellData3.setText(getString(R.string.NA));
			}
		}

		tvSignalEfficiencyReadingSensorConnect.setText(getString(R.string.NA));
		tvDeviceIdReadingSensorConnect.setText(getString(R.string.NA));
		tvDeviceManReadingSensorConnect.setText(getString(R.string.NA));
		tvConnTypeReadingSensorConnect.setText(getString(R.string.NA));
	}

	private void setScanningState()
	{
		// Connect stays disabled until a scan event with status 1 re-enables it.
		btnConnectSensorConnect.setEnabled(false);
		btnConnectSensorConnect.setText(getString(R.string.scanningDevices));
	}

	private void startBluetoothDiscovery()
	{

		// If this returns false, discovery stops here. onRequestPermissionsEvent restarts it for
		// request code 0 when the results are granted.
		if (!permissionsManager.requestLocationPermissionsIfNecessary(getActivity()))
		{
			return;
		}

		// The list must exist first, because buildBTLEPicker hands the current btleListAdapter to
		// the dialog.
		buildBtleList();
		buildBTLEPicker();
		showBTLEPicker();
	}

	private void buildBTLEPicker()
	{
		// Rows are resolved through the btleListAdapter field when clicked, so a row index past
		// its count is ignored.
		AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(getActivity());
		pickerBuilder.setTitle(R.string.scanningDevices);
		pickerBuilder.setAdapter(btleListAdapter, (dialog, which) -> {
			// Check if which item it is and if it is null.
			if (which < btleListAdapter.getCount())
			{
				// A rescan row drops the list and dialog and starts discovery again. A settings
				// row opens Bluetooth settings. Any other row connects and then holds the buttons
				// for 2000 ms.
				BtleDescriptor badge = btleListAdapter.getItem(which);

				if (badge == null)
				{
					return;
				}

				if (badge.getState() == BluetoothState.REFRESH_LIST)
				{
					btleListAdapter = null;
					btleDialog = null;
					startBluetoothDiscovery();
				}
				else if (badge.getState() == BluetoothState.BLUETOOTH_SETTINGS)
				{
					Intent intentBluetoothSettings = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
					startActivityForResult(intentBluetoothSettings, REQUEST_BLUETOOTH_SETTINGS);
				}else
				{
					if(badge.getDevice() != null)
					{
						// Rows with a BluetoothDevice connect through deviceManagerWrapper as
						// heart rate, and the row is remembered for the disconnect click. Rows
						// without one go to hwSensorManager.
						selectedDescriptor = badge;
						deviceManagerWrapper.connect(HwSensorEnum.HEART_RATE, badge.getDevice());
					}else
					{
						hwSensorManager.connectionAction(sensorId, badge);
					}

					setButtonEnabled(btnConnectSensorConnect, false, R.string.connecting);
					callbackInProgress = true;
					uiHandler.postDelayed(connectionButtonRunnable, 2000);
				}
			}
		});
		pickerBuilder.setCancelable(true);
		// Cancelling only dismisses the dialog; btleDialog still holds it until a reset sets it to
		// null.
		pickerBuilder.setOnCancelListener(DialogInterface::dismiss);
		btleDialog = pickerBuilder.create();
	}

	private void buildBtleList()
	{
		// Each call starts a new, empty adapter. The rescan descriptor is used only on the
		// hwSensorManager path, which gets it after the device list is cleared.
		btleListAdapter = new BtleListAdapter(getContext());
		BtleDescriptor rescan = new BtleDescriptor();
		rescan.setName(getString(R.string.rescanDevices));
		rescan.setState(BluetoothState.REFRESH_LIST);

		if (sensorId == 1 || sensorId == 349){

			// Ids 1 and 349 scan through deviceManagerWrapper, with a pre-scan filter for the
			// heart rate service UUID.
			PreScanFilter filter = new PreScanFilter.Builder()
					.addServiceUuid(ServiceSpec.HEART_RATE.uuid)
					.build();

			deviceManagerWrapper.beginDeviceScan(new BtleFilter(), filter);
		}else {
			hwSensorManager.clearBtleDeviceList();
			hwSensorManager.connectionAction(sensorId, rescan);
		}
	}

	/**
	 * Shows BtleDescriptor rows in the picker using the sensorconnect_alertitem layout.
	 */
	private static class BtleListAdapter extends ArrayAdapter<BtleDescriptor>
	{
		public BtleListAdapter(Context context)
		{
			super(context, R.layout.sensorconnect_alertitem);
		}

		@NonNull
		@Override
		public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
		{

			// New rows are inflated and tagged with a holder; recycled rows reuse the holder from
			// their tag.
			ViewHolder viewHolder;
			if (convertView == null)
			{

				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.sensorconnect_alertitem, parent, false);

				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			}
			else
			{

				viewHolder = (ViewHolder) convertView.getTag();
			}

			BtleDescriptor badge = getItem(position);

			// A null item returns the row as it is, so a recycled row keeps its old text.
			if(badge == null)
			{
				return convertView;
			}

			// Name and description display
			if (badge.getName() != null)
			{
				// With no name, the device address is shown; this needs a non-null device.
				viewHolder.text.setText(badge.getName());
			}
			else
			{
				viewHolder.text.setText(badge.getDevice().getAddress());
			}
			// A string id of 0 means no description, so the text is cleared.
			if (badge.getState().stringId != 0)
			{
				viewHolder.description.setText(badge.getState().stringId);
			}
			else
			{
				viewHolder.description.setText("");
			}

			// Image display
			if (badge.getState().imageId != 0)
			{
				// The image is set only for a non-zero id; otherwise a recycled row keeps its
				// previous image.
				viewHolder.image.setImageResource(badge.getState().imageId);
			}
			return convertView;
		}
	}

	private void showBTLEPicker()
	{
		// Hands the dialog to the host activity's showDialogNowOrOnResume.
		getHostActivity().showDialogNowOrOnResume(btleDialog);
	}

	private void showSensorError(String error)
	{
		// Both the OK button and cancelling only dismiss the dialog.
		DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> dialogInterface.dismiss();

		DialogInterface.OnCancelListener cancelListener = DialogInterface::dismiss;

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.connectionError);
		builder.setMessage(error);
		builder.setCancelable(true);
		builder.setOnCancelListener(cancelListener);
		builder.setPositiveButton(R.string.ok, positiveListener);
		AlertDialog dialog = builder.create();
		getHostActivity().showDialogNowOrOnResume(dialog);
	}

	private void showBluetoothError()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.error);
		builder.setMessage(R.string.bluetoothErrorBluetoothNotOn);

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					// The positive button, labelled "edit settings", opens Bluetooth settings; the
					// negative one, labelled OK, only dismisses.
					case DialogInterface.BUTTON_POSITIVE:
						Intent intentBluetoothSettings = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
						startActivityForResult(intentBluetoothSettings, REQUEST_BLUETOOTH_SETTINGS);
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						dialog.dismiss();
						break;
				}
			}
		};

		builder.setNegativeButton(getString(R.string.ok), listener);
		builder.setPositiveButton(R.string.editSettings, listener);
		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		getHostActivity().showDialogNowOrOnResume(dialog);
	}

	private void setButtonEnabled(Button button, boolean isEnabled, int stringId)
	{
		// Sets the enabled state and the label together, so a held button shows its disabled text.
		button.setEnabled(isEnabled);
		button.setText(stringId);
	}

	/**
	 * Set automatic sensor connection state.
	 */
	private class AutoConnectSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// Passes every change of the switch straight to hwSensorManager.
			hwSensorManager.setAutoConnect(isChecked);
		}
	}
}
