package com.velvadex.android.device.atlas.firmware;

import android.content.Context;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.device.fota.ShoeFirmwareUpdateData;
import com.ua.qualevel.control.shoehome.AtlasShoeData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasV1Shoe;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.AtlasFirmwareCheckRequiredEvent;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;
import javax.inject.Singleton;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.ActivityTypeException;
import com.ua.qualevel.fota.AtlasFirmwareUtil;
import unnamed.AnalyticsEvents2;
import unnamed.AtlasFirmwareParser;
import unnamed.DispatcherProvider;
import unnamed.SegmentSizeTracker;
import unnamed.FetchUpgradePathsCallback;
import unnamed.SignatureContainer;
import unnamed.FirmwareImage;
import unnamed.FirmwareUpdateStateCallback;
import unnamed.FotaUpdateManager;
import com.ua.logging.tags.UaLogTags;
import unnamed.Logger3;
import unnamed.StringFormatter;
import unnamed.VariantInfo;
import unnamed.UacfVariantSdk;
import unnamed.VersionListCallback;

@Singleton
public class AtlasFirmwareUpdateManager implements FotaUpdateManager {

    private static final String TAG = "AtlasFirmwareUpdateManager";
    /**
     * Static, so the recorded addresses are shared by every instance and outlive any one update
     * check.
     */
    private static List<String> fallbackList = new ArrayList<>();
    /**
     * The keys must equal the names produced by getFileNameForPatch. A matching action is loaded
     * from raw resources instead of being downloaded, but its checksum is still verified.
     */
    private static Map<String, Integer> bundledVersions = new HashMap<String, Integer>() {
        {
            put("otp-write-fix-OTP.emp", R.raw.uapod_otp_write_blocking_signed);
            put("1.1.10-OTP.emp", R.raw.uapod_1_1_10_otp_signed);
            put("1.2.4-p-OTP.emp", R.raw.uapod_1_2_4_p_otp_signed);
            put("1.3.0-p-OTP.emp", R.raw.uapod_1_3_0_p_otp_signed);
            put("invalidate-0.2.26-OTP.emp", R.raw.uapod_invalidate_0_2_26_otp);
            put("2.0.0-f0-updated-OTP.emp", R.raw.uapod_2_0_0_f0_updated_otp);
            put("2.1.0-f2-OTP.emp", R.raw.uapod_2_1_0_f2_otp);
            put("2.2.0-a-f3-OTP.emp", R.raw.uapod_2_2_0_a_f3_otp);
            put("2.2.0-b-f3-OTP.emp", R.raw.uapod_2_2_0_b_f3_otp);
            put("iram-reset.emp", R.raw.iram_reset);
        }
    };

    @Inject
    Context appContext;

    @Inject
    DispatcherProvider dispatcherProvider;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    FileDigestUtil fileDigestUtil;

    @Inject
    UacfVariantSdk uacfVariantSdk;

    @Inject
    AtlasFileDownloadUtil fileDownloadUtil;

    @Inject
    AppConfig appConfig;

    /** Through a provider: the device manager wrapper takes this manager. */
    @Inject
    Provider<DeviceManagerWrapper> deviceManagerWrapper;

    @Inject
    EventBus eventBus;

    /**
     * Upgrade paths downloaded from the server.
     */
    AtlasFirmwarePathMap firmwareUpdatePaths;

    /**
     * Upgrade paths loaded from the bundled fallback file.
     */
    AtlasFirmwarePathMap fallbackUpdatePaths;

    AtlasFirmwareParser atlasFirmwareParser;

    @Inject
    public AtlasFirmwareUpdateManager() {
    }

