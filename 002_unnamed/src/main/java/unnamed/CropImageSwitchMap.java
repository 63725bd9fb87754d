/*
 * Maps each CropImageAction ordinal to a branch number: CREATE_CROPPED_IMAGE gets 1, and every
 * other constant stays 0.
 */
package unnamed;

public abstract class CropImageSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CropImageAction.values().length];
        try {
            iArr[CropImageAction.CREATE_CROPPED_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
