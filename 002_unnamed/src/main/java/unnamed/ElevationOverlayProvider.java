/*
 * Reads the elevation overlay theme flag, the overlay, accent and surface colors, and the screen
 * density from a Context once, then tints background colors by elevation. compositeOverlay changes
 * a color only when the overlay is enabled and the color with alpha 255 equals the surface color.
 * It then blends in the overlay color by a fraction that grows logarithmically with elevation
 * divided by density, adds a faint accent layer when the fraction is positive and an accent color
 * is set, and restores the caller's original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.milenex.android2.R;

public final class ElevationOverlayProvider {
    public static final int ELEVATION_DP_THRESHOLD = (int)Math.round(5.1000000000000005);
    public final boolean themeEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this.themeEnabled = ObfuscatedUtils.getBooleanAttribute(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = PainterFactory.resolveColor(R.attr.elevationOverlayColor, context, 0);
        this.accentColor = PainterFactory.resolveColor(R.attr.elevationOverlayAccentColor, context, 0);
        this.surfaceColor = PainterFactory.resolveColor(R.attr.colorSurface, context, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(float elevation, int backgroundColor) {
        if (this.themeEnabled && ColorConverter.withAlpha(backgroundColor, 255) == this.surfaceColor) {
            float elevationOverlayAlphaFraction;
            if (!(this.displayDensity <= (float)0) && !(elevation <= (float)0)) {
                // Example: elevation 8 at density 2 gives 4, log1p(4) is about 1.609, times 4.5
                // plus 2 is about 9.24, so the fraction is about 0.092; results above 1 are capped
                // at 1.
                elevationOverlayAlphaFraction = Math.min(((float)Math.log1p((double)(elevation / this.displayDensity)) * 4.5F + 2.0F) / (float)100, 1.0F);
            } else {
                elevationOverlayAlphaFraction = 0.0F;
            }

            int alpha = Color.alpha(backgroundColor);
            backgroundColor = PainterFactory.blend(elevationOverlayAlphaFraction, ColorConverter.withAlpha(backgroundColor, 255), this.overlayColor);
            if (elevationOverlayAlphaFraction > (float)0 && this.accentColor != 0) {
                backgroundColor = ColorConverter.compositeColors(ColorConverter.withAlpha(this.accentColor, ELEVATION_DP_THRESHOLD), backgroundColor);
            }

            return ColorConverter.withAlpha(backgroundColor, alpha);
        } else {
            return backgroundColor;
        }
    }

}
