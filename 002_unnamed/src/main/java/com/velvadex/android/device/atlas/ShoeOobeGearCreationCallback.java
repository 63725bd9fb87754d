/*
 * Looks up shoe gear by model and colour code and starts gear creation for a shoe. lookUpGearModel
 * fetches a gear list from GearManager with this object as the fetch callback, and onFetched maps
 * the first result into an AtlasShoeData for the stored lookup callback. startGearCreation runs
 * one AtlasGearCreationTask at a time with this object as its response callback. onSuccess
 * remembers and connects the device, updates its cache and passes the user gear to
 * AtlasDataEmitter, while onFailure turns the exception into a message and error. The overloads
 * taking the shoe library's types convert to and from this side's types.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.activity.device.atlas.DeviceWrapperCache;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ShoeGearCreationBundle;
import com.velvadex.android.sensor.HwSensorEnum;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.ui.oobe.gear.AtlasGearCreationBundle;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCompletionCallback;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearLookupCallback;
import com.ua.dalnelia.Device;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearImpl;
import com.ua.zenvenix.gear.GearListRef;
import com.ua.zenvenix.gear.user.UserGear;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.ActivityTypeException;
import com.ua.zenvenix.gear.GearManager;
import unnamed.GearManagerApi;
import com.ua.logging.tags.UaLogTags;
import unnamed.ShoeOobeGearCompletionCallback;
import unnamed.ShoeOobeGearCreator;
import unnamed.ShoeOobeGearLookupCallback;
import unnamed.TaskResponseCallback;
import unnamed.TosFetchCallback;

public class ShoeOobeGearCreationCallback implements ShoeOobeGearCreator,
        TosFetchCallback<EntityList<Gear>>,
        TaskResponseCallback {

    /**
     * Set only by the constructor; these fields are package-private and not final.
     */
    DeviceManagerWrapper deviceManagerWrapper;
    Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider;
    GearManager gearManager;
    AnalyticsManager analyticsManager;
    AtlasDataEmitter atlasDataEmitter;

    /**
     * Non-null while a creation task is in flight. startGearCreation refuses to start another
     * until onSuccess or onFailure sets it back to null.
     */
    private AtlasGearCreationTask atlasGearCreationTask;
    private ShoeGearCreationBundle shoeGearCreationBundle;
    /**
     * One slot for the lookup callback. Each lookUpGearModel call replaces it, so a fetch still
     * pending from an earlier call reports to the latest callback.
     */
    private ShoeOobeGearLookupCallback shoeOobeGearLookupCallback;
    /**
     * Set by startGearCreation and used by onSuccess and onFailure, so a task result must follow a
     * started creation.
     */
    private ShoeOobeGearCompletionCallback shoeOobeGearCompletionCallback;

    @Inject
    public ShoeOobeGearCreationCallback(final DeviceManagerWrapper deviceManagerWrapper,
                               final Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider,
                               final GearManager gearManager,
                               AnalyticsManager analyticsManager,
                               AtlasDataEmitter atlasDataEmitter) {
        this.deviceManagerWrapper = deviceManagerWrapper;
        this.atlasGearCreationTaskProvider = atlasGearCreationTaskProvider;
        this.gearManager = gearManager;
        this.analyticsManager = analyticsManager;
        this.atlasDataEmitter = atlasDataEmitter;
    }

    @Override
    public void lookUpGearModel(final int modelNumber, final int colorId, final ShoeOobeGearLookupCallback callback) {
        shoeOobeGearLookupCallback = callback;

        // Filters the list by style number and colour code; the fetch result arrives in onFetched.
        GearListRef.Builder builder = GearListRef.getBuilder();
        builder.setStyleNumber(modelNumber);
        builder.setColorCode(colorId);

        GearListRef ref = builder.build();
        ((GearManagerApi) gearManager).fetchGearList(ref, this);
    }

    @Override
    public void onFailure(final Exception e) {
        // Cleared first, so a new creation can start, even from within the completion callback.
        atlasGearCreationTask = null;

        // An ActivityTypeException with code NETWORK gives 1. One with any code other than the
        // three below, or any other exception type, gives 2.
        int error = 2; // Other error

        if (e instanceof ActivityTypeException){
            ActivityTypeException.ErrorCode  reason = ((ActivityTypeException) e).getCode();

            if (reason.equals( ActivityTypeException.ErrorCode.NOT_CONNECTED)
                    || reason.equals(ActivityTypeException.ErrorCode.NETWORK)
                    || reason.equals(ActivityTypeException.ErrorCode.TRANSIT_ERROR)){
                error = 1; // No connectivity error
            }
        }

        // A null exception fails the instanceof test, so it gives error 2 and this default
        // message.
        String responseString = e != null ? e.getMessage() : "Failed to Create Gear";

        shoeOobeGearCompletionCallback.onFailure(responseString, error);
    }

    @Override
    public void onFetched(final EntityList<Gear> gear, final ActivityTypeException exception) {

        // A non-empty list that comes with an exception still counts as a failure; getSize is read
        // only when there is no exception.
        if (exception == null && gear.getSize() != 0) {
            UaLogTags[] logTags = new UaLogTags[] {UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.GEAR};
            String message = "Gears Retrieved: " + String.valueOf(gear.getSize());
            MmfLogger.info(ShoeOobeGearCreationCallback.class, message, logTags);

            // Only the first gear is used and the rest of the list is dropped. The gear's ref id
            // is carried in the firmwareVersion field, and the library overload below reads it
            // back from there as the gear id.
            Gear chosenGear = gear.get(0);
            ArrayList<String> tags = new ArrayList<>();
            tags.add(((GearImpl) chosenGear).getImageUrl()); // Adding image of shoe type

            AtlasShoeData shoeData = new AtlasShoeData();
            shoeData.setNotes(((GearImpl) chosenGear).getModelName());
            shoeData.setDescription(((GearImpl) chosenGear).getModelColor());
            shoeData.setTags(tags);
            shoeData.setFirmwareVersion(((GearImpl) chosenGear).getRef().getId());
            shoeData.setColorway(((GearImpl) chosenGear).getColorway());

            shoeOobeGearLookupCallback.onGearLookup(shoeData);
        } else {
            UaLogTags[] logTags = new UaLogTags[] {UaLogTags.ATLAS, UaLogTags.GEAR, UaLogTags.OOBE};
            String message = "Unable to fetch Gear via model and color";
            MmfLogger.error(ShoeOobeGearCreationCallback.class, message, exception, logTags);
            // A failed lookup is reported as a null AtlasShoeData rather than as an exception.
            shoeOobeGearLookupCallback.onGearLookup(null);
        }

    }

    @Override
    public void onSuccess(final UserGear userGear) {
        AtlasDeviceWrapper atlasDeviceWrapper;

        // Cleared before the device work, so a new creation can be started afterwards.
        atlasGearCreationTask = null;
        Device device = shoeGearCreationBundle.getDevice();
        // With no device in the bundle the gear is still reported as created, but nothing is
        // remembered or connected.
        if (device != null) {
            deviceManagerWrapper.getBaseDeviceManager().rememberDevice(device);
            deviceManagerWrapper.connect(HwSensorEnum.ATLAS_V2, device);
            // The wrapper is looked up after connect, by device address. If none is found, or it
            // has no cache, the user gear and calibration factor are not stored.
            atlasDeviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(device.getAddress());

            DeviceWrapperCache deviceWrapperCache =
                    atlasDeviceWrapper != null ? atlasDeviceWrapper.getDeviceWrapperCache()
                                               : null;

            if (deviceWrapperCache != null) {
                deviceWrapperCache.updateFromUserGear(userGear);
                Double calibrationFactor = shoeGearCreationBundle.getCalibrationFactor();
                // A null calibration factor leaves the cache's current factor unchanged.
                if (calibrationFactor != null) {
                    deviceWrapperCache.setCalibrationFactor(calibrationFactor);
                }
            }
        }

        // The caller hears of success before the pairing is passed to the emitter.
        shoeOobeGearCompletionCallback.onSuccess();

        atlasDataEmitter.updateAtlasDevicePaired(userGear);
    }

    @Override
    public void startGearCreation(final ShoeGearCreationBundle shoeGearCreationBundle,
                                  final ShoeOobeGearCompletionCallback shoeOobeGearCompletionCallback) {

        UaLogTags[] logTags = new UaLogTags[] {UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.GEAR};

        // A second call while a task runs is logged and dropped, and its completion callback is
        // never called.
        if (atlasGearCreationTask == null) {
            String message = "Starting gear creation for serial number - " + shoeGearCreationBundle.getSerialNumber();
            MmfLogger.info(ShoeOobeGearCreationCallback.class, message, logTags);

            this.shoeGearCreationBundle = shoeGearCreationBundle;
            this.shoeOobeGearCompletionCallback = shoeOobeGearCompletionCallback;
            // A new task comes from the provider for each creation. The bundle and callback are
            // stored first because onSuccess and onFailure read them.
            atlasGearCreationTask = atlasGearCreationTaskProvider.get();
            atlasGearCreationTask.setResponseCallback(this);
            atlasGearCreationTask.execute(shoeGearCreationBundle);
        } else {
            String message = "Gear creation ignored, task already in flight";
            MmfLogger.warn(ShoeOobeGearCreationCallback.class, message, logTags);
        }
    }

    // The shoe library's setup screens (AtlasOobeGearCreationPresenter) reach the same lookup and
    // creation through AtlasUiManager, with the bundle and callbacks in the library's forms. This
    // side hears no bus events, so there is nothing to register.
    @Override
    public void register() {
    }

    @Override
    public void unRegister() {
    }

    /**
     * The cast picks this class's other lookUpGearModel as the target, since the bare lambda could
     * match either callback type.
     */
    @Override
    public void lookUpGearModel(final int modelNumber, final int colorId, final AtlasOobeGearLookupCallback callback) {
        // This side's lookup gives the gear's model name as notes, its colour as description, its
        // image as tags and its id as firmwareVersion; the library reads them under their names.
        lookUpGearModel(modelNumber, colorId, (ShoeOobeGearLookupCallback) shoeData -> {
            // A null lookup result stays null for the library callback.
            AtlasShoeData gear = null;
            if (shoeData != null) {
                gear = new AtlasShoeData();
                gear.setHumanReadableModelName(shoeData.getNotes());
                gear.setHumanReadableColorWay(shoeData.getDescription());
                gear.setImageUrls(shoeData.getTags());
                gear.setGearId(shoeData.getFirmwareVersion());
            }
            callback.onGearLookup(gear);
        });
    }

    /**
     * Copies the library bundle's nine values into this side's bundle in constructor order and
     * wraps the library callback, so the same one-task guard applies; a dropped call never reaches
     * the library callback.
     */
    @Override
    public void startGearCreation(final AtlasGearCreationBundle bundle, final AtlasOobeGearCompletionCallback callback) {
        startGearCreation(new ShoeGearCreationBundle(bundle.getSerialNumber(), bundle.getDevice(),
                bundle.getHardwareVersion(), bundle.getFirmwareVersion(), bundle.getLifetimeSteps(),
                bundle.getModelName(), bundle.getGearId(), bundle.getAtlasScanData(),
                bundle.getCalibrationFactor()), new ShoeOobeGearCompletionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String message, int error) {
                callback.onFailure(message, error);
            }
        });
    }
}