    /**
     * Checks a remembered shoe's cached firmware against the V1 shoe's target version and posts
     * the answer as an AtlasFirmwareCheckRequiredEvent: the target version, required below the
     * minimum version, or no success when the shoe is up to date. A shoe without a cached
     * firmware version posts nothing.
     */
    public void checkForLatestFirmware(String deviceAddress) {
        AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.get().getRememberedAtlasDevice(deviceAddress);
        String currentFirmwareVersion = deviceWrapper != null ? deviceWrapper.getFirmwareCache() : null;
        if (currentFirmwareVersion == null) {
            return;
        }
        DeviceFirmwareVersion version = null;
        if (AtlasV1Shoe.isFwAvailable(currentFirmwareVersion)) {
            version = new DeviceFirmwareVersion();
            version.setFwVersion(AtlasV1Shoe.ATLAS_V1_TARGET_FW_VERSION);
            version.setRequired(AtlasV1Shoe.isFwRequired(currentFirmwareVersion));
        }
        eventBus.post(new AtlasFirmwareCheckRequiredEvent(version != null, version, deviceAddress));
    }

    /**
     * True only when the remembered shoe's cached firmware is at or above the V1 target version,
     * the first that takes jump tests.
     */
    public boolean isVersionJumpTestCompatible(String deviceAddress) {
        AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.get().getRememberedAtlasDevice(deviceAddress);
        String currentFirmwareVersion = deviceWrapper != null ? deviceWrapper.getFirmwareCache() : null;
        return currentFirmwareVersion != null && !AtlasV1Shoe.isFwAvailable(currentFirmwareVersion);
    }

    /**
     * Retrieves the firmware Upgrade paths asynchronously.
     *
     * @param callback the callback to notify on completion
     */
    public void fetchFirmwareUpgradePaths(FetchUpgradePathsCallback callback) {
        new AtlasFetchFirmwareUpgradePathsTask(this, callback, dispatcherProvider).execute();
    }

