package unnamed;

/**
 * Told how a found shoe's gear lookup (ShoeGearLookupTask) ended.
 */
public interface DeviceFoundListener {
    void onSuccess();

    void onFailure(Exception e);
}
