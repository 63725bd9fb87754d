/*
 * Creates or refreshes the user's gear record for a shoe that is being paired, then finishes the
 * pairing on the shoe and in local app state. doWork looks for user gear with the bundle's serial
 * number. If there is none, it fetches the catalogue gear (by gear id, or else by model and color
 * from the scan data), builds and stores a new user gear, resets the shoe's distance counter and
 * writes the user-configured command. If a record exists, it is un-retired, refreshed with the
 * device's current values and saved. After any run that leaves a user gear, doWork marks it
 * connected, may select it, grants premium locally and broadcasts the workout-import schedule
 * intent. onSuccess then reads the userGear field left by doWork to build the shoe-home record and
 * reports to the response callback; the exception field carries the failure cause into
 * onSuccess(false).
 */
package com.velvadex.android.device.atlas;

import android.content.Context;
import android.content.Intent;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ShoeGearCreationBundle;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.oobe.ShoeOobePairingCache;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceManager;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.actigraphy.datasource.DataSourceImpl;
import com.ua.zenvenix.actigraphy.datasource.DataSourceBuilder;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearListRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearImpl;
import com.ua.zenvenix.user.UserImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import unnamed.AtlasDeviceConnection;
import unnamed.AtlasScanData;
import unnamed.AtlasWriteTarget;
import unnamed.BaseWorkTask;
import kotlin.coroutines.Continuation;
import unnamed.ConfigurationWriteListener;
import unnamed.AtlasActivityFeatureImpl;
import unnamed.ControlPointRequest;
import unnamed.ControlPointType;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.DataSourceStore;
import com.ua.dalnelia.DeviceConnection;
import unnamed.DispatcherProvider;
import unnamed.DistanceResetFeature;
import com.ua.zenvenix.gear.GearManager;
import unnamed.GearManagerApi;
import unnamed.Logger3;
import unnamed.StringFormatter;
import unnamed.TaskResponseCallback;
import unnamed.UserManager2;
import unnamed.WriteRequest;
import unnamed.ActivityTypeException;

import static com.ua.logging.tags.UaLogTags.ATLAS;
import static com.ua.logging.tags.UaLogTags.GEAR;
import static com.ua.logging.tags.UaLogTags.OOBE;

/**
 * The input is the pairing bundle. The Boolean result is true exactly when doWork ends with a
 * non-null userGear. Per-run state is kept in fields (userGear, exception) that onSuccess reads
 * after doWork.
 */
public class AtlasGearCreationTask extends BaseWorkTask<ShoeGearCreationBundle, Boolean> {

    private static final String TAG = AtlasGearCreationTask.class.getSimpleName();

    @Inject Context appContext;
    @Inject UserManager2 userManager;
    @Inject GearManager gearManager;
    @Inject DataSourceManager dataSourceManager;
    @Inject AnalyticsManager analytics;
    @Inject PremiumManager premiumManager;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject SelectedGearManager selectedGearManager;
    @Inject AtlasShoeManagerImpl atlasShoeManager;
    /**
     * Stays null until setResponseCallback is called. While it is null, every success or failure
     * report is skipped.
     */
    private TaskResponseCallback responseCallback;
    /**
     * Holds the record that doWork produced; onSuccess passes it to createAtlasShoe and to the
     * callback.
     */
    private UserGear userGear;
    private boolean isNewUserGear = false;
    /**
     * Set only when doWork returns false. If it is still null when onSuccess(false) runs, a
     * generic exception is reported in its place.
     */
    private Exception exception;

