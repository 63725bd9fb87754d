/*
 * Precomputed tables that turn enum ordinals into small case numbers for switches on
 * PermissionResult and PhotoSourceChoice; constants that are not mapped stay 0.
 */
package unnamed;

public abstract class PermissionSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] permissionMapping = new int[PermissionResult.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0 instead of failing class initialization.
        try {
            permissionMapping[PermissionResult.PERMISSIONS_GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            permissionMapping[PermissionResult.PERMISSIONS_DENIED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = permissionMapping;
        // Example: the slot at DISMISSED's ordinal holds 3, so a switch on DISMISSED takes case 3.
        int[] choiceMapping = new int[PhotoSourceChoice.values().length];
        try {
            choiceMapping[PhotoSourceChoice.CHOOSE_PHOTO_SELECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            choiceMapping[PhotoSourceChoice.TAKE_PHOTO_SELECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            choiceMapping[PhotoSourceChoice.DISMISSED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = choiceMapping;
    }
}
