package com.velvadex.android.activity.record.shoehomebutton;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.device.atlas.AtlasSupportHelper;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.AtlasDataListener;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.DeviceDataListener;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SensorDataListener;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ShoeUiManager;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasScanStatus;
import com.velvadex.android.device.atlas.FirmwareRead;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.ShoeConnectionDrawerController;
import com.velvadex.android.record.popups.PopupCoordinator;
import com.velvadex.android.support.SupportManager;
import com.ua.qualevel.control.shoehome.AtlasShoeData;

import java.util.Collections;

import javax.inject.Inject;

import unnamed.EventTracker;
import com.velvadex.android.common.BaseController;
import unnamed.BluetoothUtils;
import com.ua.dalnelia.ConnectionState;
import unnamed.FirmwareUpdateStateListener;
import unnamed.Logger3;
import com.ua.logging.tags.UaLogTags;
import unnamed.SensorReading;
import androidx.lifecycle.Observer;

/**
 * Class used to interact with the shoe home button in the tool bar.
 */
public class ShoeHomeController extends BaseController {
    @Inject
    Context context;
    @Inject
    AtlasSupportHelper atlasSupportHelper;
    @Inject
    DeviceManagerWrapper deviceManagerWrapper;
    @Inject
    SupportManager supportManager;
    @Inject
    SensorDataConsumer sensorDataConsumer;
    @Inject
    DeviceDataConsumer deviceDataConsumer;
    @Inject
    AtlasDataConsumer atlasDataConsumer;
    @Inject
    SelectedGearManager selectedGearManager;
    @Inject
    PopupCoordinator popupCoordinator;
    @Inject 
    AtlasShoeManagerImpl atlasShoeManager;
    @Inject
    ShoeConnectionDrawerController shoeConnectionDrawerController;

    DeviceConnectionListener deviceConnectionListener = new DeviceConnectionListener();
    FirmwareReadListener firmwareReadListener = new FirmwareReadListener();
    BluetoothStatusListener bluetoothStatusListener = new BluetoothStatusListener();

    private Fragment fragment;
    private AtlasShoeHomeButton atlasShoeButton;
    /**
     * Kept in fields so the same observer instances are registered with the view lifecycle in
     * setAtlasShoeButton.
     */
    private Observer<ConnectionState> connectionStateObserver = event -> handleConnectionState(event);
    private Observer<AtlasScanStatus> scanStatusObserver = scanStatus -> handleScanStatus(scanStatus);

    @Inject
    public ShoeHomeController() {}

    /**
     * Set an instance of a button for the user to interact with Atlas. User will be able to see 
     * information about the Atlas state as well as tap on the button to launch the shoe home.
     * 
     * @param button allows user to interact with Atlas app
     * @param f fragment attached to button provide for livedata
     */
    public void setAtlasShoeButton(AtlasShoeHomeButton button, Fragment f) {
        fragment = f;
        atlasShoeButton = button;
        atlasShoeButton.setOnClickListener(new AtlasShoeClickListener());
        // Observers are tied to the fragment's view lifecycle, so this must be called after the
        // fragment's view exists.
        selectedGearManager.selectedGearConnectionState().observe(fragment.getViewLifecycleOwner(), connectionStateObserver);
        deviceManagerWrapper.getScanStatus().observe(fragment.getViewLifecycleOwner(), scanStatusObserver);
        showDefaultState();
    }

