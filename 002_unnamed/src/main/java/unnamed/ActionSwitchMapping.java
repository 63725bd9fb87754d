/*
 * Builds a table that maps each PhotoChooserAction ordinal to a case number from 1 to 6, for
 * switch statements over that enum. Slots for ordinals that are not listed stay 0.
 */
package unnamed;

public abstract class ActionSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PhotoChooserAction.values().length];
        // Each slot is set in its own try block. If a constant is missing at run time, the
        // NoSuchFieldError leaves only that slot at 0 and class initialization still completes.
        try {
            mapping[PhotoChooserAction.FINISH_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhotoChooserAction.SHOW_TAKE_PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhotoChooserAction.SHOW_CHOOSE_PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhotoChooserAction.SHOW_EDIT_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhotoChooserAction.SHOW_CHOOSER_DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PhotoChooserAction.REQUEST_PERMISSIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
