/*
 * Handles the gear steps of the shoe setup flow: looking up a catalog gear entry by style number
 * and color code, and creating the user's gear for a paired device. lookUpGearModel asks the
 * GearManager for a gear list, and onFetched turns the first result into AtlasShoeData for the
 * lookup callback. startGearCreation runs an AtlasGearCreationTask from a Provider, with this
 * object as its response callback. onSuccess or onFailure then clears the task, so at most one
 * creation runs at a time. A success also remembers and connects the device, updates its cache and
 * posts an AtlasPairEvent.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.activity.device.atlas.DeviceWrapperCache;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasPairEvent;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sensor.HwSensorEnum;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.core.fota.AtlasFotaUtil;
import com.ua.qualevel.ui.oobe.gear.AtlasGearCreationBundle;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCompletionCallback;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearLookupCallback;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearListRef;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.user.UserGear;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class AtlasOobeGearCreationCallback implements AtlasOobeGearCallback, FetchCallback<EntityList<Gear>>, AtlasGearCreationTask.ResponseCallback {

    private static final String TAG = AtlasOobeGearCreationCallback.class.getSimpleName();
    DeviceManagerWrapper deviceManagerWrapper;
    Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider;
    GearManager gearManager;
    EventBus eventBus;
    AnalyticsManager analyticsManager;

    /**
     * Replaced on each lookUpGearModel call, so only the latest caller receives fetch results.
     */
    private AtlasOobeGearLookupCallback atlasOobeGearLookupCallback;
    private AtlasOobeGearCompletionCallback atlasOobeGearCompletionCallback;
    private AtlasGearCreationBundle atlasGearCreationBundle;

    /**
     * Non-null while a creation is in flight; startGearCreation ignores new requests until
     * onSuccess or onFailure clears it.
     */
    private AtlasGearCreationTask atlasGearCreationTask;

    @Inject
    public AtlasOobeGearCreationCallback(DeviceManagerWrapper deviceManagerWrapper,
                                         Provider<AtlasGearCreationTask> atlasGearCreationTaskProvider,
                                         EventBus eventBus,
                                         GearManager gearManager,
                                         AnalyticsManager analyticsManager) {

        this.deviceManagerWrapper = deviceManagerWrapper;
        this.atlasGearCreationTaskProvider = atlasGearCreationTaskProvider;
        this.gearManager = gearManager;
        this.eventBus = eventBus;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void lookUpGearModel(int modelId, int colorId, AtlasOobeGearLookupCallback atlasOobeGearLookupCallback) {
        this.atlasOobeGearLookupCallback = atlasOobeGearLookupCallback;

        // The model and color ids become the style number and color code of the gear list query,
        // and the result arrives in onFetched.
        GearListRef gearListRef = GearListRef.getBuilder()
                .setStyleNumber(modelId)
                .setColorCode(colorId)
                .build();

        gearManager.fetchGearList(gearListRef, this);
    }

    @Override
    public void onFailure(Exception exception) {
        atlasGearCreationTask = null;
        // Any failure that is not one of the three network codes, including a non-UaException or a
        // null exception, is reported as type 2.
        int errorType = 2;
        if(exception instanceof UaException) {
            // Network related codes are reported as a connectivity failure (1)
            UaException.Code errorCode = ((UaException)exception).getCode();
            if(errorCode.equals(UaException.Code.NOT_CONNECTED)
                    || errorCode.equals(UaException.Code.NETWORK)
                    || errorCode.equals(UaException.Code.TRANSIT_ERROR)) {
                errorType = 1;
            }
        }

        String error = "Failed to Create Gear";
        // A null exception keeps the generic message; otherwise the exception's own message is
        // passed on, and that message may itself be null.
        if (exception != null) error = exception.getMessage();
        atlasOobeGearCompletionCallback.onFailure(error, errorType);
    }

    @Override
    public void onFetched(EntityList<Gear> gears, UaException e) {
        // Because of short-circuiting, gears is checked for emptiness only when no exception came
        // back. Both cases hand null to the lookup callback.
        if(e != null || gears.isEmpty()) {
            MmfLogger.error(AtlasOobeGearCreationCallback.class,
                    "Unable to fetch Gear via model and color", e, UaLogTags.ATLAS, UaLogTags.GEAR, UaLogTags.OOBE);
            atlasOobeGearLookupCallback.onGearLookup(null);
            return;
        }

        String gearsFetched = String.valueOf(gears.getSize());
        MmfLogger.info(AtlasOobeGearCreationCallback.class, "Gears Retrieved: " + gearsFetched, UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.GEAR);

        // Only the first gear is used when several match, and its tilted photo becomes the single
        // image URL.
        Gear gear = gears.get(0);

        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(gear.getTiltedPhotoUrl());

        AtlasShoeData atlasShoeData = new AtlasShoeData();
        atlasShoeData.setHumanReadableModelName(gear.getModel());
        atlasShoeData.setHumanReadableColorWay(gear.getColor());
        atlasShoeData.setImageUrls(imageUrls);
        atlasShoeData.setGearId(gear.getRef().getId());
        atlasShoeData.setGradient(gear.getGradient());

        atlasOobeGearLookupCallback.onGearLookup(atlasShoeData);
    }

    @Override
    public void onSuccess(UserGear object) {
        atlasGearCreationTask = null;

        Device device = atlasGearCreationBundle.getDevice();
        DeviceWrapperCache cache = null;
        if(device != null) {
            // The device is remembered and connected as ATLAS_V2 before its wrapper cache is
            // looked up by address, because the cache is read from the remembered shoe.
            deviceManagerWrapper.getBaseDeviceManager().rememberDevice(device);

            deviceManagerWrapper.connect(HwSensorEnum.ATLAS_V2, device);

            AtlasShoe atlasShoe = deviceManagerWrapper.getRememberedAtlasDevice(device.getAddress());
            if(atlasShoe != null) {
                cache = atlasShoe.getDeviceWrapperCache();
            }

            if(cache != null) {
                cache.updateFromUserGear(object);

                // A null calibration factor leaves the cache's existing value in place.
                Double calibrationFactor = atlasGearCreationBundle.getCalibrationFactor();
                if(calibrationFactor != null) {
                    cache.setCalibrationFactor(calibrationFactor);
                }
            }
        }
        // The completion callback and the pair event come after the cache update. They are sent
        // even when the bundle holds no device.
        atlasOobeGearCompletionCallback.onSuccess();
        eventBus.postAsync(new AtlasPairEvent(object));
    }

    /**
     * Subscribes this object to the EventBus; unRegister removes it.
     */
    @Override
    public void register() {
        eventBus.register(this);
    }

    @Override
    public void startGearCreation(AtlasGearCreationBundle atlasGearCreationBundle, AtlasOobeGearCompletionCallback atlasOobeGearCompletionCallback) {
        if(atlasGearCreationTask == null) {
            String serialNumber = atlasGearCreationBundle.getSerialNumber();
            MmfLogger.info(AtlasOobeGearCreationCallback.class, "Starting gear creation for serial number - "+serialNumber, UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.GEAR);
            this.atlasGearCreationBundle = atlasGearCreationBundle;
            this.atlasOobeGearCompletionCallback = atlasOobeGearCompletionCallback;

            // The task is taken from the Provider for each creation, and this object receives its
            // result.
            atlasGearCreationTask = atlasGearCreationTaskProvider.get();
            atlasGearCreationTask.setResponseCallback(this);
            atlasGearCreationTask.execute(atlasGearCreationBundle);
        }else {
            MmfLogger.warn(AtlasOobeGearCreationCallback.class, "Gear creation ignored, task already in flight", UaLogTags.ATLAS, UaLogTags.OOBE, UaLogTags.GEAR);
        }
    }

    @Override
    public void unRegister() {
        eventBus.unregister(this);
    }

    // Compares the firmware version against 2.0; invalid versions count as not 2.x.
    private boolean isV2xFirmware(String firmwareVersion) {
        final String VERSION_2X = "2.0";
        try {
            return AtlasFotaUtil.compareVersions(VERSION_2X, firmwareVersion) <= 0;
        } catch (IllegalArgumentException illegalArgumentException) {
            DeviceLog.error(Arrays.asList(UaLogTags.OOBE, UaLogTags.GEAR), TAG, "Illegal Argument in V2x Firmware check");
            return false;
        }
    }
}
