/*
 * Adapts an easing curve to Android's Interpolator by evaluating the curve at each input fraction
 * and narrowing the double result to float; the type byte is stored at construction.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final EasingCurve easing;
    public final byte type;

    @Override
    public final float getInterpolation(float input) {
        switch (this.type) {
            case 0:
                return (float) this.easing.evaluate(input);
            case 1:
                return (float) this.easing.evaluate(input);
            default:
                return (float) this.easing.evaluate(input);
        }
    }

    public InterpolatorAdapter(EasingCurve easing, byte b) {
        this.type = b;
        this.easing = easing;
    }
}
