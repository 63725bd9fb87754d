/*
 * Eases animation progress along a fifth-power curve: mode 0 eases in, and any other mode eases
 * out.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseQuintInterpolator implements Interpolator {
    public final byte mode;

    public EaseQuintInterpolator(byte b) {
        this.mode = b;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                return f * f * f * f * f;
            default:
                // For f = 0.5, f2 = -0.5, giving -0.03125 + 1 = 0.96875; the ends still map 0 to 0
                // and 1 to 1.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
