/*
 * Handles GATT write results and notification data for one file download, with mode choosing the
 * role each instance plays for the shared FileDownloadBase. Mode 1 reacts to the
 * notification-enable write by writing the request payload to the download characteristic through
 * a new mode 2 instance, which only reports failed writes. Mode 0 turns descriptor writes into
 * notification operations and, in onChanged, feeds incoming packets into the transfer's
 * ReassemblyBuffer. Each accepted packet reschedules the transfer's PacketTimer, and a non-zero
 * write status or a rejected packet ends the transfer through fail.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;
import android.util.SparseArray;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleNotificationOperation;
import com.ua.dalnelia.ble.action.BleWriteOperation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;

public final class FileTransferCallback extends BleConnectionCallback {
    /**
     * onWrite treats any value other than 0 and 1 like 2, and onChanged acts only for 0.
     */
    public final byte mode;
    public final FileDownloadBase transfer;


    public FileTransferCallback(FileDownloadBase transfer, byte mode) {
        this.mode = mode;
        this.transfer = transfer;
    }

    @Override
    public final void onWrite(UUID uuid, byte[] data, int status) {
        byte b = this.mode;
        FileDownloadBase fileDownloadBase = this.transfer;
        switch (b) {
            case 0:
                BleDeviceConnection bleDeviceConnection = fileDownloadBase.connection;
                FileTransferCallback fileTransferCallback = fileDownloadBase.notificationCallback;
                if (status != 0) {
                    fileDownloadBase.fail(new WorkoutException("file transfer notification failed with status code " + status));
                    return;
                } else if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, data)) {
                    bleDeviceConnection.enqueueAction(new BleNotificationOperation(AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD.uuid, true, 30000L, fileTransferCallback));
                    PacketTimer packetTimer = fileDownloadBase.timer;
                    Runnable taggedDelegate = fileDownloadBase.timeoutTask;
                    // The timeout runnable is created once and cached on the transfer, so later
                    // schedule calls reuse the same instance.
                    if (taggedDelegate == null) {
                        taggedDelegate = fileDownloadBase::onPacketTimeout;
                        fileDownloadBase.timeoutTask = taggedDelegate;
                    }
                    packetTimer.schedule(3000L, taggedDelegate);
                    return;
                } else {
                    if (Arrays.equals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, data)) {
                        bleDeviceConnection.enqueueAction(new BleNotificationOperation(AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD.uuid, false, 30000L, fileTransferCallback));
                    }
                    return;
                }
            case 1:
                if (status != 0) {
                    // Without a device code byte, only the GATT status can be reported.
                    if (data == null || data.length < 1) {
                        fileDownloadBase.fail(new WorkoutException("enableFileTransferNotification failed with status code " + status));
                        return;
                    }
                    byte deviceCode = data[0];
                    // The first byte picks the reason, e.g. 3 gives "Failed: File Notify not
                    // enabled"; values outside 0 to 5, including negative bytes, give the
                    // unknown-status text.
                    String reason = deviceCode != 0 ? deviceCode != 1 ? deviceCode != 2 ? deviceCode != 3 ? deviceCode != 4 ? deviceCode != 5 ? "Failed: Unknown status" : "Failed: Workout in Progress" : "Failed: Transfer Already in Progress" : "Failed: File Notify not enabled" : "Failed: File type not supported" : "Failed: File not found / No data available" : "Success";
                    fileDownloadBase.fail(new WorkoutException("enableFileTransferNotification " + reason));
                    return;
                } else if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, data)) {
                    // Once notifications are on, the request payload is written to the download
                    // characteristic, and a fresh mode 2 instance handles the result of that
                    // write.
                    BleWriteOperation create = new BleWriteOperation(AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD.uuid, fileDownloadBase.requestPayload, 30000L, new FileTransferCallback(fileDownloadBase, (byte) 2));
                    fileDownloadBase.connection.enqueueAction(create);
                    return;
                } else {
                    return;
                }
            default:
                if (status != 0) {
                    fileDownloadBase.fail(new WorkoutException("file transfer notification failed with status code " + status));
                    return;
                }
                return;
        }
    }

    @Override
    public void onChanged(UUID uuid, byte[] data) {
        switch (this.mode) {
            case 0:
                // Packets that arrive while the transfer is inactive, or from another
                // characteristic, are ignored and leave the timer as it was.
                if (this.transfer.transferActive && AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid.equals(uuid)) {
                    // The pending timeout is cancelled before parsing and is rescheduled only if
                    // the packet is appended.
                    this.transfer.timer.cancel();
                    ReassemblyBuffer reassemblyBuffer = this.transfer.buffer;
                    SparseArray sparseArray = reassemblyBuffer.chunks;
                    boolean appended = false;
                    if (data != null && data.length >= 2) {
                        // A header packet 00 00 xx 10 00 d gives sequence 0, skips byte xx, sets
                        // startOffset to 16 from the little-endian pair and appends d. A header
                        // needs more than 3 bytes after the sequence, so a 5-byte header is logged
                        // and then fails the transfer.
                        ByteBuffer wrap = ByteBuffer.wrap(data);
                        wrap.order(ByteOrder.LITTLE_ENDIAN);
                        short sequence = wrap.getShort();
                        if (sequence == 0) {
                            if (wrap.remaining() <= 3) {
                                DeviceLog.debug("Insufficient Header Data");
                            } else {
                                wrap.get();
                                reassemblyBuffer.startOffset = wrap.getShort();
                                appended = reassemblyBuffer.appendFragment(sequence, wrap);
                            }
                        } else if (sparseArray.size() >= 1 && sparseArray.get(0) != null) {
                            appended = reassemblyBuffer.appendFragment(sequence, wrap);
                        } else {
                            DeviceLog.debug("Data packet received before header packet");
                        }
                    } else {
                        DeviceLog.debug("Insufficient data in packet");
                    }
                    FileDownloadBase fileDownloadBase = this.transfer;
                    // Any packet that was not appended fails the whole transfer, including short
                    // or early packets that were only logged above.
                    if (!appended) {
                        fileDownloadBase.fail(new WorkoutException("fileTransferBuffer failed with data " + Arrays.toString(data)));
                    } else {
                        PacketTimer packetTimer = fileDownloadBase.timer;
                        Runnable taggedDelegate = fileDownloadBase.timeoutTask;
                        if (taggedDelegate == null) {
                            taggedDelegate = fileDownloadBase::onPacketTimeout;
                            fileDownloadBase.timeoutTask = taggedDelegate;
                        }
                        packetTimer.schedule(2000L, taggedDelegate);
                    }
                }
                return;
            default:
                return;
        }
    }
}
