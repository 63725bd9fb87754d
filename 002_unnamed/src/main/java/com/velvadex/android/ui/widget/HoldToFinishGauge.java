/*
 * Draws a ring gauge whose progress arc grows from the top of the circle as `angle` moves from 0
 * to 360 degrees. `startAnimation()` sweeps the angle up to 360 over the part of one second still
 * left. `cancelAnimation()` sweeps it back down to 0 over a time that grows with the current
 * angle. Each animation step sets `angle` through `CircleAngleAnimation`. The registered listener
 * then gets `onAnimationEnded(true)` after a full sweep, or `false` after a cancel. The class is
 * abstract, and subclasses can reach the two protected paints and stroke widths.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.FragmentTransactions;
import unnamed.HoldToFinishGaugeListener;

public abstract class HoldToFinishGauge extends AppCompatImageView {

    protected Paint paint;
    protected Paint backgroundPaint;

    protected float progressStrokeWidth;
    protected float backgroundStrokeWidth;

    private RectF rect;

    /**
     * Sweep of the progress arc in degrees. The animations move it between 0 and 360.
     */
    private float angle = 0;

    /**
     * Diameter of the ring in pixels. It stays 0 until a draw happens with a non-zero width, and
     * it is then computed once and kept.
     */
    private int gaugeSize = 0;

    private HoldToFinishGaugeListener holdToFinishGaugeListener;

    public HoldToFinishGauge(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Resources res = getResources();

        // Both strokes are 6dp converted to pixels, so 12px on a screen of density 2.
        progressStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics());
        backgroundStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, res.getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setColor(Color.parseColor("#dc001c"));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setColor(Color.parseColor("#30dc001c"));
    }

    public void setCallback(HoldToFinishGaugeListener callback) {
        this.holdToFinishGaugeListener = callback;
    }

    public void cancelAnimation() {
        Animation anim = new CircleAngleAnimation(this, 0);
        // Rounds the angle down to a whole percent of a turn and scales it to milliseconds. At 180
        // degrees this gives 18000/360 = 50, so 0.5 * 1000 = 500 ms; at 100 degrees it gives 27,
        // so 270 ms.
        anim.setDuration((int) ((int) (getAngle() * 100 / 360) / 100.0 * 1000));
        anim.setAnimationListener(new AnimationCanceledListener());
        startAnimation(anim);
    }

    public void resetAnimation() {
        // Changes only the field and does not redraw, so the next `startAnimation()` starts from
        // 0.
        angle = 0;
    }

    public void startAnimation() {
        Animation anim = new CircleAngleAnimation(this, 360);
        // Duration is the remainder of one second after the share already swept: at 100 degrees,
        // 1000 - 270 = 730 ms; from 0 it is the full 1000 ms.
        anim.setDuration((int) (1000 - (int) (getAngle() * 100 / 360) / 100.0 * 1000));
        anim.setAnimationListener(new AnimationFinishListener());
        startAnimation(anim);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the stroke lies outside the path, so a full stroke width is taken off each side. A
        // width of 200px with a 12px stroke gives a 176px ring spanning 12 to 188.
        if (gaugeSize == 0 && getWidth() != 0) {
            gaugeSize = (int) (getWidth() - progressStrokeWidth * 2);
        }

        // The bounds are built on the first draw and reused for every later one.
        if (rect == null) {
            rect = new RectF(progressStrokeWidth, progressStrokeWidth, progressStrokeWidth + gaugeSize, progressStrokeWidth + gaugeSize);
        }

        canvas.drawArc(rect, 0, 360, false, backgroundPaint);
        // In Android arc angles, 270 degrees is the top of the circle, and a positive sweep runs
        // clockwise.
        canvas.drawArc(rect, 270, angle, false, paint);
    }

    public class CircleAngleAnimation extends Animation {

        private HoldToFinishGauge holdToFinishGauge;
        private float oldAngle;
        private float newAngle;

        @SuppressWarnings("SameParameterValue")
        public CircleAngleAnimation(HoldToFinishGauge holdToFinishGauge, int newAngle) {
            // The start angle is read when the animation is built, so a start or cancel issued
            // mid-sweep carries on from wherever the gauge currently is.
            this.oldAngle = holdToFinishGauge.getAngle();
            this.newAngle = newAngle;
            this.holdToFinishGauge = holdToFinishGauge;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            float canvasAngle = FragmentTransactions.interpolate(newAngle, oldAngle, interpolatedTime, oldAngle);
            holdToFinishGauge.setAngle(canvasAngle);
            // Called after every step so the view is laid out again with the new angle.
            holdToFinishGauge.requestLayout();
        }
    }

    public class AnimationCanceledListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (holdToFinishGaugeListener != null) {
                holdToFinishGaugeListener.onAnimationEnded(false);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public class AnimationFinishListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (holdToFinishGaugeListener != null) {
                holdToFinishGaugeListener.onAnimationEnded(true);
            }
            // Runs after the listener is told, so the next `startAnimation()` begins from 0.
            resetAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
