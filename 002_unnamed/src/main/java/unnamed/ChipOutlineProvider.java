/*
 * Gives a Chip's view an outline copied from the chip's drawable. Outlines set the shape used for
 * elevation shadows.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (chip.chipDrawable != null) {
            chip.chipDrawable.getOutline(outline);
        } else {
            // With no drawable, the outline is made fully transparent, so it casts no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
