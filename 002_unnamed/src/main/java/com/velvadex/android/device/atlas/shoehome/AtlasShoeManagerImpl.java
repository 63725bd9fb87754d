/*
 * Keeps an in-memory record of the user's shoes, keyed by Bluetooth address, built from user gear
 * records combined with remembered device wrappers and their caches. The constructor registers
 * three listeners with data consumers. Pairing events add records to the map. Firmware reads
 * trigger an update-state query whose answer is written back and forwarded to a per-address
 * callback. Connections send analytics, and Bluetooth on/off changes are relayed to registered
 * callbacks. Retiring runs a background task that marks the gear retired, then refreshes the map,
 * forgets the device and clears the gear selection. The map is created lazily, and until it exists
 * lookups return null or empty and firmware callback registration is ignored.
 */
package com.velvadex.android.device.atlas.shoehome;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dataconsumer.consumers.AtlasDataConsumer;
import com.velvadex.android.dataconsumer.consumers.AtlasDataListener;
import com.velvadex.android.dataconsumer.consumers.DeviceDataConsumer;
import com.velvadex.android.dataconsumer.consumers.DeviceDataListener;
import com.velvadex.android.dataconsumer.consumers.SensorDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SensorDataListener;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasUserGearUpdateTask;
import com.velvadex.android.device.atlas.FirmwareRead;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateState;
import com.velvadex.android.device.data.DeviceWrapper;
import com.velvadex.android.device.versioning.ShoeVersion;
import com.velvadex.android.device.versioning.ShoeVersionUtil;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder;
import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.dalnelia.Device;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearImpl;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearImpl;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.workout.WorkoutRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeDeletionCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeFirmwareUpdateCallback;
import unnamed.ShoeInfoCallback;
import unnamed.AtlasShoeManager;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeRetireCallback;
import unnamed.EventTracker;
import unnamed.ActivityTypeException;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import unnamed.AtlasV2Device;
import unnamed.BaseWorkTask;
import com.ua.qualevel.control.shoehome.callbacks.AtlasBluetoothStateCallback;
import unnamed.BluetoothUtils;
import kotlin.coroutines.Continuation;
import unnamed.ConnectStrategy;
import unnamed.ConnectionState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import unnamed.AtlasDeviceFilter;
import unnamed.DispatcherProvider;
import unnamed.FirmwareUpdateStateCallback;
import com.ua.zenvenix.gear.GearManager;
import unnamed.GearManagerApi;
import unnamed.Logger3;
import com.ua.logging.tags.UaLogTags;
import unnamed.SdkInitializer;
import unnamed.SensorReading;
import unnamed.HeartRateDeviceFilter;
import unnamed.StringUtils;
import unnamed.UserGearDeleteListener;
import unnamed.UserGearUpdateCallback;

@Singleton
public class AtlasShoeManagerImpl implements AtlasShoeManager {
    /**
     * Used as a log tag and as the prefix of the exception messages built in the retire flow.
     */
    private static final String TAG = "AtlasShoeManagerImpl";

    /**
     * Registered with deviceDataConsumer in the constructor; it only acts on readings whose
     * address already has a record in the shoe map.
     */
    private DeviceConnectionListener deviceConnectionListener = new DeviceConnectionListener();

    /**
     * Registered with atlasDataConsumer in the constructor; pairing and firmware-read events reach
     * the shoe map through it.
     */
    AtlasDataListener atlasDataListener = new AtlasShoeListener();
    SensorDataListener sensorDataListener = new SensorDataListener() {
        @Override
        public void bluetoothStateChanged(int state) {

            // The intermediate STATE_TURNING_ON and STATE_TURNING_OFF values are dropped, so
            // callbacks only see settled states. Iterating the CopyOnWriteArrayList walks a
            // snapshot, so a callback may unregister itself during dispatch.
            if(state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                for (AtlasBluetoothStateCallback callback : atlasBluetoothStateCallbackList) {
                    callback.onBluetoothStateChanged(state);
                }
            }
        }
    };

    /**
     * Handed to firmwareUpdateManager on each firmware read; its answer updates the stored record
     * and reaches the per-address callback.
     */
    FirmwareUpdateStateCallback firmwareUpdateStateCallback = new AtlasFirmwareStateCallback();
    private BaseApplication baseApplication;
    private SelectedGearManager selectedGearManager;
    private GearManager gearManager;
    private DeviceManagerWrapper deviceManagerWrapper;
    private AtlasFirmwareUpdateManager firmwareUpdateManager;
    private VersionManager versionManager;
    RolloutManager rolloutManager;

