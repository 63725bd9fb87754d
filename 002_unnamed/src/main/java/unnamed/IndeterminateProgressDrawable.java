/*
 * Draws an indeterminate progress indicator as a track plus a list of moving segments held in
 * segmentStates, painted through indicatorDrawer. Each draw call lets the drawer adjust the canvas
 * for the show and hide animations, fills the track, then fills every segment in the current
 * indicator color. When the system animator duration scale is 0 and fallbackDrawable is set, both
 * drawing and visibility changes go to that static drawable instead. updateVisibility resets the
 * segments when nothing is running and starts their animation when the indicator becomes visible
 * with animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.util.ArrayList;

public final class IndeterminateProgressDrawable extends BaseProgressDrawable {
    /**
     * Draws the track and segments and supplies the intrinsic size; it must be set before draw or
     * a size query.
     */
    public IndicatorDrawer indicatorDrawer;
    public SegmentAnimator segmentStates;
    public StaticIndicatorDrawable fallbackDrawable;

    public IndeterminateProgressDrawable(Context context, IndicatorSpec indicatorSpec) {
        super(context, indicatorSpec);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Nothing is drawn for empty bounds, an invisible drawable, or an empty clip, because
        // getClipBounds returns false when the clip is empty.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(this.clipBounds)) {
            AnimatorScaleProvider scaleProvider = this.animatorScale;
            IndicatorSpec spec = this.spec;
            int i = 0;
            // with animations disabled the static drawable is shown instead
            if (scaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
                // Without a fallback drawable, drawing continues with the animated path even when
                // animations are off.
                Drawable drawable = this.fallbackDrawable;
                if (drawable != null) {
                    drawable.setBounds(getBounds());
                    this.fallbackDrawable.setTint(spec.indicatorColors[0]);
                    this.fallbackDrawable.draw(canvas);
                    return;
                }
            }
            // Paired with the restore at the end, so the transform applied by adjustCanvas does
            // not leak to later drawing on the same canvas.
            canvas.save();
            DrawingDelegate drawer = this.indicatorDrawer;
            Rect bounds = getBounds();
            float growFraction = getGrowFraction();
            ValueAnimator showAnimator = this.showAnimator;
            boolean showing = showAnimator != null && showAnimator.isRunning();
            ValueAnimator hideAnimator = this.hideAnimator;
            // Each animator counts as running only if it exists and isRunning is true.
            drawer.adjustCanvas(canvas, bounds, growFraction, showing, hideAnimator != null && hideAnimator.isRunning());
            int gapSize = spec.gapSize;
            int alpha = this.totalAlpha;
            boolean drawTrack = (spec instanceof IndicatorSpec) && spec.drawTrack;
            // A full track is one continuous fill from 0 to 1. It is used only when the track is
            // drawn, gapSize is 0, and isGapEnabled(false) is false.
            boolean fullTrack = drawTrack && gapSize == 0 && !spec.isGapEnabled(false);
            Paint paint = this.paint;
            if (fullTrack) {
                this.indicatorDrawer.fillTrack(canvas, paint, 0.0f, 1.0f, spec.trackColor, alpha, 0);
            } else if (drawTrack) {
                ActiveSegment firstSegment = (ActiveSegment) ((ArrayList) this.segmentStates.segments).get(0);
                ActiveSegment lastSegment = (ActiveSegment) StringFormatter.fromEnd(1, (ArrayList) this.segmentStates.segments);
                canvas.save();
                canvas.rotate(lastSegment.rotation);
                this.indicatorDrawer.fillTrack(canvas, paint, lastSegment.endFraction, firstSegment.startFraction + 1.0f, spec.trackColor, alpha, gapSize);
                canvas.restore();
            }
            // Each segment is recolored with currentIndicatorColor before it is filled. From the
            // second segment on, the track piece between the previous segment's end and this one's
            // start is filled when the track has gaps.
            for (; i < ((ArrayList) this.segmentStates.segments).size(); i++) {
                ActiveSegment segment = (ActiveSegment) ((ArrayList) this.segmentStates.segments).get(i);
                segment.color = currentIndicatorColor();
                this.indicatorDrawer.fillIndicator(canvas, paint, segment, this.totalAlpha);
                if (i > 0 && !fullTrack && drawTrack) {
                    ActiveSegment previousSegment = (ActiveSegment) ((ArrayList) this.segmentStates.segments).get(i - 1);
                    this.indicatorDrawer.fillTrack(canvas, paint, previousSegment.endFraction, segment.startFraction, spec.trackColor, alpha, gapSize);
                }
            }
            canvas.restore();
        }
    }

    /**
     * super.updateVisibility always runs first, so its result is the one returned unless the
     * fallback path takes over.
     */
    @Override
    public final boolean updateVisibility(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.updateVisibility(visible, restart, animate);
        // With animations off and a fallback present, the fallback's own setVisible result is
        // returned and the segment state is left untouched.
        if (this.animatorScale != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            StaticIndicatorDrawable fallback = this.fallbackDrawable;
            if (fallback != null) {
                return fallback.setVisible(visible, restart);
            }
        }
        // Segments are reset only when no animation is running, so a visible, running indicator
        // keeps its current positions.
        if (!isRunning()) {
            this.segmentStates.resetSegments();
        }
        if (visible && animate) {
            this.segmentStates.startAnimation();
        }
        return changed;
    }

    /**
     * Height and width both return the drawer's preferred size, so the intrinsic size is square.
     */
    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.indicatorDrawer.getPreferredSize();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.indicatorDrawer.getPreferredSize();
    }
}
