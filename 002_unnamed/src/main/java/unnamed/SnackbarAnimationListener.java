/*
 * Applies each animation frame's value to the view held in the snackbar's i field, with the
 * construction byte choosing the property: 0 sets alpha, 1 sets both scale axes, and any other
 * value sets vertical translation. Types 0 and 1 need Float values and the rest need Integer
 * values, or the casts throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class SnackbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    // Selects which view property the animated value drives.
    public final byte type;
    public final com.google.android.material.snackbar.a bar;

    public SnackbarAnimationListener(com.google.android.material.snackbar.a snackbar, byte b) {
        this.type = b;
        this.bar = snackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.type;
        com.google.android.material.snackbar.a snackbar = this.bar;
        switch (b) {
            case 0:
                snackbar.i.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = snackbar.i;
                view.setScaleX(floatValue);
                // Applying one value to both axes keeps the scaling uniform; for example, 0.8
                // shrinks the view to 80 percent each way.
                view.setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                snackbar.i.setTranslationY((float) intValue);
                return;
            // Matches case 2; any type above 2 or below 0 ends here.
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                snackbar.i.setTranslationY((float) intValue2);
                return;
        }
    }
}
