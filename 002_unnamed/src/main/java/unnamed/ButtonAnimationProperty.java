/*
 * Float property with two behaviours chosen by variant. Variant 0 reads and writes an
 * IndicatorDrawable's active indicator end as a level from 0 to 10000, and any other variant
 * passes straight through to MaterialButton.a and MaterialButton.b. When the wave effect is on,
 * writing a level also drives the drawable's wave amplitude. It builds one amplitude animator the
 * first time, then plays it forward or in reverse whenever the level moves into or out of the
 * middle band.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;
import com.milenex.android2.R;

public final class ButtonAnimationProperty extends FloatValueProperty {
   public final byte variant;

   public ButtonAnimationProperty(byte variant) {
      this.variant = variant;
   }

   @Override
   public final float get(Object target) {
      switch(this.variant) {
      case 0:
         // Scales the 0..1 fraction to a level, so 0.25 becomes 2500.
         return ((IndicatorDrawable)target).activeIndicator.endFraction * 10000.0F;
      default:
         return MaterialButton.a((MaterialButton)target);
      }
   }

   @Override
   public final void setValue(float value, Object target) {
      switch(this.variant) {
      case 0:
         IndicatorDrawable drawable = (IndicatorDrawable)target;
         // Inverse of get: level 5000 stores a fraction of 0.5, and the drawable is then redrawn.
         drawable.activeIndicator.endFraction = value / 10000.0F;
         drawable.invalidateSelf();
         // Truncates toward zero, so 999.9 counts as 999 and stays outside the band.
         int level = (int)value;
         if (drawable.spec.hasWaveEffect(true)) {
            Context context = drawable.context;
            // Built only on the first write with the wave effect on, and reused by later writes.
            // Its two interpolators are resolved from theme attributes, with LINEAR passed as the
            // default.
            if (drawable.amplitudeAnimator == null) {
               LinearInterpolator linear = Interpolators.LINEAR;
               drawable.standardInterpolator = LayoutSolver.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
               drawable.accelerateInterpolator = LayoutSolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
               ValueAnimator animator = new ValueAnimator();
               drawable.amplitudeAnimator = animator;
               animator.setDuration(500L);
               drawable.amplitudeAnimator.setFloatValues(0.0F, 1.0F);
               // A null interpolator makes ValueAnimator run linearly.
               drawable.amplitudeAnimator.setInterpolator(null);
               drawable.amplitudeAnimator.addUpdateListener(new AnimatorUpdateDispatcher((byte)2, drawable));
            }

            // full amplitude only while the level is between 10% and 90%
            float targetAmplitude;
            // Level 500 or 9500 gives 0, while 1000 and 9000 are inclusive and give 1.
            if ((float)level >= 1000.0F && (float)level <= 9000.0F) {
               targetAmplitude = 1.0F;
            } else {
               targetAmplitude = 0.0F;
            }

            float currentTarget = drawable.targetAmplitude;
            ValueAnimator animator = drawable.amplitudeAnimator;
            // Only a change of target restarts the animation. A running one is cancelled first;
            // then target 1 plays the animator forward with the standard interpolator, and target
            // 0 plays it in reverse with the accelerate one.
            if (targetAmplitude != currentTarget) {
               if (animator.isRunning()) {
                  drawable.amplitudeAnimator.cancel();
               }

               drawable.targetAmplitude = targetAmplitude;
               if (targetAmplitude == 1.0F) {
                  drawable.currentInterpolator = drawable.standardInterpolator;
                  drawable.amplitudeAnimator.start();
               } else {
                  drawable.currentInterpolator = drawable.accelerateInterpolator;
                  drawable.amplitudeAnimator.reverse();
               }
            } else if (!animator.isRunning()) {
               drawable.activeIndicator.amplitudeFraction = targetAmplitude;
               drawable.invalidateSelf();
            }
         }
         break;
      default:
         MaterialButton.b((MaterialButton)target, value);
      }

   }
}
