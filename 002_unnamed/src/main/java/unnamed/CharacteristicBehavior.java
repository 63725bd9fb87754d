package unnamed;

/**
 * A mocked device's default answer for a characteristic or descriptor with no behaviour of its
 * own: a read (1) answers the characteristic's value, a write (3) and a descriptor write (4) echo
 * what was written, all with status 0.
 */
public final class CharacteristicBehavior extends ServiceBuilderBase {

    @Override
    public void process(ServiceContext context, ServiceResult result) {
        BleDeviceConnection connection = result.metadata;
        if (connection == null) {
            return;
        }
        switch (result.version) {
            case 1:
                connection.onCharacteristicRead(result.sessionId, result.payload, 0);
                break;
            case 3:
                connection.onCharacteristicWrite(result.sessionId, result.payload, 0);
                break;
            case 4:
                connection.onDescriptorWrite(0, result.parentId, result.sessionId, result.payload);
                break;
            default:
                break;
        }
    }
}