    /**
     * Adds the shoe item to teh menu bar so that the user can interact with it.  
     * @param menu the menu/toolbar that will have the shoe item added to it
     */
    public void addShoeHomeToToolbar(Menu menu) {
        MenuItem shoeIcon = menu.add("Shoe Home");
        shoeIcon.setIcon(R.drawable.ic_class_black);
        shoeIcon.setActionView(atlasShoeButton);
        shoeIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Handle connection state events for the selected gear
     * @param event connection state event of the selected gear
     */
    private void handleConnectionState(ConnectionState event) {
        // error code 78 is shown as a bluetooth error
        if(event.getStatus() == 78) {
            atlasShoeButton.showBluetoothError();
            return;
        }

        // Values 0 and 3 both show as disconnected, 1 as connecting and 2 as connected. Any other
        // value resets the button.
        switch(event.getCurrentState()) {
            case 1:
                // Skipped when already connecting, so showConnecting is not repeated on a button
                // that is in that state.
                if (atlasShoeButton.getState() != 1) {
                    atlasShoeButton.showConnecting();
                }
                break;
            case 3:
            case 0:
                atlasShoeButton.showDisconnected();
                break;
            case 2:
                atlasShoeButton.showConnected();
                break;
            default:
                atlasShoeButton.showDefault();
        }
    }

    /**
     * Handle scan status events, only interested in reflecting the status if not connected or in FOTA
     * already.
     * 
     * @param scanStatus status of the scan
     */
    private void handleScanStatus(AtlasScanStatus scanStatus) {
        // don't show spinning button if connected or in FOTA
        if (atlasShoeButton.getState() == 2 || atlasShoeButton.getState() == 9) {
            return;
        }
        
        // Scan statuses not listed here leave the button unchanged.
        switch (scanStatus) {
            case SCAN_START:
                atlasShoeButton.showConnecting();
                break;
            case SCAN_STOP:
                showDefaultState();
                break;
            case SCAN_FAILURE:
                atlasShoeButton.showBluetoothError();
                break;
        }
    }

    /**
     * Show default state, don't know what is going on with users atlas shoes.
     */
    private void showDefaultState() {
        boolean hasAtlasDevices = hasAtlasDevices();
        if (hasAtlasDevices) {
            atlasShoeButton.showDisconnected();
        } else {
            atlasShoeButton.showDefault();
        }
    }
    
    /**
     * Checks if user has any remembered or active Atlas devices.
     * 
     * @return true if user has remembered or active Atlas devices nearby, false otherwise
     */
    private boolean hasAtlasDevices() {
        // A remembered device counts even when no shoe data is loaded, and the reverse also holds.
        return deviceManagerWrapper.hasRememberedAtlasDevices() || !atlasShoeManager.getAtlasShoeData().isEmpty();
    }
    
    public void onDestroy() {
        // Requires setAtlasShoeButton to have been called first, like every other method that uses
        // the button.
        atlasShoeButton.clearState();
    }
    
    /** Enables the shoe home button again (the record screen does so when a screen it opened returns). */
    public void enableShoeHome() {
        atlasShoeButton.setEnabled(true);
    }

    public BaseController register() {
        // enable the shoe home button
        atlasShoeButton.setEnabled(true);
        shoeConnectionDrawerController.register();
        deviceDataConsumer.register(deviceConnectionListener);
        deviceDataConsumer.initialize();
        atlasDataConsumer.register(firmwareReadListener);
        atlasDataConsumer.initialize();
        sensorDataConsumer.register(bluetoothStatusListener);
        sensorDataConsumer.initialize();
        
        // no bt so we show the disconnected state and that's it
        BluetoothAdapter bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(context);
        // A missing adapter is treated the same as a disabled one, and this overrides whatever
        // state the button showed before.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            atlasShoeButton.showDisconnected();
        }
        return this;
    }

    public BaseController unregister() {
        shoeConnectionDrawerController.unregister();
        deviceDataConsumer.unregister(deviceConnectionListener);
        sensorDataConsumer.unregister(bluetoothStatusListener);
        atlasDataConsumer.unregister(firmwareReadListener);
        return this;
    }

    /**
     * Show the drawer for given device address. 
     * 
     * @param deviceAddress address of device to show drawer for
     */
    private void showDrawer(String deviceAddress) {
        // The popup coordinator takes over the drawer when it is registered; otherwise the drawer
        // controller shows it directly.
        if (popupCoordinator.isRegistered()) {
            popupCoordinator.showConnectionDrawer(deviceAddress);
        } else {
            shoeConnectionDrawerController.showShoeStatusDrawer(deviceAddress);  
        }
    }

    /**
     * If the selected gear is Atlas, checks if there are firmware updates available.
     *
     * @param deviceAddress address of selected gear
     */
    private void checkForFotaUpdates(String deviceAddress) {
        AtlasDeviceWrapper rememberedDevice = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
        if (rememberedDevice != null) {
            rememberedDevice.getUpdateState(new AtlasShoeFirmwareStateRetrievedCallback());
        }
    }

    /**
     * Default on click listener for AtlasShoeHomeButton.
     */
    public class AtlasShoeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The button is disabled on tap and only re-enabled by register() or enableShoeHome(),
            // which stops repeated launches.
            v.setEnabled(false);
            
            // This cast assumes the listener is attached only to an AtlasShoeHomeButton, as
            // setAtlasShoeButton does.
            int currentShoeButtonState = ((AtlasShoeHomeButton) v).getState();
            String btnState;
            
            switch(currentShoeButtonState) {
                case 2:
                    btnState = "connected";
                    break;
                case 1:
                    btnState = "connecting";
                    break;
                case 78:
                    btnState = "no_bluetooth";
                    break;
                case 9:
                    btnState = "fota";
                    break;
                case 0:
                    btnState = "disconnect";
                    break;
                default:
                    btnState = "Empty";
                    break;
            }
            
