/*
 * Sends queued commands one at a time to the Atlas simple-command characteristic through
 * deviceFeatureLookup. The head of the queue is the command in flight, mirrored in current. When a
 * command finishes, completeCurrent either sends the next one or turns notifications off. Requests
 * use callbackHandler, which is built with kind 2 and this queue.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.collections.CollectionsKt;

public final class NotificationCommandQueue {

    /**
     * Uses the platform's enable-notification value, or a literal fallback when that constant is
     * null.
     */
    public static final byte[] NOTIFICATION_ENABLE_VALUE;

    public final Handler handler;

    public final DeviceFeatureLookup deviceFeatureLookup;

    public final AtlasCommandHandler atlasCommandHandler;

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();

    public PendingCommand current;

    public final CharacteristicCallbackHandler callbackHandler;

    public NotificationCommandQueue(Handler handler, DeviceFeatureLookup deviceFeatureLookup, AtlasCommandHandler atlasCommandHandler) {
        this.handler = handler;
        this.deviceFeatureLookup = deviceFeatureLookup;
        this.atlasCommandHandler = atlasCommandHandler;
        this.callbackHandler = new CharacteristicCallbackHandler((byte) 2, this);
    }

    // Removes the finished command and sends the next one, or disables notifications when none is left.
    public final synchronized WriteRequest completeCurrent() {
        PendingCommand finished;
        // The finished command must still be at the head. On an empty queue, remove throws
        // NoSuchElementException.
        finished = (PendingCommand) this.queue.remove();
        // Turning notifications off and clearing current happens only once the finished command
        // was the last one.
        if (this.queue.isEmpty()) {
            setNotificationsEnabled(false);
            this.current = null;
        } else {
            this.current = (PendingCommand) this.queue.peek();
            WriteRequest next = ((PendingCommand) this.queue.peek()).request;
            // The next command's bytes are sent with a timeout argument of 3000 and the shared
            // callback handler.
            ControlPointRequest request = ControlPointRequest.create(AtlasCharacteristic.ATLAS_SIMPLE_COMMAND.uuid, next.value, 3000L, this.callbackHandler);
            this.deviceFeatureLookup.enqueue(request);
        }
        // Returns the request of the command that was just removed, not the one now being sent.
        return finished.request;
    }

    public final void setNotificationsEnabled(boolean z) {
        String str;
        if (z) {
            str = "Enabling";
        } else {
            str = "Disabling";
        }
        UaLogTags[] logTag2Arr = new UaLogTags[3];
        UaLogTags logTag2 = UaLogTags.SYNC;
        UaLogTags logTag22 = UaLogTags.ATLAS;
        logTag2Arr[0] = UaLogTags.BLUETOOTH;
        logTag2Arr[1] = logTag2;
        logTag2Arr[2] = logTag22;
        AppLog.log(CollectionsKt.listOf(logTag2Arr), "ju1", str.concat(" Notifications for Command Service"));
        // Notifications are switched through the same device queue, with the same timeout argument
        // and callback handler as commands.
        NotificationRequest notificationRequest = NotificationRequest.create(AtlasCharacteristic.ATLAS_SIMPLE_COMMAND.uuid, z, 3000L, this.callbackHandler);
        this.deviceFeatureLookup.enqueue(notificationRequest);
    }

    static {
        byte[] bArr = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        if (bArr == null) {
            bArr = new byte[]{1, 0};
        }
        NOTIFICATION_ENABLE_VALUE = bArr;
    }
}
