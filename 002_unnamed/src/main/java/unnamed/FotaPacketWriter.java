/*
 * Writes one FOTA packet when run. The packet index goes first as a 4-byte little-endian int, then
 * the payload, and the bytes are queued on the GATT client's request queue. A FilterPredicate
 * wrapping this writer is passed as the error response. If the client has no FOTA packet
 * characteristic, run does nothing.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 *  A Runnable class to hold a request to write a FOTA packet to an Atlas v2 device
 */
public final class FotaPacketWriter implements Runnable {

    public final FotaChunkSender connection;
    public final int index;
    public final byte[] payload;
    public final boolean withResponse;

    public FotaPacketWriter(FotaChunkSender sender, int packetCounter, byte[] data, boolean responseSelected) {
        this.connection = sender;
        this.index = packetCounter;
        this.payload = data;
        this.withResponse = responseSelected;
    }

    @Override
       public final void run() {
        GattClient client = this.connection.feature;
        FilterPredicate errorResponse = new FilterPredicate(this);
        client.getClass();
        BluetoothGattCharacteristic gattCharacteristic =
            client.findCharacteristic(GattCharacteristicId.ATLAS_V2_FOTA_PACKET.uuid);       
        if (gattCharacteristic != null) {
        byte[] dataPacket = this.payload;
        // packet index (little endian) followed by the payload
        ByteBuffer allocate = ByteBuffer.allocate(dataPacket.length + 4);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(this.index);
        allocate.put(dataPacket);
            if (this.withResponse) {
                // Write type 2 is Android's WRITE_TYPE_DEFAULT, which waits for a device response;
                // 1 is WRITE_TYPE_NO_RESPONSE.
                gattCharacteristic.setWriteType(2);
            } else {
                gattCharacteristic.setWriteType(1);
            }
            gattCharacteristic.setValue(allocate.array());
            client.requestQueue.enqueue(ControlPointRequest.fromCharacteristic(gattCharacteristic, new ControlPointCallbackWrapper(client, errorResponse, (byte) 4)));
        }
    }
}