    /**
     * At most one firmware callback per address, because a later put replaces the earlier entry.
     */
    protected ConcurrentHashMap<String, AtlasShoeFirmwareUpdateCallback> atlasShoeFirmwareUpdateCallbackMap;
    private CopyOnWriteArrayList<AtlasBluetoothStateCallback> atlasBluetoothStateCallbackList;

    /**
     * Non-null while a retire is running; retireAtlasShoe starts a new task only when this is
     * null, and the task's clear() resets it.
     */
    private AtlasShoeRetireTask atlasShoeRetireTask;
    private ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper;

    private ConnectionState connectionStateProvider;
    /**
     * Built on first call of atlasConnectionStates() and then reused; it carries only events for
     * addresses in the shoe map.
     */
    private MediatorLiveData<com.ua.dalnelia.ConnectionState> atlasConnectionStates;

    private DispatcherProvider dispatcherProvider;


    private DeviceDataConsumer deviceDataConsumer;
    private AtlasDataConsumer atlasDataConsumer;
    private SensorDataConsumer sensorDataConsumer;

    @Override
    public void connectShoe(final AtlasShoeData shoe, final long timeoutSec) {
        // The two-argument form always connects with the non-workout strategy.
        connectShoe(shoe, timeoutSec, DeviceWrapper.NON_WORKOUT_CONNECT_STRATEGY);
    }

    @Override
    public void connectShoe(final AtlasShoeData shoe, final long timeoutSec,
                            final ConnectStrategy connectStrategy) {
        // The OS bond is removed before every connect attempt. When no remembered wrapper exists
        // for the address, nothing connects and no callback reports it.
        removeBondFromShoe(shoe);
        DeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(shoe.getDeviceAddress());
        if (deviceWrapper != null) {
            deviceWrapper.setConnectStrategy(connectStrategy);
            deviceWrapper.connect(timeoutSec);
        }
    }

    @Override
    public void updateConnectStrategy(final AtlasShoeData shoe, final ConnectStrategy connectStrategy) {
        // Only changes how a later connect behaves; it does not start a connection.
        DeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(shoe.getDeviceAddress());
        if (deviceWrapper != null) {
            deviceWrapper.setConnectStrategy(connectStrategy);
        }
    }