            // One event: opened under the name, given the button state as a property, then sent.
            EventTracker.startEvent("shoe_button_tapped")
                    .addAttribute(btnState,"button_state");
            EventTracker.finishEvent("shoe_button_tapped");
            launchShoeHome();
          
        }
    }

    /**
     * Launch shoe home if user has atlas devices. If user has no atlas devices, launch oobe.
     */
    public void launchShoeHome() {
        boolean hasAtlasDevices = hasAtlasDevices();
        
        if (hasAtlasDevices) {
            Intent shoeHomeInit = new Intent(context, ShoeHomeActivity.class);
            shoeHomeInit.putExtra("entryPoint", "record_setup");
            // Started from the fragment so the result with request code 1001 comes back to it.
            fragment.startActivityForResult(shoeHomeInit, 1001);
        } else {
            EventTracker.startEvent("shoe_created")
                    .addAttribute("shoe_button", "entry_point");
            ((HostActivity) context).startActivityForResult(ShoeUiManager.getOobeUpsellIntent(), 1020);
        }
    }


    /**
     * Atlas sync result listener.
     */
    public class FirmwareReadListener extends AtlasDataListener {

        @Override
        public void onFirmwareRead(FirmwareRead firmwareRead) {
            firmwareRead.getShoe().getUpdateState(new AtlasShoeFirmwareStateRetrievedCallback());
        }
    }

    /**
     * Sensor status listener, used to detect when bluetooth has been disabled
     */
    public class BluetoothStatusListener extends SensorDataListener {
        @Override
        public void bluetoothStateChanged(int intExtra) {
            switch (intExtra) {
                case BluetoothAdapter.STATE_OFF:
                    atlasShoeButton.showBluetoothError();
                    break;
                case BluetoothAdapter.STATE_ON:
                    showDefaultState();
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    /**
     * Used to listen for device connection broadcasts
     */
    public class DeviceConnectionListener extends DeviceDataListener {
        @Override
        public void onDeviceConnectionInfoReceived(SensorReading reading) {
            int deviceType = reading.getDeviceType();
            // Only device type 2 is handled; every other reading is ignored.
            if (deviceType == 2) {
                String deviceAddress = reading.getDeviceAddress();
                // don't open the drawer if deviceAddress is empty
                if (!TextUtils.isEmpty(deviceAddress)) {
                    // The drawer opens for any device when no connected gear is set, and otherwise
                    // only for the selected gear. A firmware check runs in both cases.
                    if (!selectedGearManager.isConnectedGearSet() || deviceAddress.equals(selectedGearManager.getSelectedGearDeviceAddress())) {
                        showDrawer(deviceAddress);
                    }
                    checkForFotaUpdates(deviceAddress);
                }
            }
        }
    }

    /**
     * Default shoe status listener.
     */
    public class AtlasShoeFirmwareStateRetrievedCallback implements FirmwareUpdateStateListener {
        
        @Override
        public void onUpdateStateRetrieved(AtlasFirmwareUpdateState updateState, Exception error) {
            if (error != null) {
                MmfLogger.error(ShoeHomeController.class, "Failure Retrieving  FW  Update State", error, UaLogTags.ATLASV2);
                return;
            }

            // Both AVAILABLE and REQUIRED show the same indicator, and other states never clear
            // it.
            if (updateState == AtlasFirmwareUpdateState.AVAILABLE || updateState == AtlasFirmwareUpdateState.REQUIRED) {
                atlasShoeButton.showUpdateAvailable();
            }
        }
    }

    /**
     * Handle result from shoe home being launched from shoe button support request, re-initializing
     * the AtlasSupportHelper before showing the support screen.
     * @param resultCode result code returned by shoe home
     * @param data result data returned by shoe home
     */
    public void onShoeHomeSupportRequest(int resultCode, Intent data) {
        Logger3.info(Collections.singletonList(UaLogTags.GENERAL), ShoeHomeController.class.getSimpleName(), "support requested -> result code: %s",
                resultCode);
        
        // support intent, re-init support and continue launching
        if (resultCode == 2002) {
            // The support screen still opens when extras are missing, but atlasSupportHelper is
            // not re-initialized in that case. A null data intent would throw here.
            if (data.getExtras() == null) {
                MmfLogger.error(ShoeHomeController.class, ": Support request data was null");
                supportManager.showSupportScreen((HostActivity) context, "android_atlas");
                return;
            }
            
            AtlasShoeData shoeData = data.getExtras().getParcelable("atlasShoeData");
            // Without shoe data the helper is initialized with "noGear" instead of a brand.
            atlasSupportHelper.init(shoeData == null ? "noGear" : shoeData.getBrand());
            supportManager.showSupportScreen((HostActivity) context, "android_atlas");
        } else if (resultCode == 100) {
            supportManager.showSupportScreen((HostActivity) context, "android_atlas");
        }
    }
}
