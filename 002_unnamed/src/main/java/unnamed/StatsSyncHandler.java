/*
 * Answers reads and writes of a one-byte state over a BLE connection: a read returns the stored
 * byte, and a write stores its first byte, registering a ChangedStatsService for the held
 * StatsChangeSet when that byte is 0.
 */
package unnamed;

public class StatsSyncHandler extends ServiceBuilderBase {
    private StatsChangeSet changedStats;
    private byte state = 0;

    public StatsSyncHandler(StatsChangeSet stats) {
        this.changedStats = stats;
    }

    @Override
    public final void handleResult(ServiceContext context, ServiceResult result) {
        int i = result.type;
        int kind = StringUtils.ordinal(i);
        // Result kinds other than 0 and 2 get no response.
        if (kind == 0) {
            // Replies with the current state, which is 0 until a write changes it, at offset 0.
            result.connection.onCharacteristicRead(result.request, new byte[]{this.state}, 0);
        } else if (kind == 2) {
            byte[] value = result.value;
            BleDeviceConnection bleDeviceConnection = result.connection;
            if (value != null && value.length > 0) {
                // Only the first byte is used. An empty array is answered like a missing value.
                byte b = value[0];
                this.state = b;
                if (b == 0) {
                    context.registerService(FlowFactory.fromShortUuid(16388).toString(), new ChangedStatsService(this.changedStats));
                }
                // Echoes the written bytes with status 0; the fallback below replies with null and
                // -1.
                bleDeviceConnection.onCharacteristicWrite(result.request, value, 0);
                return;
            }
            bleDeviceConnection.onCharacteristicWrite(result.request, null, -1);
        }
    }

    @Override
    public final void handle(ServiceContext serviceContext, Object obj) {
        handleResult(serviceContext, (ServiceResult) obj);
    }
}
