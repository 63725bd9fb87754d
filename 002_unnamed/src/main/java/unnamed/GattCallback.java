package unnamed;

import java.util.UUID;

/**
 * The GATT events a {@link GattConnection} reports to its connection, with the
 * characteristics and descriptors named by their UUIDs.
 */
public interface GattCallback {

    void onConnectionStateChange(int status, int state);

    void onServicesDiscovered(int status);

    void onCharacteristicRead(UUID uuid, byte[] value, int status);

    void onCharacteristicWrite(UUID uuid, byte[] value, int status);

    void onCharacteristicChanged(UUID uuid, byte[] value);

    void onDescriptorRead(UUID uuid, byte[] value, int status);

    void onDescriptorWrite(int status, UUID descriptorUuid, UUID characteristicUuid, byte[] value);
}
