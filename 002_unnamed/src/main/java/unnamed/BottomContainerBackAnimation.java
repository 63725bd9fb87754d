/*
 * Shrinks a view toward its bottom edge as back-gesture progress grows, and animates it back to
 * full size afterwards. applyBackProgress runs the progress through the inherited interpolator and
 * turns it into a scale loss capped by two dimension resources. It also rescales each direct child
 * vertically so that the child's content is not stretched. createRestoreAnimation returns the view
 * and its children to a scale of 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.android2.R;

public final class BottomContainerBackAnimation extends BackAnimationBase {
  public final float maxScaleXDistance;
  public final float maxScaleYDistance;

  public BottomContainerBackAnimation(View root) {
    super(root);

    Resources resources = root.getResources();
    // Both distances are in pixels; applyBackProgress divides them by the view size to get the
    // largest fraction of the view that can be lost.
    maxScaleXDistance =
        resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance =
        resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public final AnimatorSet createRestoreAnimation() {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        // Only the children's Y scale is reset, because applyBackProgress changes only the Y scale
        // of children.
        animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1f));
      }
    }
    animatorSet.setInterpolator(new BackInterpolator((byte) 1));
    return animatorSet;
  }

  public final void applyBackProgress(float progress) {
    float interpolatedProgress = interpolator.getInterpolation(progress);

    float viewWidth = view.getWidth();
    float viewHeight = view.getHeight();

    // Return early if the view is not yet laid out to avoid division by zero.
    if (viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    // Example: a 24px maximum on a 480px-wide view gives 0.05, so full progress scales X to 0.95.
    float progressXDistance = maxScaleXDistance / viewWidth;
    float progressYDistance = maxScaleYDistance / viewHeight;
    float scaleX =
        1 - MathUtils.lerp(/* start= */ 0, progressXDistance, interpolatedProgress);
    float scaleY =
        1 - MathUtils.lerp(/* start= */ 0, progressYDistance, interpolatedProgress);

    // A NaN scale is dropped, so the view keeps whatever scale it had before.
    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }

    view.setScaleX(scaleX);
    // With the pivot on the bottom edge, the lower edge stays in place and the view shrinks
    // upward.
    view.setPivotY(viewHeight);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // A pivot of minus the child's top is the parent's top edge in the child's coordinates.
        // The child scale of scaleX/scaleY cancels the parent's vertical scale, leaving a net
        // vertical scale of scaleX. For example, 0.95/0.98 is about 0.969.
        child.setPivotY(-child.getTop());
        // Maintain child's vertical position in relation to root.
        child.setScaleY(scaleY == 0 ? 1 : scaleX / scaleY);
      }
    }
  }
}