    @Inject
    public AtlasGearCreationTask(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    @Override
    public Object doWork(ShoeGearCreationBundle deviceWrapper, Continuation<? super Boolean> $completion) {
        MmfLogger.debug(AtlasGearCreationTask.class, " AtlasGearCreationTask deviceWrapper.serialNumber=" + deviceWrapper.getSerialNumber(), ATLAS, OOBE, GEAR);
        try {
            // A null result sends the run down the creation path; a non-null result means the shoe
            // is being re-paired to an existing record.
            userGear = selectedGearManager.getUserGearForSerialNumber(deviceWrapper.getSerialNumber());

            // Do we already have a gear record associated with this Serial #?
            if (userGear == null) {
                Gear gear = retrieveGear(deviceWrapper);
                // Null comes from either lookup: missing scan data, or a model and color search
                // with no results.
                if (gear == null) {
                    MmfLogger.error(AtlasGearCreationTask.class, "Could not retrieve Gear", ATLAS, OOBE, GEAR);
                    this.exception = new IllegalStateException("gear was null");
                    return false;
                }
                // This cast and the later ones require gearManager to implement GearManagerApi and
                // the records to be UserGearImpl; otherwise a ClassCastException escapes doWork.
                userGear = ((GearManagerApi) gearManager).newUserGear();
                ((UserGearImpl) userGear).setGear(gear);
                MeasurementSystem measurementSystem = ((UserImpl) userManager.getCurrentUser()).getMeasurementSystem();
                ((UserGearImpl) userGear).setDeviceAddress(deviceWrapper.getDevice().getAddress());
                ((UserGearImpl) userGear).applyDefaults();
                ((UserGearImpl) userGear).setName(deviceWrapper.getModelName() != null ? deviceWrapper.getModelName() : deviceWrapper.getDevice().getName());
                // The purchase date is today. For example, a DateTime of year 2020, month 5, day 3
                // becomes LocalDate(2020, 5, 3).
                DateTime currentDateTime = new DateTime();
                ((UserGearImpl) userGear).setPurchaseDate(new LocalDate(currentDateTime.getYear(), currentDateTime.getMonth(), currentDateTime.getDay()));
                ((UserGearImpl) userGear).setRetired(false);
                ((UserGearImpl) userGear).setSerialNumber(deviceWrapper.getSerialNumber());
                ((UserGearImpl) userGear).setFirmwareVersion(deviceWrapper.getFirmwareVersion());
                ((UserGearImpl) userGear).setDeviceName(deviceWrapper.getDevice().getName());

                // Lifetime steps are copied only when the bundle carries them; otherwise the value
                // from applyDefaults stays.
                if (deviceWrapper.getLifetimeSteps() != null) {
                    ((UserGearImpl) userGear).setLifetimeSteps(deviceWrapper.getLifetimeSteps());
                }

                // createUserGear returns the stored record, which replaces the local one; every
                // later read uses this returned object.
                userGear = ((GearManagerApi) gearManager).createUserGear(userGear);
                // Store the device address if the created gear came back without one
                if (((UserGearImpl) userGear).getDeviceAddress() == null && deviceWrapper.getDevice() != null) {
                    ((UserGearImpl) userGear).setDeviceAddress(deviceWrapper.getDevice().getAddress());
                    // The saved copy again replaces the local one. Its data source is refreshed
                    // only when it has a data source ref.
                    userGear = ((GearManagerApi) gearManager).updateUserGear(((UserGearImpl) userGear).getRef(), userGear);
                    if (((UserGearImpl) userGear).getDataSourceRef() != null) {
                        updateDataSource(((UserGearImpl) userGear).getDataSourceRef(), deviceWrapper);
                    }
                }

                isNewUserGear = true;

                // The distance reset is sent only on the creation path, so a re-paired shoe keeps
                // its counter. It and the two calls below act only on an Atlas connection.
                resetDistanceOfConnectedDevice(deviceWrapper.getDevice());

                setWorkoutAutoStart(true, deviceWrapper.getDevice());

                // Put the shoe into "user configured" gear mode
                setUserConfigured(deviceWrapper.getDevice());

            } else {
                ((UserGearImpl) userGear).setRetired(false);
                ((UserGearImpl) userGear).setDeviceName(deviceWrapper.getDevice().getName());
                ((UserGearImpl) userGear).setFirmwareVersion(deviceWrapper.getFirmwareVersion());
                ((UserGearImpl) userGear).setDeviceAddress(deviceWrapper.getDevice().getAddress());

                if (deviceWrapper.getLifetimeSteps() != null) {
                    ((UserGearImpl) userGear).setLifetimeSteps(deviceWrapper.getLifetimeSteps());
                }

                // User is attempting to recreate this shoe.
                userGear = ((GearManagerApi) gearManager).updateUserGear(((UserGearImpl) userGear).getRef(), userGear);
                // Unlike the creation path, the data source refresh here does not depend on the
                // saved record lacking an address.
                if (((UserGearImpl) userGear).getDataSourceRef() != null) {
                    updateDataSource(((UserGearImpl) userGear).getDataSourceRef(), deviceWrapper);
                }

                setWorkoutAutoStart(true, deviceWrapper.getDevice());

                // Put the shoe into "user configured" gear mode
                setUserConfigured(deviceWrapper.getDevice());
            }
        } catch (ActivityTypeException e) {
            // A gear_create_failed event with firmware version and shoe name is reported only if a
            // client-events callback is registered.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("firmware_version", deviceWrapper.getFirmwareVersion());
            paramsMap.put("shoe_name", deviceWrapper.getDevice().getName());
            if (DeviceManager.getUacfClientEventsCallback() != null) {
                DeviceManager.getUacfClientEventsCallback().reportEvent("gear_create_failed", paramsMap);
            }
            MmfLogger.error(AtlasGearCreationTask.class, "Error creating user gear", e, ATLAS, OOBE, GEAR);
            // Clearing the record forces the false result below, even if createUserGear had
            // already stored a record before the failure.
            userGear = null;
            this.exception = e;
        }

        if (userGear != null) {
            selectedGearManager.setConnectedGear(((UserGearImpl) userGear).getDeviceAddress());
            // The gear becomes the selected gear only for a walk, or for a run that is not also a
            // hike. A type that passes isRun and isHike is selected only if isWalk also holds.
            ActivityType activityType = activityTypeManagerHelper.getSelectedRecordActivityType();
            if (activityTypeManagerHelper.isWalk(activityType) ||
                    (activityTypeManagerHelper.isRun(activityType) &&
                            !activityTypeManagerHelper.isHike(activityType))) {
                selectedGearManager.setSelectedGearFromUserGear(userGear);
            }

            // Runs on every successful result, whether the record was new or re-paired.
            premiumManager.forcePremiumPurchasedLocal();

            Intent scheduleIntent = AtlasWorkoutImportIntentService.createScheduleIntent(appContext);
            appContext.sendBroadcast(scheduleIntent);
            return true;
        }

        return false;
    }

    @Override
    public void onError(Exception exception) {
        // The exception is logged and then forwarded; nothing is reported while no callback is
        // set.
        Logger3.logException(Arrays.asList(ATLAS, OOBE, GEAR), TAG, exception, "Gear Creation Failure: onException");
        if (this.responseCallback != null) {
            this.responseCallback.onFailure(exception);
        }
    }

    /**
     * Style number and color code come from the scan's model and color. Without scan data, null is
     * returned and no request is made.
     */
    private Gear getV2ModelGear(ShoeGearCreationBundle deviceWrapper) throws ActivityTypeException {
        AtlasScanData advertisementData = deviceWrapper.getAtlasScanData();
        if (advertisementData == null) {
            Logger3.logError(Arrays.asList(ATLAS, OOBE, GEAR), TAG, "No Advertisement Data, cannot look up V2 Gear");
            return null;
        }

        // Retrieve the Gear from the API
        GearListRef.Builder builder = GearListRef.getBuilder();
        builder.setStyleNumber(advertisementData.getModel());
        builder.setColorCode(advertisementData.getColor());
        try {
            GearListRef ref = builder.build();
            EntityList<Gear> gearList = ((GearManagerApi) gearManager).fetchGearList(ref);
            // A null list and an empty list are both treated as "no gear".
            if (gearList == null || gearList.getSize() == 0){
                MmfLogger.error(AtlasGearCreationTask.class, "No Results from fetching gear from model and color", ATLAS, OOBE, GEAR);
                return null;
            } else {
                MmfLogger.info(AtlasGearCreationTask.class, "Gears Retrieved: " + gearList.getSize(), ATLAS, OOBE, GEAR);
                // Only the first match is used; any further matches are ignored.
                return gearList.get(0);
            }
        } catch (ActivityTypeException e) {
            MmfLogger.error(AtlasGearCreationTask.class, "Error Fetching Gear from model and color", e, ATLAS, OOBE, GEAR);
            // Rethrown after logging, so doWork's catch reports the failure and records the cause.
            throw e;
        }
    }

    /**
     * The gear id is used both as the ref's id and inside its link path.
     */
    private Gear getGearFromGearId(String gearId) throws ActivityTypeException {
        // The catalogue's gear by its id: /v7.2/gear/{id}/
        EntityRef<Gear> ref = new LinkEntityRef<>(gearId, StringFormatter.concat("/v7.2/gear/", gearId, "/"));

        try {
            // Failures are logged and rethrown for doWork's catch to handle.
            return ((GearManagerApi) gearManager).fetchGear(ref);
        } catch (ActivityTypeException e) {
            MmfLogger.error(AtlasGearCreationTask.class, "Error Fetching Gear from Gear Id", e, ATLAS, OOBE, GEAR);
            throw e;
        }
    }

    @Override
    public void onSuccess(Boolean success) {
        // A true result depends on userGear still holding the record doWork produced.
        if (success){
            AtlasShoeData atlasShoeData = atlasShoeManager.createAtlasShoe(userGear);
            // A null shoe record is reported as a failure even though the user gear was already
            // saved.
            if(atlasShoeData == null){
                Logger3.logError(Arrays.asList(ATLAS, OOBE, GEAR), TAG, "Gear Creation Failure: onPostExecute");
                if (this.responseCallback != null) {
                    this.responseCallback.onFailure(new Exception("Failed to create AtlasShoeData -> onPostExecute"));
                }
                return;
            }

            // Image URLs from the shoe record's tags are cached before the record is updated and
            // success is reported.
            ShoeOobePairingCache.setModelImageUrls(atlasShoeData.getTags());
            atlasShoeManager.updateAtlasShoe(atlasShoeData);

            if (this.responseCallback != null) {
                this.responseCallback.onSuccess(userGear);
            }
        } else {
            Logger3.logError(Arrays.asList(ATLAS, OOBE, GEAR), TAG, "Gear Creation Failure");
            if (this.responseCallback != null) {
                // Uses the cause recorded by doWork, or a generic exception when no cause was
                // recorded.
                this.responseCallback.onFailure(this.exception != null ? this.exception : new Exception("gear creation failed"));
            }
        }

    }

    private void setWorkoutAutoStart(boolean isAutoStart, Device device) {
        // The known connection is looked up again on each call; a device without an Atlas
        // connection gets no write.
        DeviceConnection connection = deviceManagerWrapper.getBaseDeviceManager().fetchKnownConnection(device);
        if(connection instanceof AtlasDeviceConnection){
            // Auto start is not written to the shoe; both paths only log
            MmfLogger.warn(AtlasGearCreationTask.class, " setWorkoutAutoStart ignored.", ATLAS, OOBE, GEAR);
        }else {
            MmfLogger.warn(AtlasGearCreationTask.class, " setWorkoutAutoStart ignored.", ATLAS, OOBE, GEAR);
        }
    }

    private void setUserConfigured(Device device) {
        DeviceConnection connection = deviceManagerWrapper.getBaseDeviceManager().fetchKnownConnection(device);
        if (connection instanceof AtlasDeviceConnection){
            AtlasDeviceConnection atlasConnection = (AtlasDeviceConnection) connection;
            // With no activity feature present, nothing is written and nothing is logged.
            AtlasActivityFeatureImpl channel = atlasConnection.getFeature(AtlasActivityFeatureImpl.class);
            if (channel != null){
                MyUserConfiguredCallback callback = new MyUserConfiguredCallback();
                // Command 46: the command byte, then its argument (1: user configured)
                byte[] encode = new byte[]{46, 1};
                WriteRequest requestBuilder = new WriteRequest();
                // The command field and the first byte of the payload both carry 46.
                requestBuilder.command = 46;
                requestBuilder.payload = encode;
                requestBuilder.callback = callback;
                // Sends a new request built from requestBuilder; the outcome arrives only at
                // MyUserConfiguredCallback, which logs it.
                channel.write(new WriteRequest(requestBuilder));
            }
        }
    }

    private void resetDistanceOfConnectedDevice(Device device) {
        DeviceConnection connection = deviceManagerWrapper.getBaseDeviceManager().fetchKnownConnection(device);
        if (connection instanceof AtlasDeviceConnection){
            AtlasDeviceConnection atlasConnection = (AtlasDeviceConnection) connection;
            DistanceResetFeature distanceResetFeature = atlasConnection.getFeature(DistanceResetFeature.class);
            if (distanceResetFeature != null){
                MyDistanceResetCallback callback = new MyDistanceResetCallback();
                AtlasWriteTarget atlasWriteTarget = (AtlasWriteTarget) distanceResetFeature;
                // The buffer is five bytes: the byte 1, then the int 0 in little-endian order,
                // giving {1, 0, 0, 0, 0}.
                byte[] buffer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).putInt(0).array();
                // Queued on the feature's BLE client for the SC control point. The reply is only
                // logged by MyDistanceResetCallback, and doWork does not wait for it.
                atlasWriteTarget.bleClient.enqueueAction(ControlPointRequest.create(ControlPointType.SC_CONTROL_POINT.uuid, buffer, 3000L, callback));
            }else {
                MmfLogger.warn(AtlasGearCreationTask.class, " resetDistanceOfConnectedDevice ignored.", ATLAS, OOBE, GEAR);
            }
        }else {
            MmfLogger.warn(AtlasGearCreationTask.class, " resetDistanceOfConnectedDevice ignored.", ATLAS, OOBE, GEAR);
        }
    }

