/*
 * Built once in a static block. Ordinals that are not assigned stay 0, a value no branch number
 * uses.
 */
package unnamed;

/* Maps PrivacyLevel ordinals to switch branch numbers. */
public abstract class VisibilityMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PrivacyLevel.values().length];
        // Each entry is guarded separately, so a constant missing from the runtime enum skips only
        // its own slot instead of failing class setup.
        try {
            mapping[PrivacyLevel.PUBLIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PrivacyLevel.FRIENDS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PrivacyLevel.PRIVATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
