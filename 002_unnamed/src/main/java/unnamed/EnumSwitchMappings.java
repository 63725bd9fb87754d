/*
 * Builds lookup tables from enum ordinals to switch case numbers for SyncStatus,
 * ErrorResponse.Kind and DeliveryChannel. Listed constants get 1, 2 or 3 in the order shown. Every
 * other constant keeps the array default 0, which matches no case. Each array is sized from
 * values(), so every ordinal is in range.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] statusMapping = new int[SyncStatus.values().length];
        statusMapping[SyncStatus.SUCCESS.ordinal()] = 1;
        statusMapping[SyncStatus.FAIL_CONFLICT.ordinal()] = 2;
        statusMapping[SyncStatus.FAIL_NORETRY.ordinal()] = 3;
        $EnumSwitchMapping$0 = statusMapping;
        int[] errorMapping = new int[ErrorResponse.Kind.values().length];
        errorMapping[ErrorResponse.Kind.RETRYABLE.ordinal()] = 1;
        errorMapping[ErrorResponse.Kind.UNAUTHORIZED.ordinal()] = 2;
        $EnumSwitchMapping$1 = errorMapping;
        int[] channelMapping = new int[DeliveryChannel.values().length];
        channelMapping[DeliveryChannel.SMS.ordinal()] = 1;
        channelMapping[DeliveryChannel.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$2 = channelMapping;
    }
}
