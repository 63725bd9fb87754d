/*
 * Requests a debug log from a shoe over Bluetooth LE, writes the returned bytes to a .bin file in
 * the app's atlas directory, zips that file and hands the zip to a DeviceLogCallback. downloadLog
 * stores the callback and the directory, then sends a one-byte request command. The inherited
 * download machinery later calls onDownloadComplete, which reports the result on the executor and
 * then calls finish. downloadLog must run first, because event and atlasDir are set there and
 * onDownloadComplete and zipUpFiles rely on them.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.ua.dalnelia.DeviceLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ShoeDebugLogDownload extends FileDownloadBase implements AtlasLogDownloader {

    private static final String LOG_TAG = "ng0- ";
    private static final String POD_LOGFILE_SUFFIX = "-pod-logs.bin";

    public static final String DEBUG_LOG_ZIP_FILE = "ua-shoe-debug-info.zip";

    /**
     * The two characteristic UUIDs returned by getItems: the file notification one and the file
     * download one.
     */
    public static final ArrayList<UUID> FILE_NAMES;

    static {
        ArrayList<UUID> FILES = new ArrayList<>();

        FILES.add(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid);
        FILES.add(AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD.uuid);
        FILE_NAMES = FILES;
    }

    /**
     * Set by downloadLog; onDownloadComplete notifies only when it is non-null.
     */
    public DeviceLogCallback event;
    public File atlasDir;
    /**
     * Set by zipUpFiles to atlas/ua-shoe-debug-info.zip, and passed to the callback on success.
     */
    public File zipFile;

    /**
     * Creates a downloader for the debug log of a shoe.
     *
     * @param executor Executor to be used for notifying the callback
     */
    public ShoeDebugLogDownload(BleDeviceConnection deviceFeatureLookup, Executor executor) {
        super(deviceFeatureLookup, executor);
    }

    // <editor-fold desc="public methods">

    /**
     * Requests the debug log from the shoe; the outcome is reported to the callback.
     */
    @Override
    public final void downloadLog(Context context, DeviceLogCallback callback) {
        // A null callback aborts the request: no directory is created and no command is sent.
        if (callback != null) {
            this.event = callback;
            File atlasDir = new File((context.getFilesDir()), "atlas");
            // The mkdir result is ignored; if the directory is missing, the later file write fails
            // with an IOException and the callback gets an error.
            if (!atlasDir.exists())
                //noinspection ResultOfMethodCallIgnored
                atlasDir.mkdir();
            this.atlasDir = atlasDir;

            final ByteBuffer buffer = ByteBuffer.allocate(1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // command byte requesting the logs
            buffer.put((byte) 3);
            sendCommand(buffer.array());
        }
        else {
            Checks.report(LOG_TAG + "downloadLog: callback was null");
        }
    }

    // </editor-fold>

    // <editor-fold desc="callbacks">

    @Override
    public final List<UUID> getItems() {
        return FILE_NAMES;
    }

    @Override
    public final void onDownloadComplete(byte[] data, final WorkoutException error) {
        if (event == null) {
            DeviceLog.warn(LOG_TAG + "onDownloadComplete called but callback was null");
            finish();
            return;
        }

        if (error != null) {
            final DeviceLogCallback callback = event;
            // The callback is copied to a final local so the lambda can capture it, because event
            // is a mutable field.
            executor.execute(() -> callback.onLogDownloaded(null, error));
        } else {
            String mac = connection.device
                    .getAddress();
            // Example: address AA:BB:CC:DD:EE:FF gives DDEEFF-pod-logs.bin. An address that fails
            // the check gives an empty name.
            String[] macSuffix = BluetoothAdapter.checkBluetoothAddress(mac) ? mac.split(":") : null;
            String binLogsFileName = macSuffix != null
                    ? macSuffix[3] + macSuffix[4] + macSuffix[5]
                    + POD_LOGFILE_SUFFIX
                    : ""; // <last three MAC octets>-pod-logs.bin

            // Write data to atlas/<last three MAC octets>-pod-logs.bin
            boolean failed = false;
            if (data != null) {
                final File file = new File(atlasDir.getPath(), binLogsFileName);
                // try-with-resources closes the stream even if the write throws.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(data);
                } catch (IOException e) {
                    DeviceLog.error(LOG_TAG + "createBinFileFromData: failed with error %s",
                            e.getMessage());
                    failed = true;
                }

                if (!failed) {
                    // Zip up the bin file
                    failed = !zipUpFiles(Collections.singletonList(binLogsFileName));
                    if (!failed) {
                        // 0: download succeeded
                        final DeviceLogCallback callback = event;
                        final File zip = zipFile;
                        executor.execute(() -> callback.onLogDownloaded(zip, null));
                    }
                }
            } else {
                failed = true;
                DeviceLog.error(LOG_TAG + "createBinFileFromData: file data was null");
            }

            // Notify about the failure (1: download failed)
            if (failed) {
                // Each failure path (null data, a write error or a zip error) ends here with
                // exactly one WorkoutException delivered to the callback.
                final DeviceLogCallback callback = event;
                executor.execute(() -> callback.onLogDownloaded(null, new WorkoutException(LOG_TAG + "device log could not be saved")));
            }
        }

        // Runs after every branch, including the error branch, so each completion finishes the
        // transfer.
        finish();
    }

    // </editor-fold>

    // <editor-fold desc="utils">

    private boolean zipUpFiles(List<String> fileNames) {
        boolean success = false;
        try {
            zipFile = new File(atlasDir, DEBUG_LOG_ZIP_FILE);
            // Closing the ZipOutputStream at the end of the inner try also closes this file
            // stream.
            FileOutputStream zipStream = new FileOutputStream(zipFile);
            try (ZipOutputStream zos = new ZipOutputStream(zipStream)) {
                // Each file is copied in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int length;
                for (String curFileName : fileNames) {
                    File fileObj = new File(atlasDir, curFileName);
                    try (FileInputStream fis = new FileInputStream(fileObj)) {
                        ZipEntry ze = new ZipEntry(curFileName);
                        zos.putNextEntry(ze);
                        while ((length = fis.read(buffer)) > 0) {
                            zos.write(buffer, 0, length);
                        }
                        zos.closeEntry();
                    }
                }
            }
            // Reached only when every entry was written. Any IOException is logged and leaves
            // success false.
            success = true;
        } catch (IOException e) {
            DeviceLog.error(LOG_TAG + "zipUpFiles: failed with error %s", e.getMessage());
        }
        return success;
    }

    // </editor-fold>
}
