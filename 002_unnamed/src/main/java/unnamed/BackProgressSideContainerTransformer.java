/*
 * Scales a side-anchored container view in step with a back-gesture progress value, stretching or
 * shrinking it horizontally and shrinking it vertically by at most fixed distances. The
 * constructor reads the three distances once from dimension resources. applyProgress runs progress
 * through the inherited interpolator, turns the distances into scale fractions of the view's
 * current size, pivots on the anchored edge and then counter-scales each direct child.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.android2.R;

public final class BackProgressSideContainerTransformer extends BackAnimationHelper {
    public final float growScaleXDistance;
    public final float maxScaleYDistance;
    public final float shrinkScaleXDistance;

    public BackProgressSideContainerTransformer(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applyProgress(float progress, int gravity, boolean leftEdge) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Masking with 3 tests for the LEFT pattern of the resolved absolute gravity, so a START
        // gravity counts as left only in a left-to-right layout.
        boolean gravityLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The view grows when the gesture edge matches the side the view is anchored to, and
        // shrinks otherwise.
        boolean growing = leftEdge == gravityLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        // An unmeasured view has no size to divide by, so nothing is changed until it has been
        // laid out.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Distances become fractions of the current size. For example, a 24px grow distance on a
        // 240px-wide view gives maxGrowX 0.1, so full progress scales X to 1.1.
        float maxShrinkX = this.shrinkScaleXDistance / width;
        float maxGrowX = this.growScaleXDistance / width;
        float maxShrinkY = this.maxScaleYDistance / height;
        // Pivoting on the anchored edge keeps that edge still while the opposite edge moves.
        view.setPivotX(gravityLeft ? 0.0f : width);
        float scaleXDelta = LerpUtils.lerp(0.0f, growing ? maxGrowX : -maxShrinkX, interpolation);
        float scaleX = 1.0f + scaleXDelta;
        float scaleY = 1.0f - LerpUtils.lerp(0.0f, maxShrinkY, interpolation);
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childAt = viewGroup.getChildAt(index);
                // For a left-anchored view the child pivot lands on the parent's right edge (width
                // minus left, in child coordinates), otherwise on the parent's left edge. The Y
                // pivot is always the parent's top.
                childAt.setPivotX(gravityLeft ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                // Children counter the parent's scale so their content keeps its proportions
                float childScaleX = growing ? 1.0f - scaleXDelta : 1.0f;
                // With scaleX 1.1, scaleY 0.95 and childScaleX 0.9, childScaleY is about 1.042. A
                // zero scaleY falls back to 1 instead of dividing.
                float childScaleY = scaleY != 0.0f ? (scaleX / scaleY) * childScaleX : 1.0f;
                if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
            }
        }
    }
}
