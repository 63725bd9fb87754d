/*
 * Switch table that maps Validation.Status ordinals to case numbers: INVALID to 1, VALID to 2, and
 * any other constant to 0. A constant missing at runtime is skipped through NoSuchFieldError.
 */
package unnamed;

public abstract class ValidationStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Validation.Status.values().length];
        try {
            mapping[Validation.Status.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Validation.Status.VALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
