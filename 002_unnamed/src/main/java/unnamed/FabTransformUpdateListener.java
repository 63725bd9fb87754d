/*
 * Animates a floating action button between two captured states: on every ValueAnimator frame it
 * reads the animated value and interpolates alpha, X and Y scale, and an image scale from start to
 * end values fixed at construction. The image scale is also written to the host, whose
 * updateImageMatrix fills the shared Matrix that is then applied to the button's image.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FabHost host;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startImageScale;
    public final float endImageScale;
    public final Matrix matrix;

    public FabTransformUpdateListener(FabHost host, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startImageScale, float endImageScale, Matrix matrix) {
        this.host = host;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startImageScale = startImageScale;
        this.endImageScale = endImageScale;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type makes this cast throw
        // ClassCastException.
        float fraction = (Float)animator.getAnimatedValue();
        FabHost host = this.host;
        FloatingActionButton fab = host.fab;
        // alpha completes within the first fifth of the animation
        fab.setAlpha(LerpUtils.lerpInRange(this.startAlpha, this.endAlpha, 0.0F, 0.2F, fraction));
        float start = this.startScaleX;
        // Both axes end at endScale but may start from different values.
        float end = this.endScale;
        fab.setScaleX(LerpUtils.lerp(start, end, fraction));
        fab.setScaleY(LerpUtils.lerp(this.startScaleY, end, fraction));
        start = this.startImageScale;
        end = this.endImageScale;
        host.imageScale = LerpUtils.lerp(start, end, fraction);
        float imageScale = LerpUtils.lerp(start, end, fraction);
        Matrix matrix = this.matrix;
        // The matrix is filled before setImageMatrix so the button gets this frame's scale; the
        // same Matrix instance is reused on every frame.
        host.updateImageMatrix(imageScale, matrix);
        fab.setImageMatrix(matrix);
    }
}
