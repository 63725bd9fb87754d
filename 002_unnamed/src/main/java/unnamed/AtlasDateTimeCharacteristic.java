/*
 * Reads and writes a device's date/time characteristic by queueing requests on the connection.
 * Each request carries a shared wrapper that routes the reply to the caller's callback, tagged 1
 * for reads and 2 for writes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class AtlasDateTimeCharacteristic implements DateTimeOperations {
    public static final List characteristics = Collections.singletonList(AtlasCharacteristic.ATLAS_V2_DATETIME.uuid);
    public DeviceFeatureLookup connection;
    public Executor executor;

    @Override
    public final void readDateTime(DateTimeReadCallback callback) {
        WorkoutStateRequest request = WorkoutStateRequest.create(AtlasCharacteristic.ATLAS_V2_DATETIME.uuid, 30000L, new ControlPointCallbackWrapper(this, callback, (byte) 1), 2);
        this.connection.enqueue(request);
    }

    @Override
    public final void writeDateTime(int value, DateTimeWriteListener result) {
        // A null listener is logged and the method returns, so no write goes out without a
        // receiver.
        if (result == null) {
            Checks.log("wf0" + "- writeDateTime: callback was null");
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Little-endian order puts the low byte first, e.g. 0x01020304 is sent as 04 03 02 01.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(value);
        byte[] bytes = buffer.array();
        ControlPointRequest request = ControlPointRequest.create(AtlasCharacteristic.ATLAS_V2_DATETIME.uuid, bytes, 30000L, new ControlPointCallbackWrapper(this, result, (byte) 2));
        this.connection.enqueue(request);
    }

    @Override
    public final List getCharacteristics() {
        return characteristics;
    }
}
