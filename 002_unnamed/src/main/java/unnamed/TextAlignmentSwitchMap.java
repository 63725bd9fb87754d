/*
 * Maps Layout.Alignment ordinals to switch case numbers. Only ALIGN_CENTER gets case 1; every
 * other slot stays 0, which also happens if that constant is missing.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
