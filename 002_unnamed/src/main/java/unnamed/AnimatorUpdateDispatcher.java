/*
 * Routes ValueAnimator frames to one of several targets, chosen by a kind byte fixed at
 * construction. The target is kept as a plain Object and cast inside the matching case, so kind
 * and target type must agree or the update throws ClassCastException. Kinds 0, 1 and 3 read the
 * animated value as a Float. Kind 2 ignores the argument and reads its own animator's fraction.
 * Kinds 4 through 8 and the default pass the whole animator to a static handler.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.timepicker.ClockHandView;
import com.velvadex.android.device.oobe.ShoeOobeGearCreationFragment;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeActivateFragment;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeNoShoeFoundFragment;
import com.velvadex.android.device.shoehome.attributeCards.lifestats.ShoeLifeStatsCardViewHolder;
import com.velvadex.android.device.shoehome.attributeCards.workout.ShoeWorkoutCardViewHolder;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Any value outside 0 to 8 falls into the default case, which casts the target to
     * ShoeWorkoutCardViewHolder.
     */
    public final byte kind;
    public final Object target;

    public AnimatorUpdateDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                ClockHandView clockHandView = (ClockHandView) this.target;
                clockHandView.c((Float) valueAnimator.getAnimatedValue(), true);
                return;
            }
            case 1: {
                RingView ringView = (RingView) this.target;
                ringView.progress = (Float) valueAnimator.getAnimatedValue();
                // Invalidates only dirtyRect, so the new progress is drawn on the next frame
                // without redrawing the whole view.
                ringView.invalidate(ringView.dirtyRect);
                return;
            }
            case 2: {
                FractionInterpolator fractionInterpolator = (FractionInterpolator) this.target;
                // Reads the fraction from the holder's own animator rather than the argument and
                // eases it through the interpolator. Readers of state.fraction therefore see the
                // interpolated value, not the linear one.
                fractionInterpolator.state.fraction = fractionInterpolator.interpolator.getInterpolation(fractionInterpolator.animator.getAnimatedFraction());
                return;
            }
            case 3: {
                // The cast is to AlphaTarget but the field is read through AlphaHolder, so the
                // target must be both.
                AlphaHolder alphaHolder = (AlphaTarget) this.target;
                float alpha = (Float) valueAnimator.getAnimatedValue();
                alphaHolder.view.setAlpha(alpha);
                return;
            }
            case 4:
                AnimationUtils2.onColorAnimationUpdate((View) this.target, valueAnimator);
                return;
            case 5:
                ShoeLifeStatsCardViewHolder.onRadarAnimationUpdate((ShoeLifeStatsCardViewHolder) this.target, valueAnimator);
                return;
            case 6:
                ShoeOobeActivateFragment.onRadarAnimationUpdate((ShoeOobeActivateFragment) this.target, valueAnimator);
                return;
            case 7:
                ShoeOobeGearCreationFragment.onRadarAnimationUpdate((ShoeOobeGearCreationFragment) this.target, valueAnimator);
                return;
            case 8:
                ShoeOobeNoShoeFoundFragment.onRingAnimationUpdate((ShoeOobeNoShoeFoundFragment) this.target, valueAnimator);
                return;
            default:
                ShoeWorkoutCardViewHolder.onRadarAnimationUpdate((ShoeWorkoutCardViewHolder) this.target, valueAnimator);
                return;
        }
    }
}