    /**
     * Returns the firmware fota state asynchronously.
     *
     * @param shoe     the shoe to fetch the update state for
     * @param callback the callback to notify on completion.
     */
    public void getFirmwareUpdateState(AtlasShoeData shoe, FirmwareUpdateStateCallback callback) {
        // A null callback is logged and no task is started.
        if (callback == null) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot fetch update State with null callback");
            return;
        }
        new AtlasGetFirmwareUpdateStateTask(this, shoe, callback, dispatcherProvider).execute();
    }

    /**
     * Converts the paths to a usable list of files.
     */
    private ShoeFirmwareUpdateData convertPathAndFirmwareListToFirmwareData(AtlasFirmwareUpdate update, List<FirmwareImage> firmwarePatches, boolean fallback) {
        List<String> finalPathList = new ArrayList<>();
        for (AtlasFirmwareAction action : update.getActions()) {
            if (action.getType() == AtlasFirmwareActionType.PATCH) {
                String fileName = getFileNameForPatch(action);
                if (fileName != null) {
                    finalPathList.add(fileName);
                }
            }
        }
        return new ShoeFirmwareUpdateData(finalPathList, firmwarePatches, fallback);
    }

    /**
     * Gets and returns the fota env url based on environment.
     * release -> prod
     * otherwise -> dev
     *
     * @return the fota url.
     */
    private String getEnvironmentUrl() {
        if (appConfig.isRelease()) {
            return "https://mobile-config.vendor.example/fota/prod";
        } else {
            return "https://mobile-config.vendor.example/fota/dev";
        }
    }

    private void sendConfigCheckFailure() {
        analyticsManager.trackGenericEvent("fota_config_check_failed", null);
    }

    private void sendConfigCheckFallbackSuccess(String fallbackVersion) {
        Map<String, Object> attributes = new HashMap<>(1);
        attributes.put("firmware_fallback_version", fallbackVersion);
        analyticsManager.trackGenericEvent("fota_config_check_failed_success", attributes);
    }

    private void sendConfigCheckSuccess(String startVersion, String variantName, String finalVersion) {
        Map<String, Object> attributes = new HashMap<>(3);
        attributes.put("firmware_start_version", startVersion);
        attributes.put("variant_name", variantName);
        attributes.put("firmware_finish_version", finalVersion);
        analyticsManager.trackGenericEvent("fota_config_check", attributes);
    }

    private void sendConfigDownloadFailed(boolean isForced) {
        Map<String, Object> attributes = new HashMap<>(1);
        attributes.put("force_fota", isForced);
        analyticsManager.trackGenericEvent("fota_config_download_failed", attributes);
    }

    private void sendConfigDownloadFallbackFailed() {
        analyticsManager.trackGenericEvent("fota_config_download_fallback_failure");
    }

    private void sendConfigDownloadFallbackSuccess(String firmwareVersion) {
        Map<String, Object> attributes = new HashMap<>(1);
        attributes.put("firmware_version", firmwareVersion);
        analyticsManager.trackGenericEvent("fota_config_download_fallback_success", attributes);
    }

    private void sendConfigDownloadSuccess(boolean isForced) {
        Map<String, Object> attributes = new HashMap<>(1);
        attributes.put("force_fota", isForced);
        analyticsManager.trackGenericEvent("fota_config_download_success", attributes);
    }

    /**
     * Fetches and returns the firmware files for the given Shoe.
     *
     * @param shoe the Shoe to fetch firmware for.
     * @return the ShoeFirmwareUpdateData containing the path lists.
     * @throws ActivityTypeException if no update is found or a patch cannot be retrieved.
     */
    public synchronized ShoeFirmwareUpdateData fetchFirmwareData(AtlasShoeData shoe) throws ActivityTypeException {
        AtlasFirmwarePathMap paths;
        boolean shouldUseFallback = false;

        // The fallback paths are used when no server paths have been downloaded yet, or when
        // getFirmwareUpdateState recorded this shoe's address after its state came from the fallback
        // paths. This keeps the files fetched consistent with the state that was reported.
        if (firmwareUpdatePaths == null || fallbackList.contains(shoe.getDeviceAddress())) {
            paths = getFallbackUpgradePaths();
            // The address is removed before the patches are fetched, so the next call tries the
            // server paths again even if this fetch fails.
            fallbackList.remove(shoe.getDeviceAddress());
            shouldUseFallback = true;
        } else {
            paths = firmwareUpdatePaths;
        }
        // Trimmed when present. Null values are only logged and still passed to the path lookup.
        String shoeFirmwareString = shoe.getFirmwareVersion() != null ? shoe.getFirmwareVersion().trim() : null;

        if (shoeFirmwareString == null) {
            MmfLogger.error(AtlasFirmwareUpdateManager.class, "Firmware Version is null for FW fetch", UaLogTags.ATLAS, UaLogTags.FIRMWARE);
        }
        String variantName = getVariantName();
        String shoeHardwareString = shoe.getHardwareVersion() != null ? shoe.getHardwareVersion().trim() : null;
        if (shoeHardwareString == null) {
            MmfLogger.error(AtlasFirmwareUpdateManager.class, "Hardware Version is null for FW Fetch", UaLogTags.ATLAS, UaLogTags.FIRMWARE);
        }
        // Model is stored as mileage for atlas shoes
        int atlasModel = getModel(shoe);

        // The lookup uses the address-independent keys: firmware, variant, hardware and model.
        AtlasFirmwareUpdate update = paths.getUpdateForFirmware(shoeFirmwareString, variantName, shoeHardwareString, atlasModel);

        if (update == null) {
            MmfLogger.error(AtlasFirmwareUpdateManager.class, "Update not found for FW: "+ shoeFirmwareString +" Variant: "+ getVariantName()+" HW: "+shoeHardwareString+" Model: "+atlasModel, UaLogTags.ATLAS, UaLogTags.FIRMWARE);
            throw new ActivityTypeException("Shoe Model has no Corresponding update");
        }

        try{
            List<FirmwareImage> firmwareImages = getPatches(update);
            if (shouldUseFallback) {
                // Download analytics are sent only after every patch has been retrieved.
                sendConfigDownloadFallbackSuccess(getLastPatchVersion(update));
            } else {
                sendConfigDownloadSuccess(update.getForced());
            }
            return convertPathAndFirmwareListToFirmwareData(update, firmwareImages, shouldUseFallback);
        } catch (ActivityTypeException e) {
            if (shouldUseFallback){
                sendConfigDownloadFallbackFailed();
            } else {
                sendConfigDownloadFailed(update.getForced());
            }
            throw e;
        }
    }

    /**
     * Downloads the json with the firmware upgrade paths,
     * then Parses it and returns the array of firmware Upgrade paths. Should
     * not be run on the main thread.
     *
     * @return an array of AtlasFirmwareUpgradePaths.
     */
    public AtlasFirmwareUpgradePath[] fetchFirmwareUpgradePaths() {
        InputStream jsonStream = getEnvironmentJson();
        // A null stream covers a missing request, a null response or body, and an IOException.
        if (jsonStream == null) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, "Could not fetch Upgrade Paths");
            return null;
        }
        try {
            return getAtlasFirmwareParser().parseJson(jsonStream);
        } finally {
            closeQuietly(jsonStream);
        }
    }

    /**
     * Populates the mock shoe with the mock Version List
     *
     * @param completionCallback called when the mock version list is complete.
     */
    @Override
    public void fetchMockFotaVersionList(String color, String model, int mileage, VersionListCallback completionCallback) {

        String variant = getVariantName();
        List<String> versions = null;
        AtlasFirmwareUpdate update = null;
        // The mock list uses only server paths. The callback receives null when no update is
        // found, and an empty list when the update has no actions.
        if (firmwareUpdatePaths != null) {
            update = firmwareUpdatePaths.getUpdateForFirmware(color, variant, model, mileage);

        }
        if (update != null) {
            versions = new ArrayList<>();
            if (update.getActions() != null) {
                for (AtlasFirmwareAction action : update.getActions()) {
                    versions.add(action.getVersion());
                }
            }
        }

        completionCallback.onCompletion(versions);
    }

    /**
     * Creates and intitializes the parser if necessary and
     * returns the AtlasFirmwareParser;
     *
     * @return the AtlasFirmwareParser
     */
    public AtlasFirmwareParser getAtlasFirmwareParser() {
        if (atlasFirmwareParser == null) {
            atlasFirmwareParser = new AtlasFirmwareParserImpl();
        }
        return atlasFirmwareParser;
    }

    /**
     * Retrieves the bundled Emp for the given action.
     *
     * @param action the action representing the emp.
     * @return the bundled emp or null if none is found.
     */
    public SignatureContainer getBundledEmp(AtlasFirmwareAction action) {
        if (action == null) {
            return null;
        }
        String fileName = getFileNameForPatch(action);
        Integer resourceId = bundledVersions.get(fileName);
        if (resourceId == null) {
            return null;
        }

        InputStream inputStream = fileDownloadUtil.getBundledEmp(appContext, resourceId);
        try {
            // The bundled resource must match the checksum from the upgrade path, or the patch counts
            // as missing and getPatches aborts.
            if (fileDigestUtil.isValidChecksum(inputStream, action.getChecksum())) {
                return fileDownloadUtil.getEmpFromInputStream(inputStream, getFileNameForPatch(action));
            } else {
                Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Checksum invalid for %s", action.getUrl());
                return null;
            }
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Builds and performs an OkHttp3 request to get the
     * firmware update Paths and returns the raw InputStream.
     *
     * @return the inputstream containing the json.
     */
    public InputStream getEnvironmentJson() {
        String url = getEnvironmentUrl();
        Request request = fileDownloadUtil.buildAuthenticatedRequest(url);
        // Without an authenticated request there is nothing to send, so null is returned as for a
        // network failure.
        if (request == null) {
            return null;
        }

        Response response = null;
        try {
            response = fileDownloadUtil.callRequest(request);
            if (response != null && response.body() != null) {
                return response.body().byteStream();
            } else {
                Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, "Response returned null");
                return null;
            }
        } catch (IOException e) {
            Logger3.errorWithException(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, e, "Exception when retrieving upgrade paths");
            return null;
        }
    }

    /**
     * Retrieves the update state of the given atlas shoe, using the bundled fallback upgrade paths
     * to determine the state. Also tracks an analytics event.
     *
     * @param shoe The Atlas Shoe to retrieve the state for.
     * @return the AtlasFirmwareUpdateState.
     */
    public AtlasFirmwareUpdateState getFallbackUpdateState(AtlasShoeData shoe) {
        AtlasFirmwareUpdateState updateState;

        // A null shoe gives NONE and sends no analytics.
        if (shoe == null) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Null shoes have no update");
            updateState = AtlasFirmwareUpdateState.NONE;
        } else {
            AtlasFirmwarePathMap paths = getFallbackUpgradePaths();
            String variantName = getVariantName();
            String firmwareTrimmed = shoe.getFirmwareVersion() != null ? shoe.getFirmwareVersion().trim() : null;
            String hardwareTrimmed = shoe.getHardwareVersion() != null ? shoe.getHardwareVersion().trim() : null;
            AtlasFirmwareUpdate update = paths.getUpdateForFirmware(firmwareTrimmed, variantName, hardwareTrimmed, getModel(shoe));

            String firmwareVersion = getLastPatchVersion(update);

            // Reports the final patch version, or the shoe's current version when there is no
            // patch to apply.
            sendConfigCheckFallbackSuccess(firmwareVersion == null ? shoe.getFirmwareVersion() : firmwareVersion);

            // The update state is judged against the fixed setup version "26.10.1".
            updateState = getUpdateState(update, "26.10.1");
        }

        return updateState;
    }

    /**
     * Returns the raw input stream for the resource name
     * representing the local fallback json.
     *
     * @return the raw input stream representing the json.
     */
    public InputStream getFallbackUpgradeFilePath() {
        return appContext.getResources().openRawResource(R.raw.fallback_fw_upgrade_paths);
    }

    /**
     * Loads the updata paths json from the raw file, parses it, creates the path map
     * and returns it. Checks if variable is initialized and returns if its not null.
     *
     * @return the loaded and parsed json.
     */
    public AtlasFirmwarePathMap getFallbackUpgradePaths() {
        // Parsed once from the raw resource and then cached for the instance's lifetime.
        if (fallbackUpdatePaths == null) {
            InputStream stream = getFallbackUpgradeFilePath();
            AtlasFirmwareUpgradePath [] paths;
            try {
                paths = getAtlasFirmwareParser().parseJson(stream);
            } finally {
                closeQuietly(stream);
            }
            fallbackUpdatePaths = new AtlasFirmwarePathMap(paths);
        }
        return fallbackUpdatePaths;
    }

    /**
     * Gets and returns the filename of the given action based on the url.
     *
     * @param action the action representing the file.
     * @return the filename.
     */
    public String getFileNameForPatch(AtlasFirmwareAction action) {
        String fileName = null;
        String url = action.getUrl();
        if (url != null) {
            // The file name is the text after the last slash, with ".emp" appended unless it
            // already contains ".emp". For example, ".../2.1.0-f2-OTP" gives "2.1.0-f2-OTP.emp". A
            // URL ending in a slash gives an empty name; it is not a bundled key, and
            // getValidPatch rejects it.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            if (!fileName.isEmpty() && !fileName.contains(".emp")) {
                fileName = fileName.concat(".emp");
            }
        } else {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot parse filename from null url");
        }
        return fileName;
    }

    /**
     * Retrieves the update state of the given atlas shoe, using the downloaded upgrade paths
     * (or the fallback ones) to determine the state. Also tracks analytics events.
     * Should not be called from the main thread.
     *
     * @param shoe The Atlas Shoe to retrieve the state for.
     * @return the AtlasFirmwareUpdateState.
     */
    public AtlasFirmwareUpdateState getFirmwareUpdateState(AtlasShoeData shoe) throws ActivityTypeException {

        if (shoe == null) {
            throw new ActivityTypeException("Cannot fetch state for null shoe");
        }
        String shoeVersion = shoe.getFirmwareVersion();
        String shoeVersionCleaned = null;
        boolean versionIsValid = false;
        if (shoeVersion != null && !shoeVersion.isEmpty()) {
            shoeVersionCleaned = AnalyticsEvents2.normalizeVersion(shoeVersion);
            if (shoeVersionCleaned != null && !shoeVersionCleaned.isEmpty()) {
                // A version is valid only with at least two dot-separated chunks that are all
                // digits. For example, "2.1.0" is valid, while "2" and "2.1b" are not. The check
                // runs on the normalized value, but the trimmed raw value is what gets looked up
                // later.
                String[] subversions = shoeVersionCleaned.split("\\.");
                if (subversions != null && subversions.length > 1) {
                    versionIsValid = true;
                    for(String versionChunk:subversions) {
                        if (!versionChunk.matches("\\d+")) {
                            versionIsValid = false;
                            break;
                        }
                    }
                }
            }
        }
        if (!versionIsValid) {
            throw new ActivityTypeException(StringFormatter.format("Atlas shoe must have valid FW version. Invalid version: ", shoeVersion));
        }

        // Trimming happens only after validation, so surrounding spaces do not fail the check when
        // normalizeVersion accepts them.
        shoeVersion = shoeVersion.trim();

        String atlasHardwareVersion = shoe.getHardwareVersion();

        if (atlasHardwareVersion == null) {
            throw new ActivityTypeException("Atlas Shoe must have HW version.");
        } else {
            atlasHardwareVersion = atlasHardwareVersion.trim();
        }

        //Use fallback if the main is not present;
        if (firmwareUpdatePaths == null) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Firmware Upgrade paths not downloaded using fallback");
            sendConfigCheckFailure();
            AtlasFirmwareUpdateState myState = getFallbackUpdateState(shoe);
            if (hasUpdate(myState)) {
                // Record the address so that a later fetchFirmwareData call uses the same fallback
                // paths that produced this state.
                fallbackList.add(shoe.getDeviceAddress());
            };
            return myState;
        }

        String variantName = getVariantName();
        AtlasFirmwarePathMap paths = firmwareUpdatePaths;

        AtlasFirmwareUpdate update = paths.getUpdateForFirmware(shoeVersion, variantName, atlasHardwareVersion, getModel(shoe));

        String firmwareVersion = getLastPatchVersion(update);

        // The same fixed setup version is used as in the fallback path, so both sources judge app
        // support the same way.
        AtlasFirmwareUpdateState state = getUpdateState(update, "26.10.1");

        if (hasUpdate(state)) {
            // Success is tracked before the patches are downloaded, so it is sent even when the
            // download below then fails.
            sendConfigCheckSuccess(shoeVersion, variantName, firmwareVersion == null ? shoeVersion : firmwareVersion);
            try {
                // Patches are fetched now so that a download or checksum failure switches to the
                // fallback state before an update is reported. The returned list is discarded;
                // downloaded files stay at their cache paths, where getValidPatch reuses them.
                getPatches(update);
            } catch (ActivityTypeException e) {
                Logger3.errorWithException(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, e,
                        "Could not fetch Firmware patches.");
                sendConfigDownloadFailed(update.getForced());
                // Falling back here can still report an update, because the bundled paths may
                // point to patches bundled with the app.
                AtlasFirmwareUpdateState myState = getFallbackUpdateState(shoe);
                if (hasUpdate(myState)) {
                    fallbackList.add(shoe.getDeviceAddress());
                }
                return myState;
            }
        }
        return state;
    }

    /**
     * Returns the last patch version in the given firmware update.
     *
     * @param update the firmware update.
     */
    public String getLastPatchVersion(AtlasFirmwareUpdate update) {
        if (update == null) {
            return null;
        }
        String returnVersion = null;
        // The version of the last PATCH action wins, which is the version the shoe ends on. The
        // result is null when the update has no patches.
        for (AtlasFirmwareAction action: update.getActions()) {
            if (action.getType() == AtlasFirmwareActionType.PATCH) {
                returnVersion = action.getVersion();
            }
        }
        return returnVersion;
    }

    /**
     * Gets and returns the list of FirmwarePatches for the given update.
     *
     * @param update the upgrade path representing all of the patches
     * @return the list of patches to be applied to the firmare.
     */
    public List<FirmwareImage> getPatches(AtlasFirmwareUpdate update) throws ActivityTypeException {
        // A null update or null action list yields an empty list rather than an exception.
        if (update == null || update.getActions() == null) {
            return Collections.emptyList();
        }
        List<FirmwareImage> groups = new ArrayList<>();
        ArrayList<SignatureContainer> empList = new ArrayList<>();

        SignatureContainer emp = null;
        for (AtlasFirmwareAction action : update.getActions()) {
            if (action.getType() == AtlasFirmwareActionType.PATCH) {
                if (isBundledPatch(action)) {
                    emp = getBundledEmp(action);
                } else {
                    emp = getUnbundledEmp(action);
                }
                if (emp == null) {
                    // One missing patch aborts the whole update, so a partial group list is never
                    // returned.
                    throw new ActivityTypeException("Could not parse firmware file: Null Emp");
                } else {
                    empList.add(emp);
                    if (action.getReset_after()) {
                        // A patch with reset_after closes the current group. For example, actions
                        // A (no reset), B (reset) and C (no reset) give the groups [A, B] and [C].
                        // A new list is started so that later patches do not join the group just
                        // built.
                        groups.add(new SegmentSizeTracker(empList));
                        empList = new ArrayList<>();
                    }
                }
            }
        }
        // Patches after the last reset form the final group. If the last patch had reset_after,
        // the list is empty here and no empty group is added.
        if (!empList.isEmpty()) {
            groups.add(new SegmentSizeTracker(empList));
        }
        return groups;
    }

    /**
     * Retrieves and returns the unbundled Emp for the given action.
     *
     * @param action the action representing the emp.
     * @return the unbundled emp or null if none is found.
     */
    public SignatureContainer getUnbundledEmp(AtlasFirmwareAction action) {
        SignatureContainer returnEmp = null;
        if (action == null) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot get emp from null Action");
            return null;
        }
        try {
            File file = getValidPatch(action);
            returnEmp = fileDownloadUtil.getEmpFromFile(file);
        } catch (ActivityTypeException e) {
            Logger3.errorWithException(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, e, "Error Retrieving patch");
        }
        return returnEmp;
    }

    /**
     * Gets and returns the update state for the given update path.
     *
     * @param update the upgrade path representing the update.
     * @return the update state.
     */
    public AtlasFirmwareUpdateState getUpdateState(AtlasFirmwareUpdate update, String setupVersion) {

        if (update == null) {
            return AtlasFirmwareUpdateState.NONE;
        }

        for (AtlasFirmwareAction action : update.getActions()) {

            boolean minAppVersion = action.getType() == AtlasFirmwareActionType.MIN_APP_VERSION;
            boolean minVersionLessThanCurrent = false;
            try {
                // Versions are compared for every action, not only MIN_APP_VERSION ones. A version
                // that cannot be compared is logged and treated as supported.
                int result = AtlasFirmwareUtil.compareVersions(action.getAndroid(), setupVersion);
                if (result > 0) {
                    minVersionLessThanCurrent = true;
                }
            } catch (IllegalArgumentException e) {
                Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.VERSIONING), TAG,
                        "getUpdateState: version not supported ", e);
            }

            // The first MIN_APP_VERSION action whose version is above setupVersion decides the
            // result. Otherwise, the forced flag chooses between REQUIRED and AVAILABLE.
            if (minAppVersion && minVersionLessThanCurrent) {
                return AtlasFirmwareUpdateState.APP_VERSION_NOT_SUPPORTED;
            }
        }
        return update.getForced() ?
                AtlasFirmwareUpdateState.REQUIRED :
                AtlasFirmwareUpdateState.AVAILABLE;
    }

    /**
     * Returns the list of next versions from the given firmware.
     *
     * @param firmware the currently installed firmware.
     * @param mbfile   the hardware version of the shoe.
     * @param model    the model of the shoe.
     * @return the list of available versions for upgrade
     */
    public List<String> getUpdatesForFirmware(String firmware, String mbfile, int model) {
        String variantName = getVariantName();
        // Server paths are preferred, and the bundled paths are used until a download succeeds.
        AtlasFirmwarePathMap paths = firmwareUpdatePaths != null ? firmwareUpdatePaths : getFallbackUpgradePaths();
        AtlasFirmwareUpdate update = paths.getUpdateForFirmware(firmware.trim(), variantName, mbfile, model);
        if (update == null) {
            return new ArrayList<>();
        }
        return update.getVersionLevelStrings(firmware.trim());
    }

    /**
     * Returns an Emp File that will be used for the given patch.
     * it will either be a cached file or it will download it.
     * Should NOT be called from the main thread.
     *
     * @param action the AtlasFirmwareAction retrieved from the path map.
     * @return the file.
     */
    public File getValidPatch(AtlasFirmwareAction action) throws ActivityTypeException {
        File returnFile;
        String fileName = getFileNameForPatch(action);

        // An empty or null name cannot map to a cache file, so it fails before any file access.
        if (fileName == null || fileName.isEmpty()) {
            Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot open file for Null or empty filename");
            throw new ActivityTypeException("Cannot open file for Null or empty filename");
        }

        File cacheFile = fileDownloadUtil.getCachedFile(appContext, fileName);

        // A cached file is reused only when it exists and its checksum matches. Otherwise, the
        // download overwrites the same cache path.
        if (cacheFile.exists() && fileDigestUtil.isValidChecksum(cacheFile, action.getChecksum())) {
            returnFile = cacheFile;
        } else {
            // Download the file and check it.
            String url = action.getUrl();
            Request request = new Request.Builder().url(url).build();
            try {
                returnFile = fileDownloadUtil.writeRequestStreamToFile(request, cacheFile);

                // This ActivityTypeException is not an IOException, so it propagates directly
                // instead of being rewrapped by the catch below.
                if (!fileDigestUtil.isValidChecksum(returnFile, action.getChecksum())) {
                    Logger3.error(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, "Downloaded file failed checksum");
                    throw new ActivityTypeException("Downloaded file failed checksum");
                }

            } catch (IOException e) {
                Logger3.errorWithException(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.NETWORK), TAG, e, "Exception downloading patch file");
                throw new ActivityTypeException("Exception downloading patch file", e);
            }
        }

        return returnFile;
    }

    /**
     * Retrieves and returns the UACF variant name for FOTA,
     * used to retrieve the variant/config from UACF Server.
     *
     * @return the variant.
     */
    public String getVariantName() {
        String variantKey = "mmf-and-fota-server";
        // A missing variant gives a null name, which is passed on to the path lookups.
        VariantInfo variant = uacfVariantSdk.variant(variantKey);
        return variant != null ? variant.name() : null;
    }

    /**
     * Returns true if the state represents
     * an update available.
     *
     * @param state the state to check
     * @return true if there's an update available.
     */
    public boolean hasUpdate(AtlasFirmwareUpdateState state) {
        return state == AtlasFirmwareUpdateState.AVAILABLE || state == AtlasFirmwareUpdateState.REQUIRED;
    }

    /**
     * Returns whether the patch is bundled with the app.
     *
     * @param action the action.
     * @return if it's bundled.
     */
    public boolean isBundledPatch(AtlasFirmwareAction action) {
        if (action == null || action.getUrl() == null) {
            return false;
        }

        String fileName = getFileNameForPatch(action);
        return bundledVersions.containsKey(fileName);
    }

    /**
     * Fetches the firmware upgrade paths in the background and stores them.
     */
    public void setupAtlasUpgradePaths() {
        fetchFirmwareUpgradePaths(new FetchUpgradePathsCallback() {
            @Override
            public void onFetchFirmwareUpgradePaths(AtlasFirmwareUpgradePath[] paths, Exception e) {
                if (e == null && paths != null) {
                    // The paths are replaced only on success. A failed fetch keeps the previous
                    // paths, or null, which sends later checks to the fallback.
                    firmwareUpdatePaths = new AtlasFirmwarePathMap(paths);
                }
            }
        });
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Logger3.errorWithException(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, e, "Could not close stream");
        }
    }

    /** The shoe's pod model number; 0 when unknown. */
    private static int getModel(AtlasShoeData shoe) {
        return shoe.getDeviceModel() != null ? shoe.getDeviceModel() : 0;
    }
}
