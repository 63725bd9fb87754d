/*
 * Maps each DeliveryMode ordinal to a small switch label: DIRECT to 1, INDIRECT to 2, any other
 * constant to 0.
 */
package unnamed;

public abstract class DeliveryModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[DeliveryMode.values().length];
        is[DeliveryMode.DIRECT.ordinal()] = 1;
        is[DeliveryMode.INDIRECT.ordinal()] = 2;
        $EnumSwitchMapping$0 = is;
    }

    public DeliveryModeMapping() {
    }
}
