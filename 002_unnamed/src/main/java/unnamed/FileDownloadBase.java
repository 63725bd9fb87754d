package unnamed;

import android.util.SparseArray;

import com.ua.dalnelia.BleDeviceFeature;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.action.BleNotificationOperation;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * A file read from a shoe over its file transfer characteristics (the debug log, the workout
 * file): notifications are turned on for the file notification, then the file download
 * characteristic, and the request is written to the latter (FileTransferCallback). The file comes
 * as numbered packets, the first of them stating its size; once no packet has come for a while,
 * the file is whole when all its bytes came, and the transfer failed otherwise.
 */
public abstract class FileDownloadBase implements BleDeviceFeature {
    public final BleDeviceConnection connection;
    public final Executor executor;
    public final PacketTimer timer = new PacketTimer();
    /** Hears the file notification's descriptor and the packets (mode 0). */
    public final FileTransferCallback fileNotificationCallback = new FileTransferCallback(this, (byte) 0);
    /** Hears the file download's descriptor, then writes the request (mode 1). */
    public final FileTransferCallback notificationCallback = new FileTransferCallback(this, (byte) 1);
    public Runnable timeoutTask;
    public ReassemblyBuffer buffer;
    public boolean transferActive;
    public byte[] requestPayload;

    protected FileDownloadBase(BleDeviceConnection connection, Executor executor) {
        this.connection = connection;
        this.executor = executor;
    }

    /** The whole file, or the error that ended the transfer; called once a transfer ends. */
    public abstract void onDownloadComplete(byte[] data, WorkoutException error);

    /** Starts a transfer of what the request asks for. */
    public void sendCommand(byte[] request) {
        requestPayload = request;
        buffer = new ReassemblyBuffer(0, 0, new SparseArray());
        transferActive = true;
        connection.enqueueAction(new BleNotificationOperation(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid, true, 30000L, fileNotificationCallback));
    }

    /** Packets stopped coming: the file is whole when it holds the size its first packet stated. */
    public void onPacketTimeout() {
        timer.cancel();
        ReassemblyBuffer received = buffer;
        if (received.byteCount != received.startOffset) {
            fail(new WorkoutException("file transfer timed out"));
            connection.enqueueAction(new BleNotificationOperation(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid, false, 30000L, fileNotificationCallback));
            return;
        }
        DeviceLog.debug("cg0- onComplete");
        ByteBuffer file = ByteBuffer.allocate(received.startOffset);
        for (int i = 0; i < received.chunks.size(); i++) {
            file.put((byte[]) received.chunks.valueAt(i));
        }
        complete(file.array(), null);
        connection.enqueueAction(new BleNotificationOperation(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid, false, 30000L, fileNotificationCallback));
    }

    public void fail(Exception error) {
        timer.cancel();
        complete(null, error instanceof WorkoutException ? (WorkoutException) error : new WorkoutException(String.valueOf(error.getMessage())));
    }

    public void complete(byte[] data, WorkoutException error) {
        if (!transferActive) {
            return;
        }
        transferActive = false;
        onDownloadComplete(data, error);
    }

    /** Clears the transfer, so that another may start. */
    public void reset() {
        timer.cancel();
        transferActive = false;
        requestPayload = null;
    }

    public void finish() {
        reset();
    }
}
