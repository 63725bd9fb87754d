/*
 * Maps each AttributeValue.Type ordinal to a case number for switch statements: STRING gives 1,
 * LONG gives 2, DOUBLE gives 3, BOOLEAN gives 4, and other types stay 0.
 */
package unnamed;

public abstract class ValueTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AttributeValue.Type.values().length];
        // Each assignment has its own try, so an enum constant that is missing at run time leaves
        // only its own slot at 0.
        try {
            mapping[AttributeValue.Type.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AttributeValue.Type.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AttributeValue.Type.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AttributeValue.Type.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
