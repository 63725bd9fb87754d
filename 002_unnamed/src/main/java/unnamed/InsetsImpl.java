/*
 * Writes insets into the platform WindowInsets builder inherited from PlatformInsetsBuilder.
 */
package unnamed;

import android.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsImpl extends PlatformInsetsBuilder {
    public InsetsImpl(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }

    public InsetsImpl() {
    }

    @Override
    public void applyInsets(int type, InsetsCompat insets) {
        // Both the inset type and the InsetsCompat value are converted to their platform forms
        // before platformBuilder.setInsets receives them.
        int platformType = InsetTypes.toPlatformType(type);
        Insets platformInsets = insets.toPlatform();
        platformBuilder.setInsets(platformType, platformInsets);
    }
}