    @SuppressLint("MissingPermission")
    private void removeBondFromShoe(AtlasShoeData shoe) {
        BluetoothAdapter bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(baseApplication.getBaseContext());
        String bleAddress = shoe.getDeviceAddress();

        if(bluetoothAdapter == null) {
            Logger3.e(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.GENERAL), "BleUtil",
                    "Cannot remove bonded device when BluetoothAdapter is null");
        } else {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                if (bleAddress.equals(device.getAddress())) {
                    BluetoothUtils.removeBond(device);
                    return;
                }
            }
            Logger3.e(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.GENERAL), "BleUtil",
                    "Device Address was not found in list of bonded Devices. Could not remove bond");
        }
    }

    @Override
    public void updateAtlasShoe(@NonNull AtlasShoeData atlasShoeDataToUpdate, final ShoeInfoCallback atlasShoeInfoUpdateCallback) {
        new AtlasUserGearUpdateTask(atlasShoeDataToUpdate, gearManager, new UserGearUpdateCallback() {
            @Override
            public void onUpdateFailed(@NonNull Exception exception) {
                atlasShoeInfoUpdateCallback.onAtlasShoeInfoUpdateFailed(exception);
            }

            @Override
            public void onUserGearUpdated(@NonNull UserGear updatedUserGear) {
                AtlasShoeData updatedAtlasShoeData = createAtlasShoe(updatedUserGear);
                // createAtlasShoe returns null when the returned gear has no device address.
                if (updatedAtlasShoeData == null) {
                    Exception exception = new Exception("updated AtlasShoeData could not be created");
                    atlasShoeInfoUpdateCallback.onAtlasShoeInfoUpdateFailed(exception);
                } else {
                    updateAtlasShoe(updatedAtlasShoeData);
                    atlasShoeInfoUpdateCallback.onAtlasShoeInfoUpdated(updatedAtlasShoeData);
                }
            }
        }, dispatcherProvider).execute();
    }

    /**
     * Looks up the remembered wrapper by the gear's own address before building the record.
     * userGear must be a UserGearImpl, since both this method and isValidUserGear cast to it.
     */
    public AtlasShoeData createAtlasShoe(@NonNull UserGear userGear){
        if(!isValidUserGear(userGear)){
            MmfLogger.error(AtlasShoeManagerImpl.class, "Cannot create AtlasShoeData from null userGear");
            return null;
        }
        return createAtlasShoe(userGear, deviceManagerWrapper.getRememberedAtlasDevice(((UserGearImpl)userGear).getDeviceAddress()));
    }


    @SuppressWarnings("PMD.NPathComplexity")
    public AtlasShoeData createAtlasShoe(@NonNull UserGear userGear, AtlasDeviceWrapper atlasDeviceWrapper) {
        if (!isValidUserGear(userGear)){
            MmfLogger.error(AtlasShoeManagerImpl.class, "Cannot create AtlasShoeData from null user gear");
            return null;
        }
        UserGearImpl userGearImpl = (UserGearImpl)userGear;

        Gear gear = userGearImpl.getGear();
        List<String> imageURls = new ArrayList<>();
        // This builder only feeds the info log line below; nothing from it is stored on the
        // record.
        StringBuilder appendToName = new StringBuilder();
        appendToName.append("User Gear Name: ").append(userGearImpl.getName());
        appendToName.append("Gear Style ID: ");
        String styleId = "";
        if (gear != null && ((GearImpl) gear).getStyleId() != null){
            styleId = ((GearImpl) gear).getStyleId();
        }
        else
        {
            // Without a style id, the log records the gear image URL instead, or "No URL" when
            // there is none.
            String imageURL = "No URL";
            if(gear != null && ((GearImpl) gear).getImageUrl() != null){
                imageURL = ((GearImpl) userGearImpl.getGear()).getImageUrl();
            }
            styleId = "No Style Tilted URL: " + imageURL;
        }
        appendToName.append(styleId);
        MmfLogger.info(AtlasShoeManagerImpl.class, appendToName.toString());

        // The list always gets exactly one entry: the gear's image URL, or an empty string when
        // there is no gear.
        imageURls.add(gear != null ? ((GearImpl) gear).getImageUrl() : "");

        AtlasShoeData atlasShoe = new AtlasShoeData();
        if (atlasDeviceWrapper != null) {
            atlasShoe.setDevice(atlasDeviceWrapper.getDevice());
            atlasShoe.setDeviceName(atlasShoe.getDevice() != null ? atlasShoe.getDevice().getName() : null);
            atlasShoe.setHasFirmwareUpdate(atlasDeviceWrapper.getHasUpdateCache());
            atlasShoe.setHardwareVersion(atlasDeviceWrapper.getCachedHardwareVersion());
            // Here a cached value of 0 becomes a Date at the epoch, while the branch without a
            // wrapper below turns 0 into null.
            atlasShoe.setLastSyncDate(new Date(atlasDeviceWrapper.getLastSyncedCache()));
        } else {
            atlasShoe.setDeviceName(userGearImpl.getDeviceName());
            // The device cache is read by the gear's address and used without a null check.
            long lastSyncDate = deviceManagerWrapper.getDeviceCache(userGearImpl.getDeviceAddress()).getLastSyncDate();
            atlasShoe.setLastSyncDate((lastSyncDate == 0) ? null : new Date(lastSyncDate));
        }
        atlasShoe.setColorway(userGearImpl.getGear() != null ?  ((GearImpl) userGearImpl.getGear()).getColorway() : null);
        atlasShoe.setName(userGearImpl.getName());
        atlasShoe.setDeviceModel(userGearImpl.getDeviceModel());
        atlasShoe.setDeviceAddress(userGearImpl.getDeviceAddress());
        atlasShoe.setUserGearId(userGearImpl.getRef() != null ? userGearImpl.getRef().getId() : null);
        // Guards the unboxing of the Boolean, so a missing retired flag reads as not retired.
        atlasShoe.setRetired(userGearImpl.getRetired() == null ? false : userGearImpl.getRetired());

        LocalDate purchaseDate = userGearImpl.getPurchaseDate();
        if (purchaseDate != null) {
            // The GregorianCalendar constructor yields midnight in the default time zone on the
            // given year, month and day fields.
            atlasShoe.setPurchaseDate(new GregorianCalendar(purchaseDate.getYear(), purchaseDate.getMonth(), purchaseDate.getDayOfMonth()).getTime());
        }

        atlasShoe.setImageUrls(imageURls);
        atlasShoe.setProductName((gear == null) ? "" : ((GearImpl) gear).getProductName());
        // The display name is filled from the same product name as the product name field.
        atlasShoe.setDisplayName((gear == null) ? "" : ((GearImpl) gear).getProductName());
        atlasShoe.setShoeModel((gear == null) ? "" : ((GearImpl) gear).getModelName());
        atlasShoe.setShoeSize(userGearImpl.getShoeSize());
        atlasShoe.setFirmwareVersion(userGearImpl.getFirmwareVersion());
        atlasShoe.setTotalWorkouts(userGearImpl.getTotalWorkouts() != null ? userGearImpl.getTotalWorkouts() : 0);
        atlasShoe.setTotalSteps(userGearImpl.getTotalSteps() != null ? userGearImpl.getTotalSteps() : 0);
        atlasShoe.setTotalDistance(userGearImpl.getTotalDistance() != null ? userGearImpl.getTotalDistance() : 0);
        atlasShoe.setTotalDuration(userGearImpl.getTotalDuration() != null ? userGearImpl.getTotalDuration() : 0);

        // Today's steps and their sync date only come from the wrapper cache; without a wrapper
        // they are 0 and null.
        atlasShoe.setTodaysSteps(atlasDeviceWrapper != null ? atlasDeviceWrapper.getTodaysStepsCache() : 0);
        atlasShoe.setTodaysStepsSyncDate(atlasDeviceWrapper != null ? atlasDeviceWrapper.getTodaysStepsSyncDateCache() : null);

        return atlasShoe;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void deleteShoe(@NonNull AtlasShoeData atlasShoeData, AtlasShoeDeletionCallback atlasShoeDeletionCallback) {
        UserGearRef.Builder builder = UserGearRef.getBuilder();
        builder.setId(atlasShoeData.getUserGearId());
        UserGearRef userGearRef = builder.build();
        ((GearManagerApi) gearManager).deleteUserGear(userGearRef, new UserGearDeleteCallback(atlasShoeData, atlasShoeDeletionCallback));
    }

    public LiveData<com.ua.dalnelia.ConnectionState> atlasConnectionStates(){
        // Lazily builds a mediator over the provider's connection stream. An event is forwarded
        // only when the map exists and already holds its address, so events for other devices and
        // events before the map exists are dropped. LiveData setValue must run on the main thread.
        if(atlasConnectionStates == null )
        {
            atlasConnectionStates = new MediatorLiveData<>();
            atlasConnectionStates.addSource(connectionStateProvider.connectionStates(), (com.ua.dalnelia.ConnectionState event) -> {
                // only forward connection states of known shoes
                if (isMapCreated() && atlasShoeMap.keySet().contains(event.getDeviceAddress())) {
                    atlasConnectionStates.setValue(event);
                }
            });
        }
        return atlasConnectionStates;
    }

    @Inject
    public AtlasShoeManagerImpl(BaseApplication baseApplication,
                                SelectedGearManager selectedGearManager,
                                GearManager gearManager,
                                DeviceManagerWrapper deviceManagerWrapper,
                                AtlasFirmwareUpdateManager firmwareUpdateManager,
                                VersionManager versionManager,
                                ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper,
                                ConnectionState connectionStateProvider,
                                DispatcherProvider dispatcherProvider,
                                DeviceDataConsumer deviceDataConsumer,
                                AtlasDataConsumer atlasDataConsumer,
                                SensorDataConsumer sensorDataConsumer,
                                RolloutManager rolloutManager)
    {
        // Each consumer gets its listener registered first and is then initialized; the two
        // callback collections are created last.
        this.baseApplication = baseApplication;
        this.selectedGearManager = selectedGearManager;
        this.gearManager = gearManager;
        this.deviceManagerWrapper = deviceManagerWrapper;
        this.firmwareUpdateManager = firmwareUpdateManager;
        this.versionManager = versionManager;
        this.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
        this.connectionStateProvider = connectionStateProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.deviceDataConsumer = deviceDataConsumer;
        this.deviceDataConsumer.register(deviceConnectionListener);
        this.deviceDataConsumer.initialize();
        this.atlasDataConsumer = atlasDataConsumer;
        this.atlasDataConsumer.register(atlasDataListener);
        this.atlasDataConsumer.initialize();
        this.sensorDataConsumer = sensorDataConsumer;
        this.sensorDataConsumer.register(sensorDataListener);
        this.sensorDataConsumer.initialize();
        this.rolloutManager = rolloutManager;
        atlasShoeFirmwareUpdateCallbackMap = new ConcurrentHashMap<>();
        atlasBluetoothStateCallbackList = new CopyOnWriteArrayList<>();
    }


    /**
     * Returns the last entry of the update list as the target level. For example
     * ["1.2","1.3","1.5"] gives "1.5"; a null or empty list gives "". A null device model is
     * passed as 0.
     */
    private String getEndingFwLevel( @NonNull AtlasShoeData shoeData) {
        List<String> updates = firmwareUpdateManager.getUpdatesForFirmware(shoeData.getFirmwareVersion(), shoeData.getHardwareVersion(), shoeData.getDeviceModel() != null ? shoeData.getDeviceModel() : 0);

        if (updates != null && !updates.isEmpty()) {
            return updates.get(updates.size() - 1);
        } else {
            return "";
        }
    }

    private void checkForAtlasDevice(@NonNull  AtlasShoeData shoe)
            throws DeviceTypeNotSupportedException {
        // A device is created only when the record has none, so an existing device object is kept.
        if (shoe.getDevice() == null) {
            createAtlasDevice(shoe);
        }
    }

    private void createAtlasDevice(@NonNull AtlasShoeData shoe)
            throws DeviceTypeNotSupportedException {
        // Uses the default adapter; getRemoteDevice throws IllegalArgumentException for a
        // malformed address string.
        @SuppressLint("MissingPermission") BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(shoe.getDeviceAddress());
        AtlasV2Device atlasBluetoothDevice = new AtlasV2Device(bluetoothDevice);
        shoe.setDevice(atlasBluetoothDevice);
    }

    /**
     * Both AVAILABLE and REQUIRED count as an available update. Only then is the target version
     * recomputed, so otherwise the previous target stays on the record. The record is written back
     * to the map before the callback registered for its address is notified.
     */
    public class AtlasFirmwareStateCallback implements FirmwareUpdateStateCallback {

        @Override
        public void onGetFirmwareUpdateState(AtlasShoeData shoeData, AtlasFirmwareUpdateState updateState, Exception e) {
            boolean isFwAvailable = updateState == AtlasFirmwareUpdateState.AVAILABLE || updateState == AtlasFirmwareUpdateState.REQUIRED;
            shoeData.setHasFirmwareUpdate(isFwAvailable);

            if (isFwAvailable) {
                shoeData.setTargetFirmwareVersion(getEndingFwLevel(shoeData));
            }
            updateAtlasShoe(shoeData);

            // Call registered callback for this shoe.
            AtlasShoeFirmwareUpdateCallback firmwareUpdateCallback = atlasShoeFirmwareUpdateCallbackMap.get(shoeData.getDeviceAddress());
            if (firmwareUpdateCallback != null){
                firmwareUpdateCallback.onFirmwareUpdate(shoeData);
            }
        }
    }

    public class AtlasShoeListener extends AtlasDataListener {

        @Override
        public void onAtlasDevicePaired(@NonNull UserGear userGear) {
            AtlasShoeData atlasShoeData = createAtlasShoe(userGear);
            if (atlasShoeData != null){
                updateAtlasShoe(atlasShoeData);
            }
        }

        @Override
        public void onFirmwareRead(FirmwareRead firmwareRead) {
            if (!isMapCreated()) {
                Logger3.d(TAG + ": Firmware read ignored, atlasShoeMap is null");
                return;
            }

            AtlasShoeData atlasShoeData = getAtlasShoe(firmwareRead.getShoe().getDeviceAddress());

            if (atlasShoeData == null) {
                MmfLogger.error(AtlasShoeManagerImpl.class, "- onFirmwareRead: unable to find device address in atlasShoeMap");
                return;
            }

            atlasShoeData.setFirmwareVersion(firmwareRead.getFirmware());
            firmwareUpdateManager.getFirmwareUpdateState(atlasShoeData, firmwareUpdateStateCallback);

        }
    }

    public class DeviceConnectionListener extends DeviceDataListener {
        @Override
        public void onDeviceConnectionInfoReceived(SensorReading reading) {
            // Readings without an address, or for an address with no stored record, are logged as
            // warnings and dropped.
            String address = reading.getDeviceAddress();
            if (address == null) {
                Logger3.warn(Collections.singletonList(UaLogTags.VALIDATION), TAG, "connection state change -> device address was null");
                return;
            }

            AtlasShoeData shoeData = getAtlasShoe(address);
            if (shoeData == null) {
                Logger3.warn(Collections.singletonList(UaLogTags.VALIDATION), TAG, "connection state change -> shoe data was null for address: %s", address);
                return;
            }

            //noinspection SwitchStatementWithTooFewBranches
            switch (reading.getConnectionState()) {
                // Only STATE_CONNECTED is acted on; other connection states fall through the
                // switch with no effect.
                case BluetoothProfile.STATE_CONNECTED:
                    sendConnectionAnalytics(shoeData);
                    break;
            }
        }
    }

    /**
     * Sorts by purchase date, newest first, by taking rhs minus lhs. For example, lhs on Jan 1 and
     * rhs on Mar 1 gives a positive diff and returns 1, so lhs goes after rhs. The long diff is
     * reduced to its sign rather than cast to int. Both records need a non-null purchase date.
     */
    public class MyAtlasShoeDateComparator implements Comparator<AtlasShoeData> {

        @Override
        public int compare(AtlasShoeData lhs, AtlasShoeData rhs) {
            long diff = rhs.getPurchaseDate().getTime() - lhs.getPurchaseDate().getTime();
            if (diff < 0) {
                return -1;
            }

            if (diff > 0) {
                return 1;
            }

            return 0;
        }

    }

    public class UserGearDeleteCallback implements UserGearDeleteListener{
        private AtlasShoeData atlasShoeData;
        private AtlasShoeDeletionCallback atlasShoeDeletionCallback;

        public UserGearDeleteCallback(AtlasShoeData atlasShoeData, AtlasShoeDeletionCallback atlasShoeDeletionCallback){
            this.atlasShoeData = atlasShoeData;
            this.atlasShoeDeletionCallback = atlasShoeDeletionCallback;
        }

        @Override
        public void onDeleted(@Nullable com.ua.zenvenix.Reference reference, @Nullable ActivityTypeException e) {
            // On success the shoe leaves the map and its cached life stats are cleared. The
            // caller's callback runs in every case, with the error or with null.
            if(e == null) {
                atlasShoeMap.remove(atlasShoeData.getDeviceAddress());
                deviceManagerWrapper.getDeviceCache(atlasShoeData.getDeviceAddress()).clearCachedLifeStats();
            }
            atlasShoeDeletionCallback.onAtlasShoeDeleted(atlasShoeData, e);
        }

    }

    @Override
    public void registerAtlasShoeFirmwareUpdateCallbacks(String address, @NonNull AtlasShoeFirmwareUpdateCallback callback){
        // Registration is silently ignored while the map does not exist; otherwise it replaces any
        // callback already set for the address.
        if (isMapCreated()){
            atlasShoeFirmwareUpdateCallbackMap.put(address,callback);
        }
    }

    @Override
    public void unregisterAtlasShoeFirmwareUpdateCallbacks(String callbackaddress){
        atlasShoeFirmwareUpdateCallbackMap.remove(callbackaddress);
    }

    public void registerBluetoothStateCallback(AtlasBluetoothStateCallback callback) {
        // The list does not check for duplicates, so a callback added twice is notified twice and
        // removing it takes out one copy.
        atlasBluetoothStateCallbackList.add(callback);
    }

    public void unregisterBluetoothStateCallback(AtlasBluetoothStateCallback callback) {
        atlasBluetoothStateCallbackList.remove(callback);
    }

    public void onShoeLoadingComplete() {
        //Do Nothing
    }


    @Override
    public void retireAtlasShoe(AtlasShoeData shoe, AtlasShoeRetireCallback atlasShoeRetireCallback) {
        // The steps run in order: validity check, network check, making sure a device object
        // exists, then starting the task. Invalid shoes and missing network are reported through
        // the callback right away.
        if (!isValidShoe(shoe)) {
            String errorMsg = TAG + "- Cannot retire invalid AtlasShoeData";
            atlasShoeRetireCallback.onAtlasShoeRetired(null, new IllegalArgumentException(errorMsg));
            return;
        }

        try {
            SdkInitializer.checkNetworkConnected(baseApplication.getBaseContext());
        } catch (ActivityTypeException e) {
            MmfLogger.error(AtlasShoeManagerImpl.class, "Cannot Retire without network");
            atlasShoeRetireCallback.onAtlasShoeRetired(shoe, e);
            return;
        }

        try {
            checkForAtlasDevice(shoe);
        } catch (DeviceTypeNotSupportedException e) {
            atlasShoeRetireCallback.onAtlasShoeRetired(null, e);
        }

        // A call made while a retire task is running is ignored and gets no callback. Otherwise
        // the remembered device is forgotten before the background task starts.
        if (atlasShoeRetireTask ==null){
            deviceManagerWrapper.forgetRememberedDevice(shoe.getDevice());
            atlasShoeRetireTask = new AtlasShoeRetireTask(shoe, atlasShoeRetireCallback);
            atlasShoeRetireTask.execute();
        }
    }


    /**
     * doWork runs through the dispatcherProvider, and its result goes to onSuccess. Failures found
     * along the way are stored in the exception field and reported with the result rather than
     * thrown.
     */
    public class AtlasShoeRetireTask extends BaseWorkTask<Void,AtlasShoeData> {
        private Exception exception;
        private AtlasShoeData atlasShoe;
        private AtlasShoeRetireCallback callback;

        public AtlasShoeRetireTask(AtlasShoeData atlasShoeToRetire, AtlasShoeRetireCallback atlasShoeRetireCallback){
            super(dispatcherProvider);
            atlasShoe = atlasShoeToRetire;
            callback = atlasShoeRetireCallback;
        }

        @Nullable
        @Override
        public Object doWork(@NonNull Void input, @NonNull Continuation<? super AtlasShoeData> continuation) {
            return retireAtlasShoeWrapper(atlasShoe);
        }

        /**
         * Fails with a stored exception when the record is null, has no user gear id, or the id
         * maps to no gear. Otherwise the gear is marked retired, sent to the server and rebuilt
         * into a record.
         */
        private AtlasShoeData retireAtlasShoeWrapper(@Nullable final AtlasShoeData atlasShoeData){
            if (atlasShoeData == null){
                MmfLogger.error(AtlasShoeManagerImpl.class, "Cannot update null AtlasShoeData");
                exception = new IllegalArgumentException(TAG + "- Unable to update null AtlasShoeData");
                return null;
            }
            if(Utils.isEmpty(atlasShoeData.getUserGearId())){
                exception = new ActivityTypeException(TAG + "- Unable to update AtlasShoeData without UserGear ID");
                return null;
            }
            // atlasShoe is the same object that doWork passed in as atlasShoeData.
            UserGear userGear = selectedGearManager.getUserGearForUserGearId(atlasShoe.getUserGearId());
            if(userGear == null){
                exception = new ActivityTypeException(TAG + "- Unable to find UserGear for given UserGear ID");
                return null;
            }
            ((UserGearImpl)userGear).setRetired(true);
            userGear = deleteUserGear(userGear);
            if(userGear == null){
                return null;
            }
            return createAtlasShoe(userGear);
        }

        private UserGear deleteUserGear(UserGear userGear){
            try {
                // Sends the modified gear through updateUserGear and returns the gear it gives
                // back. An ActivityTypeException is logged, stored for the callback, and turned
                // into a null result.
                return ((GearManagerApi) gearManager).updateUserGear(((UserGearImpl)userGear).getRef(), userGear);
            } catch (ActivityTypeException e) {
                MmfLogger.error(AtlasShoeManagerImpl.class, "Could Not Update User Gear", e);
                exception = e;
                return null;
            }
        }

        @Override
        public void onSuccess(AtlasShoeData atlasShoeData) {
            // A null result returns here without calling the callback or clear().
            if(atlasShoeData == null){return;}
            // The order is: store the retired record, forget its device, clear it from the gear
            // selection, notify the caller, then reset the running-task field.
            updateAtlasShoe(atlasShoeData);
            forgetAtlasShoe(atlasShoeData);
            clearShoeFromSelectedGear(atlasShoeData);
            callback.onAtlasShoeRetired(atlasShoeData, exception);
            clear();
        }

        private void forgetAtlasShoe(AtlasShoeData atlasShoeData) {
            // When the record has no device object, one is built from its address first, so the
            // remembered device can still be forgotten.
            if(atlasShoeData.getDevice() == null){
                Device device = createDeviceForAtlasShoe(atlasShoeData);
                if(device != null){
                    atlasShoeData.setDevice(device);
                }
            }
            if(atlasShoeData.getDevice() != null) {
                deviceManagerWrapper.forgetRememberedDevice((atlasShoeData.getDevice()));
            }
        }

        private Device createDeviceForAtlasShoe(AtlasShoeData atlasShoeData) {
            try {
                // A DeviceTypeNotSupportedException is logged and returns null, and then
                // forgetAtlasShoe skips forgetting.
                @SuppressLint("MissingPermission") final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                final BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(atlasShoeData.getDeviceAddress());
                return new AtlasV2Device(bluetoothDevice);
            } catch (DeviceTypeNotSupportedException e){
                String errorMsg = e.getMessage();
                MmfLogger.error(AtlasShoeManagerImpl.class, "Could not create device: " + errorMsg);
                return null;
            }
        }

        private void clearShoeFromSelectedGear(AtlasShoeData myShoe){
            // The selection is cleared only when the selected device address is non-empty and
            // equals this shoe's address.
            String selectedGearDeviceId = selectedGearManager.getSelectedGearDeviceAddress();
            if (!Utils.isEmpty(selectedGearDeviceId) && selectedGearDeviceId.equals(myShoe.getDeviceAddress())){
                selectedGearManager.clearSelectedGear();
            }
        }

        @Override
        public void onError(final Exception e) {
            // Reports the original record that was asked to be retired, together with the error.
            callback.onAtlasShoeRetired(atlasShoe, e);
            clear();
        }

        @Override public void clear() {
            super.clear();
            // Resetting the field lets the next retireAtlasShoe call start a new task.
            atlasShoeRetireTask = null;
        }
    }

    /**
     * Map access is synchronized on this instance, the same lock used by the other synchronized
     * map methods.
     */
    public synchronized boolean isMapCreated(){
        return atlasShoeMap != null;
    }

    /**
     * Stays null until createMap() runs, either directly or from the first updateAtlasShoe call.
     */
    Map<String,AtlasShoeData> atlasShoeMap;
    public synchronized void createMap()
    {
        // Replaces any existing map, so all stored records are dropped.
        atlasShoeMap = new ConcurrentHashMap<>();
    }

    public synchronized void clearAtlasShoes()
    {
        // Empties the map but keeps it, so isMapCreated() stays true afterwards.
        if(atlasShoeMap != null)
            atlasShoeMap.clear();
    }

    @Override
    public synchronized AtlasShoeData getAtlasShoe(String address)
    {
        if(isMapCreated()) {
            return atlasShoeMap.get(address);
        }
        return null;
    }
    public synchronized List<AtlasShoeData> getAtlasShoeData() {
        // Returns a new sorted list, newest purchase first; changing that list does not change the
        // map.
        if (!isMapCreated()){
            return Collections.emptyList();
        }
        List<AtlasShoeData> llist = new ArrayList<AtlasShoeData>(atlasShoeMap.values());
        Collections.sort(llist, new MyAtlasShoeDateComparator());
        return llist;
    }

    @Override
    public synchronized void updateAtlasShoe(AtlasShoeData atlasShoe)
    {
        // The first update creates the map. Invalid records are dropped silently, and a valid
        // record replaces any earlier one with the same address.
        if(!isMapCreated()) {
            createMap();
        }

        if (isValidShoe(atlasShoe)){
            atlasShoeMap.put(atlasShoe.getDeviceAddress(), atlasShoe);
        }
    }

    @Override
    public void unregisterShoeConnection(@NonNull AtlasShoeData atlasShoe){
        // Does nothing when no remembered wrapper exists for the address.
        final DeviceWrapper atlasDeviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(atlasShoe.getDeviceAddress());
        if(atlasDeviceWrapper != null) {
            atlasDeviceWrapper.unregisterConnection();
        }
    }

    @Override
    public boolean hasMinimumFootwearVersion() {
       return versionManager.hasMinimumFootwearVersion();
    }



    private void sendConnectionAnalytics(@NonNull AtlasShoeData atlasShoe) {
        ShoeVersion shoeDevice = ShoeVersionUtil.getAtlasDeviceVersion(atlasShoe);
        String shoeVersion = "";
        // Maps the device version to an analytics label: V2 gives "V2", V2X gives "V2.5", and any
        // other version gives an empty string.
        switch(shoeDevice) {
            case SHOE_VERSION_V2:
                shoeVersion = "V2";
                break;
            case SHOE_VERSION_V2X:
                shoeVersion = "V2.5";
                break;
            default:
                shoeVersion = "";
                break;
        }

        // The event is started and finished under the same name, with the four attributes added in
        // between.
        EventTracker.TimedEvent event = EventTracker.startEvent("existing_shoe_connected");

        event.addAttribute(atlasShoe.getShoeModel(), "shoe_model");
        event.addAttribute(atlasShoe.getFirmwareVersion(), "firmware_version");
        event.addAttribute(atlasShoe.getDeviceAddress(), "bda");
        event.addAttribute(shoeVersion, "shoe_device");
        EventTracker.finishEvent("existing_shoe_connected");
    }

    public boolean isReady() {
        // Ready means the shoe map exists, even if it is empty.
        return isMapCreated();
    }

    public boolean isValidShoe(@Nullable AtlasShoeData atlasShoeData) {
        // A record is valid when it is non-null, has a non-empty address, and its device model
        // matches either the Atlas filter or the heart-rate filter.
        return atlasShoeData != null
                && !StringUtils.isNullOrEmpty(atlasShoeData.getDeviceAddress())
                && (AtlasDeviceFilter.matches(atlasShoeData.getDeviceModel()) || HeartRateDeviceFilter.matches(atlasShoeData.getDeviceModel()));
    }

    public boolean isValidUserGear(UserGear userGear) {
        // The cast happens before the null check; casting null succeeds, so null gear returns
        // false.
        UserGearImpl userGearImpl = (UserGearImpl)userGear;
        return userGearImpl != null && !StringUtils.isNullOrEmpty(userGearImpl.getDeviceAddress());
    }

    @Override
    public void openWorkoutDetailPage(@NonNull Context context, AtlasShoeWorkout workout) {
        // A workout id takes priority. With an id, a tap analytic is sent and the details open by
        // workout reference; without one, they open by reference key and no analytic is sent.
        // Either way the page is marked as entered from shoe home.
        Context localContext = new WeakReference<>(context).get();
        Bundle args;
        if (workout.workoutId != null){
            WorkoutRef.Builder workoutRefBuilder = new WorkoutRef.Builder();
            workoutRefBuilder.setId(workout.workoutId);
            WorkoutRef workoutRef = workoutRefBuilder.build();
            activityFeedAnalyticsHelper.sendWorkoutAnalyticFromRef("workout_details_tapped", workoutRef, "shoe_home");
            args = new WorkoutDetailsBundleBuilder().setWorkoutRef(workoutRef).setEnteredFromShoeHome(true).build();
        }
        else {
            args = new WorkoutDetailsBundleBuilder().setReferenceKey(workout.referenceKey).setEnteredFromShoeHome(true).build();
        }
        HostActivity.show(localContext, WorkoutDetailsFragment.class, args, false);
    }

}
