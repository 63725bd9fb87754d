package unnamed;

/**
 * How a characteristic read ended: the GATT status (0 is success).
 */
public final class ReadResult {
    public final int status;

    public ReadResult(int status) {
        this.status = status;
    }
}