    private Gear retrieveGear(ShoeGearCreationBundle deviceWrapper) throws ActivityTypeException {
        Device device = deviceWrapper.getDevice();
        String gearId = deviceWrapper.getGearId();
        Gear gear = null;
        // A gear id in the bundle takes precedence; scan data is consulted only when it is absent.
        if (gearId == null){
            // Without a gear id, look the gear up by model and color
            gear = getV2ModelGear(deviceWrapper);
        } else {
            // Otherwise fetch the gear directly by its id
            gear = getGearFromGearId(gearId);
        }
        return gear;
    }

    public void setResponseCallback(TaskResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Fetches the existing data source only to reuse its id. It builds a new one from the device's
     * current hardware version, firmware version, name and address, and hands it to
     * createDataSource under that id. Returns true unless an ActivityTypeException occurs; that
     * failure is logged without the exception and returns false.
     */
    public boolean updateDataSource(EntityRef<DataSource> dataSourceRef, ShoeGearCreationBundle deviceWrapper) {
        // Create a new DataSource
        try {
            DataSource dataSource = ((DataSourceStore) dataSourceManager).fetchDataSource(dataSourceRef);

            DataSourceBuilder dataSourceBuilder = new DataSourceBuilder();
            /* set the data source */
            dataSourceBuilder.setHardwareVersion(deviceWrapper.getHardwareVersion());
            dataSourceBuilder.setFirmwareVersion(deviceWrapper.getFirmwareVersion());
            dataSourceBuilder.setName(deviceWrapper.getDevice().getName());
            dataSourceBuilder.setDeviceAddress(deviceWrapper.getDevice().getAddress());

            dataSourceBuilder.setId(((DataSourceImpl) dataSource).getId());

            DataSourceImpl dataSourceV2 = new DataSourceImpl(dataSourceBuilder);

            DataSource newDataSource = ((DataSourceStore) dataSourceManager).createDataSource(dataSourceV2);

            return true;

        } catch (ActivityTypeException e) {
            MmfLogger.error(AtlasGearCreationTask.class, "Could not Update Data Source", ATLAS, OOBE, GEAR);
        }

        return false;
    }

    /**
     * Receives the result of the distance-reset control-point write and only logs its status
     * value.
     */
    public class MyDistanceResetCallback extends BleConnectionCallback {
        // CHECKSTYLE IGNORE FOR NEXT 1 LINE
        private MyDistanceResetCallback() {
        }

        @Override
        public void onWrite(UUID uuid, byte[] data, int cumulativeValueStatus) {
            MmfLogger.info(AtlasGearCreationTask.class, " RSC distance reset status=" + cumulativeValueStatus, ATLAS, OOBE, GEAR);
        }
    }

    /**
     * Receives the outcome of the user-configured write. A non-null exception means the write
     * failed; the result is only logged.
     */
    public class MyUserConfiguredCallback implements ConfigurationWriteListener {
        /**
         * This TAG hides the outer class's TAG, so the log lines here carry the callback's own
         * class name.
         */
        private final String TAG = MyUserConfiguredCallback.class.getSimpleName();
        // CHECKSTYLE IGNORE FOR NEXT 1 LINE
        private MyUserConfiguredCallback() {
        }

        @Override
        public void onWriteConfiguration(Exception e) {
            if (e != null) {
                Logger3.logError(Arrays.asList(ATLAS, OOBE, GEAR), TAG, "user config error: " + e.getMessage());
            } else {
                Logger3.logInfo(Arrays.asList(ATLAS, OOBE, GEAR), TAG, "user configured set");
            }
        }
    }
}
