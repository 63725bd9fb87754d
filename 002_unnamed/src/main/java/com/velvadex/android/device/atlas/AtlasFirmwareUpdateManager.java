/*
 * Checks a remembered Atlas device's cached firmware version against fixed version strings, then
 * gets a firmware image and flashes it through a FotaManager, reporting each stage on the
 * EventBus. The check and the download each run as a background ExecutorTask. While a task's field
 * is non-null, a second task of that kind is not started, and the task's onFinally clears the
 * field. A download uses a supplied file, a supplied DeviceFirmwareVersion, or the highest
 * required version looked up through DeviceFirmwareManager, and only downloaded images have their
 * checksum verified before the bytes are read into memory. During flashing, a listener restarts a
 * 60-second main-thread timeout on each sign of progress, and whichever comes first, finish or
 * timeout, posts a single finished event 5 seconds later.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.AtlasFirmwareCheckRequiredEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateFinishedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdatePercentageUploadedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateStepStartedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateStepSuccessfulEvent;
import com.velvadex.android.version.Version;
import com.ua.qualevel.fota.AtlasFotaVersionSelector;
import com.ua.dalnelia.ble.feature.fota.FotaManager;
import com.ua.dalnelia.ble.feature.fota.FotaManagerCallback;
import com.ua.dalnelia.ble.feature.fota.FotaVersion;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareManager;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersion;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersionList;
import com.ua.zenvenix.internal.devicefirmware.DeviceFirmwareVersionListRef;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class AtlasFirmwareUpdateManager {

    private static final String TAG = AtlasFirmwareUpdateManager.class.getSimpleName();
    /**
     * Device id sent with the current version when fetchRequiredFirmwareUpdate asks the server for
     * its firmware list.
     */
    private static final String DEVICE_ID = "underarmour_gemini2";
    /**
     * Version offered by the check task and the threshold used by isVersionJumpTestCompatible.
     */
    private static final String TARGET_VERSION = "1.3.10";
    /**
     * Versions below this are flagged required in a check result; it equals TARGET_VERSION, so
     * every offered update comes out flagged required.
     */
    private static final String MINIMUM_REQUIRED_VERSION = "1.3.10";
    /**
     * Sent in place of the parsed version when the cached version string contains "Updater".
     */
    private static final String DEBUG_VERSION = "0.9.8.8";

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;
    @Inject
    EventBus eventBus;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    @ForApplication
    Context appContext;
    @Inject
    DeviceFirmwareManager deviceFirmwareManager;
    @Inject
    Resources res;

    /**
     * Non-null while a check runs; checkFirmware starts no new check while it is set, and the
     * task's onFinally clears it.
     */
    private MyCheckFirmwareTask checkRequiredFirmwareTask;
    /**
     * Non-null while a download task runs; updateFirmware drops new requests while it is set, and
     * isDownloading reads it.
     */
    private MyDownloadFirmwareTask downloadFirmwareTask;

    /**
     * Flag indicating that the device is in the middle of flashing new firmware.
     */
    private boolean isUpdating;

    /**
     * Handler on the main looper, so the timeout and the delayed finished event always run on the
     * UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public boolean isDownloading() {
        // Covers only the task's lifetime; the isUpdating flag is driven separately by the FOTA
        // callbacks.
        return downloadFirmwareTask != null;
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    /**
     * The answer arrives later as an AtlasFirmwareCheckRequiredEvent, not as a return value.
     */
    public void checkForRequiredFirmware(String deviceAddress) {
        checkFirmware(deviceAddress, MINIMUM_REQUIRED_VERSION);
    }


    public void checkForLatestFirmware(String deviceAddress) {
        checkFirmware(deviceAddress, TARGET_VERSION);
    }

    /**
     * Runs synchronously on the cached version; an unknown device or an empty cache is logged and
     * gives false.
     */
    public boolean isVersionJumpTestCompatible(String deviceAddress) {
        boolean isJumpTestCompatible = false;

        AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
        if (deviceWrapper == null) {
            MmfLogger.reportError("deviceWrapper is null on jump test check, shouldn't ever happen", new UaException());
        } else {
            String currentFirmwareVersion = deviceWrapper.getFirmwareCache();

            if (currentFirmwareVersion != null) {
                // The compareTo result is checked only against -1, so equal or greater versions
                // count as compatible.
                Version currentVer = new Version(currentFirmwareVersion);
                Version compatVer = new Version(TARGET_VERSION);

                // Jump test is compatible with 1.3.10 and higher versions.
                isJumpTestCompatible = currentVer.compareTo(compatVer) != -1;
            } else {
                MmfLogger.error("deviceWrapper had null firmware cached.", new UaException());
            }
        }

        return isJumpTestCompatible;
    }

    /**
     * With neither a version nor a file, the task looks up the required version and downloads it.
     */
    public void updateFirmware(String deviceAddress) {
        updateFirmware(deviceAddress, null, null);
    }

    /**
     * A supplied file is flashed as is, with no download and no checksum check.
     */
    public void updateFirmware(String deviceAddress, File file) {
        updateFirmware(deviceAddress, null, file);
    }

    /**
     * A supplied version is downloaded from its link and checked against its checksum.
     */
    public void updateFirmware(String deviceAddress, DeviceFirmwareVersion version) {
        updateFirmware(deviceAddress, version, null);
    }

    /**
     * Does nothing, and posts no event, when the device is unknown, has no cached version, or a
     * check is already running.
     */
    private void checkFirmware(String deviceAddress, String targetVersion) {
        AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);

        String  currentFirmwareVersion = null;

        if (deviceWrapper != null) {
            currentFirmwareVersion = deviceWrapper.getFirmwareCache();
        }

        if (currentFirmwareVersion != null && checkRequiredFirmwareTask == null) {
            checkRequiredFirmwareTask = new MyCheckFirmwareTask(deviceAddress, currentFirmwareVersion, targetVersion);
            checkRequiredFirmwareTask.execute();
        }
    }

    /**
     * A request made while a download task exists is dropped without notice.
     */
    private void updateFirmware(String deviceAddress, DeviceFirmwareVersion version, File file) {
        if (downloadFirmwareTask == null) {
            downloadFirmwareTask = new MyDownloadFirmwareTask(deviceAddress, version, file);
            downloadFirmwareTask.execute();
        }
    }

    /**
     * Compares versions on the executor and turns the result into an
     * AtlasFirmwareCheckRequiredEvent on completion.
     */
    private class MyCheckFirmwareTask extends ExecutorTask<Void, Void, DeviceFirmwareVersion> {

        private String deviceAddress;
        private String currentFirmwareVersion;
        private String minimumFirmwareVersion;

        public MyCheckFirmwareTask(String deviceAddress, String currentFirmwareVersion, String minimumFirmwareVersion) {
            this.deviceAddress = deviceAddress;
            this.currentFirmwareVersion = currentFirmwareVersion;
            this.minimumFirmwareVersion = minimumFirmwareVersion;
        }

        @Override
        protected DeviceFirmwareVersion onExecute(Void... voids) {
            Version current = new Version(currentFirmwareVersion);

            Version target = new Version(TARGET_VERSION);
            Version minimum = new Version(MINIMUM_REQUIRED_VERSION);
            Version minimumImposed = new Version(minimumFirmwareVersion);

            DeviceFirmwareVersion targetVersion = null;
            // Both public entry points impose 1.3.10, the same as TARGET_VERSION, so a current
            // version equal to it passes neither branch and gives null, while a lower one is
            // offered TARGET_VERSION.
            if (current.compareTo(minimumImposed) == 1) {
                // Already above the imposed minimum, no update offered.
                targetVersion = null;
            } else if (current.compareTo(target) == -1) {
                boolean isRequired = current.compareTo(minimum) == -1;
                targetVersion = new DeviceFirmwareVersion();
                targetVersion.setFwVersion(TARGET_VERSION);
                targetVersion.setRequired(isRequired);
            }

            return targetVersion;
        }

        @Override
        protected void onPostExecute(DeviceFirmwareVersion version) {
            // A null result means no update, posted with the flag false and no version.
            if (version == null) {
                eventBus.post(new AtlasFirmwareCheckRequiredEvent(false, null, deviceAddress));
            } else {
                eventBus.post(new AtlasFirmwareCheckRequiredEvent(true, version, deviceAddress));
            }
        }

        /**
         * A failure is reported the same way as "no update", so listeners still get a reply.
         */
        @Override
        protected void onException(Exception e) {
            MmfLogger.error("Fota check for update failed", e);
            eventBus.post(new AtlasFirmwareCheckRequiredEvent(false, null, deviceAddress));
        }

        /**
         * Runs after success or failure, so the next check can start.
         */
        @Override
        protected void onFinally() {
            checkRequiredFirmwareTask = null;
        }
    }

    /**
     * Resolves the image, verifies it when downloaded, and hands it to FotaManager; any exception
     * is logged and posted as a failed AtlasFirmwareUpdateFinishedEvent.
     */
    private class MyDownloadFirmwareTask extends ExecutorTask<Void, Void, Void> {
        private String deviceAddress;
        private DeviceFirmwareVersion targetFirmwareVersion;
        private File file;

        public MyDownloadFirmwareTask(String deviceAddress, DeviceFirmwareVersion targetFirmwareVersion, File file) {
            this.deviceAddress = deviceAddress;
            this.targetFirmwareVersion = targetFirmwareVersion;
            this.file = file;
        }

        @Override
        protected Void onExecute(Void... voids) {
            try {
                // The device must be remembered; a null wrapper throws inside the try and ends as
                // a failed-update event.
                AtlasDeviceWrapper deviceWrapper = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
                String firmwareVersion = deviceWrapper.getFirmwareCache();

                // null file indicates we haven't yet downloaded
                boolean checksumPassed = false;
                if (file == null) {
                    if (targetFirmwareVersion == null) {
                        // Can return null when no required version is found; the next line then
                        // throws and the catch posts failure.
                        targetFirmwareVersion = fetchRequiredFirmwareUpdate(firmwareVersion);
                    }

                    // fetch the firmware
                    String url = targetFirmwareVersion.getDownloadLink().getHref();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();

                    // Blocking network call, made on the task's executor thread.
                    Response response = okHttpClient.newCall(request).execute();
                    try {
                        // Named after the version, for example "1.3.10.bin" in the cache
                        // directory; any old copy is deleted before writing.
                        file = new File(appContext.getCacheDir(), targetFirmwareVersion.getFwVersion() + ".bin");
                        file.delete();
                        // The inner finally closes the sink and the outer one closes the response
                        // body, even when the write fails.
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        try {
                            sink.writeAll(response.body().source());
                        } finally {
                            sink.close();
                        }
                    } finally {
                        response.body().close();
                    }
                } else {
                    // a file was supplied directly, skip checksum verification
                    checksumPassed = true;
                }

                // Only downloaded images reach verification.
                if (!checksumPassed) {
                    boolean checksumValid = deviceFirmwareManager.verifyChecksum(file, targetFirmwareVersion);

                    // A mismatch stops before flashing, posts a failed finish event and returns,
                    // so no FOTA callbacks follow.
                    if (!checksumValid) {
                        MmfLogger.warn("Firmware download failed checksum.");
                        // Fire off a failed update finished event.
                        eventBus.postAsync(new AtlasFirmwareUpdateFinishedEvent(false));
                        return null;
                    }
                }

                // The protocol variant is chosen from the version string the device reported.
                FotaVersion fotaVersion = AtlasFotaVersionSelector.getVersion(deviceWrapper.getFirmwareCache());

                FotaManager fotaManager = new FotaManager.Builder()
                        .setFotaVersion(fotaVersion)
                        .setDeviceManager(deviceManagerWrapper.getBaseDeviceManager())
                        .build();

                // The whole image is loaded before onFotaStart marks the device as flashing; a
                // read error skips onFotaStart and goes to the catch.
                byte[] fullFile = fullyReadFileToBytes(file);
                deviceWrapper.onFotaStart();
                // Progress and the outcome come back through the listener, which also owns the
                // timeout.
                fotaManager.updateFirmware(deviceWrapper.getDeviceConnection(), fullFile, null, new MyAtlasFirmwareUpdateListener(deviceWrapper));
            } catch (Exception e) {
                MmfLogger.error("Failed to update binary", e);
                eventBus.postAsync(new AtlasFirmwareUpdateFinishedEvent(false));
            }
            return null;
        }

        /**
         * isDownloading turns false here whether or not flashing began.
         */
        @Override
        protected void onFinally() {
            downloadFirmwareTask = null;
        }
    }

    /**
     * Must run off the main thread. It fetches the list for DEVICE_ID and the current version,
     * keeps entries flagged required and returns the highest one; a null list, no required entries
     * or a UaException gives null.
     */
    public DeviceFirmwareVersion fetchRequiredFirmwareUpdate(String currentFirmwareVersion) {
        Utils.assertBackgroundThread();

        DeviceFirmwareVersion requiredVersion = null;
        // The version sent is DEBUG_VERSION when the cached string contains "Updater", otherwise
        // the leading digits-and-dots part from parseFirmwareVersion.
        try {
            // Check firmware updates
            DeviceFirmwareVersionListRef listRef = new DeviceFirmwareVersionListRef.Builder()
                    .setId(DEVICE_ID)
                    .setVersion(currentFirmwareVersion.contains("Updater") ? DEBUG_VERSION : parseFirmwareVersion(currentFirmwareVersion))
                    .build();
            DeviceFirmwareVersionList list = deviceFirmwareManager.fetchDeviceFirmwareVersions(listRef);

            if (list != null) {
                List<DeviceFirmwareVersion> requiredFirmwares = new ArrayList();

                for (DeviceFirmwareVersion fw : list.getElements()) {
                    if (fw.isRequired()) {
                        requiredFirmwares.add(fw);
                    }
                }

                // Starts from the first required entry and swaps in any that compares higher, so
                // entries A < C < B in any order end as C.
                if (requiredFirmwares.size() > 0) {
                    requiredVersion = requiredFirmwares.get(0);

                    for (DeviceFirmwareVersion fw : requiredFirmwares) {
                        Version currentRequired = new Version(fw.getFwVersion());
                        Version nextRequired = new Version(requiredVersion.getFwVersion());
                        if (nextRequired.compareTo(currentRequired) == -1) {
                            requiredVersion = fw;
                        }
                    }
                }
            }
        } catch (UaException e) {
            // if checking for updates fails, then return null
            MmfLogger.error("Ran into error checking for required firmware.", e);
        }

        return requiredVersion;
    }

    /**
     * Help to parse out legacy Bluetooth version strings coming from Atlas.
     */
    private String parseFirmwareVersion(String rawIncomingVersionString) {
        // Keeps the prefix up to the first character that is neither a digit nor '.', then trims.
        // For "1.3.10 build" the space at index 6 stops the scan and gives "1.3.10"; a string
        // starting with a letter gives "".
        String parsedVersion = null;
        int subEnd = rawIncomingVersionString.length();

        for (int i = 0; i < subEnd; ++i) {
            char tmpChar = rawIncomingVersionString.charAt(i);
            if (!(Character.isDigit(tmpChar) || (tmpChar == '.'))) {
                subEnd = i;
                break;
            }
        }

        parsedVersion = rawIncomingVersionString.substring(0, subEnd).trim();

        return parsedVersion;
    }

    /**
     * Reads the whole file into a byte array.
     */
    private byte[] fullyReadFileToBytes(File file) throws IOException {
        // Both buffers are sized from the length at call time. After a short first read, later
        // reads go through tmpBuff and are copied to the next free offset: size 100, first read
        // 60, then the next chunk lands at offset 60 with 40 bytes remaining.
        int size = (int) file.length();
        byte bytes[] = new byte[size];
        byte tmpBuff[] = new byte[size];
        FileInputStream fis = new FileInputStream(file);
        try {
            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            fis.close();
        }

        return bytes;
    }

    /**
     * Flashes the image bundled as a raw resource: it is copied to the cache and passed as a file,
     * so there is no download and no checksum check. If the copy fails, firmwareFile is null and
     * the task falls back to looking up and downloading the required version.
     */
    public void updateFirmwareLocal(String deviceAddress) {
        File firmwareFile = null;
        InputStream inputStream = res.openRawResource(R.raw.ua_footpod1310);

        try {
            firmwareFile = createFile(inputStream);
        } catch (IOException fnf) {
            MmfLogger.reportError("Ran into issue creating firmware file", fnf);
        }

        updateFirmware(deviceAddress, firmwareFile);
    }

    /**
     * Always writes to the same cache name, overwriting the previous copy. Write errors are only
     * logged, and null is returned.
     */
    private File createFile(InputStream inputStream) throws IOException {
        FileOutputStream fileOutPutStream;
        String cachedFirmwarePath = "cachedFirmware.bin";
        File file = null;
        try {
            file = new File(appContext.getCacheDir(), cachedFirmwarePath);
            fileOutPutStream = new FileOutputStream(file);

            try {
                try {
                    // Copies in 4096-byte chunks until read returns -1.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutPutStream.write(buf, 0, len);
                    }
                    fileOutPutStream.flush();
                } finally {
                    fileOutPutStream.close();
                }
            } catch (Exception e) {
                MmfLogger.error("Error trying to create file", e);
                file = null;
            }
        } catch (FileNotFoundException e) {
            MmfLogger.error("File not found while creating file", e);
            file = null;
        } finally {
            // The input stream is closed on every path; an IOException from that close is the only
            // one that reaches the caller.
            inputStream.close();
        }

        return file;
    }

    /**
     * FotaManager callback for one flashing run. Each run gets its own instance, so finishPosted
     * and the timeout belong to that run, while isUpdating is shared on the manager.
     */
    private class MyAtlasFirmwareUpdateListener implements FotaManagerCallback {
        private final TimeoutRunnable timeoutRunnable = new TimeoutRunnable();
        private final AtlasDeviceWrapper deviceWrapper;
        /**
         * Lets postFota act once per run, whichever of onFotaFinished or the timeout comes first.
         */
        private boolean finishPosted;

        public MyAtlasFirmwareUpdateListener(AtlasDeviceWrapper deviceWrapper) {
            this.deviceWrapper = deviceWrapper;
        }

        @Override
        public void onStepStarted(String identifier) {
            MmfLogger.debug(TAG + " onStepStarted name = [" + identifier + "]");
            // Set at each step start and cleared only in postFota.
            isUpdating = true;
            // A step start, a percentage or a retry counts as progress and pushes the deadline
            // back another 60 seconds.
            resetTimeout();
            eventBus.postAsync(new AtlasFirmwareUpdateStepStartedEvent(identifier));
        }

        @Override
        public void onStepFinished(String identifier) {
            MmfLogger.debug(TAG + " onStepFinished name = [" + identifier + "]");
        }

        @Override
        public void onStepSuccessful(String identifier) {
            MmfLogger.debug(TAG + " onStepSuccessful name = [" + identifier + "]");
            eventBus.postAsync(new AtlasFirmwareUpdateStepSuccessfulEvent(identifier));
        }

        @Override
        public void onStepFailed(String identifier) {
            MmfLogger.debug(TAG + " onStepFailed name = [" + identifier + "]");
        }

        @Override
        public void onPercentageComplete(String identifier, int percent) {
            MmfLogger.debug(TAG + " onPercentageComplete name = [" + identifier + "], percent = [" + percent + "]");
            resetTimeout();
            eventBus.postAsync(new AtlasFirmwareUpdatePercentageUploadedEvent(percent));
        }

        @Override
        public void onFotaRetry(int retryCount) {
            MmfLogger.info(TAG + " onFotaRetry retryNum = [" + retryCount + "]");
            resetTimeout();

            // Progress restarts at 0% on retry.
            eventBus.postAsync(new AtlasFirmwareUpdatePercentageUploadedEvent(0));
        }

        @Override
        public void onFotaCanceled() {
            MmfLogger.info(TAG + "onFotaCanceled()");
        }

        @Override
        public void onFotaFinished(boolean success) {
            MmfLogger.info(TAG + " onFotaFinished successful = [" + success + "]");
            postFota(success);
        }

        /**
         * Removing before posting keeps at most one pending timeout; progress at 30 seconds moves
         * the deadline from 60 to 90 seconds.
         */
        private void resetTimeout() {
            uiHandler.removeCallbacks(timeoutRunnable);
            uiHandler.postDelayed(timeoutRunnable, 60000);
        }

        /**
         * synchronized so that checking and setting finishPosted is one atomic step for callers on
         * different threads.
         */
        private synchronized void postFota(final boolean successful) {
            if (finishPosted) {
                return;
            }
            finishPosted = true;
            isUpdating = false;
            // The timeout is cancelled first, so it cannot report a second result after the
            // finish.
            uiHandler.removeCallbacks(timeoutRunnable);

            // deviceWrapper.onFotaFinished and the finished event both run 5 seconds later on the
            // main thread.
            uiHandler.postDelayed(new FotaFinishedRunnable(successful), 5000);
        }

        private class TimeoutRunnable implements Runnable {
            @Override
            public void run() {
                // Fires after 60 seconds without progress; postFota ignores it if the run already
                // finished.
                MmfLogger.error(TAG + " fota timeout. Abort.");
                postFota(false);
            }
        }

        private class FotaFinishedRunnable implements Runnable {
            private boolean success;

            public FotaFinishedRunnable(boolean success) {
                this.success = success;
            }

            @Override
            public void run() {
                // The device is told flashing ended before listeners get the event.
                deviceWrapper.onFotaFinished();
                eventBus.postAsync(new AtlasFirmwareUpdateFinishedEvent(success));
            }
        }
    }
}
