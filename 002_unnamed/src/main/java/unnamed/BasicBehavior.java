package unnamed;

/**
 * A mocked device's default answer to a connection call (kind 0): connect (6) reports the device
 * connected, disconnect (7) disconnected, both with status 0. A cache refresh (kind 1) has no
 * answer.
 */
public final class BasicBehavior extends ServiceBuilderBase {
    public final byte kind;

    public BasicBehavior(byte kind) {
        this.kind = kind;
    }

    @Override
    public void process(ServiceContext context, ServiceResult result) {
        if (kind != 0 || result.metadata == null) {
            return;
        }
        if (result.version == 6) {
            result.metadata.onConnectionStateChange(0, 2);
        } else if (result.version == 7) {
            result.metadata.onConnectionStateChange(0, 0);
        }
    }
}
