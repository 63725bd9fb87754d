/*
 * Draws circular progress arcs, either as plain canvas arcs or as a wavy stroke cut from a cached
 * path, with optional rectangular end caps. updatePath builds a unit circle traced twice and
 * scales it to the radius; when the style is wavy it replaces the circle with a closed chain of
 * cubic waves, then leaves pathMeasure on the result. drawSegment is the shared renderer behind
 * drawWithSpec and drawRange: it normalizes start and sweep in turns, splits spans that wrap,
 * trims caps, and rebuilds the path only when its cached inputs differ. drawCap renders each cap
 * as a rounded rectangle aligned to the path tangent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;

public final class ArcDrawable extends CircularIndicatorDrawer {
  /**
   * Reused rectangle for drawArc, centered on the origin, so arcs are drawn around the canvas
   * origin.
   */
  public final RectF arcRect = new RectF();
  /**
   * Start and end cap positions, shared by every stroked draw and reset before they are placed.
   */
  public final Pair endCaps = new Pair(new PositionTangent(), new PositionTangent());
  /**
   * Length of one cap along the arc; divided by radius it gives the cap angle, and doubled it
   * gives the cap rectangle length.
   */
  public float arcLength;
  public float strokeWidth;
  public float radius;
  /**
   * Picks the inverted segment length and wavy setting; drawWithSpec sets it from params.visible
   * and drawRange clears it.
   */
  public boolean inverted;
  /**
   * Cache key: the segment-length setting the wavy path was last built with.
   */
  public int cachedSegments;
  public float cachedRadius;
  /**
   * Amplitude baked into the current path, compared with amplitudeFactor times growthFactor to
   * decide on a rebuild.
   */
  public float amplitude;
  public float amplitudeFactor;
  /**
   * Arc length of one wave segment, set by updatePath and used for control-point spacing and wave
   * phase.
   */
  public float segmentLength;
  /**
   * Below 1, spans crossing the wrap point are split in two; it also feeds both mapRange calls.
   */
  public float progress;

  public ArcDrawable(ArcStyle config) {
    super(config);
  }

  @Override
  public final void updatePath() {
    Path path = this.path;
    path.rewind();
    // Starts at angle zero; the circle is traced twice because drawSegment maps one turn to half
    // the measured length, so a span starting late in the first lap can run into the second
    // without wrapping.
    path.moveTo(1.0F, 0.0F);

    // Two full unit circles built from cubic Bezier quarter arcs.
    for (int i = 0; i < 2; ++i) {
      path.cubicTo(1.0F, 0.5522848F, 0.5522848F, 1.0F, 0.0F, 1.0F);
      path.cubicTo(-0.5522848F, 1.0F, -1.0F, 0.5522848F, -1.0F, 0.0F);
      path.cubicTo(-1.0F, -0.5522848F, -0.5522848F, -1.0F, 0.0F, -1.0F);
      path.cubicTo(0.5522848F, -1.0F, 1.0F, -0.5522848F, 1.0F, 0.0F);
    }

    Matrix matrix = this.matrix;
    matrix.reset();
    float radius = this.radius;
    // Scaling the unit path makes each lap 2πr long; e.g. radius 20 gives about 125.7 per lap,
    // 251.3 in all.
    matrix.setScale(radius, radius);
    path.transform(matrix);
    ArcStyle config = this.config;
    boolean wavy = config.isWavy(this.inverted);
    PathMeasure pathMeasure = this.pathMeasure;
    if (wavy) {
      pathMeasure.setPath(path, false);
      float waveAmplitude = this.amplitude;
      path.rewind();
      float length = pathMeasure.getLength();
      // Always even and at least 6; e.g. length 251.3 with setting 10 gives (int) 12.56 = 12,
      // times 2 = 24 segments of about 10.47 each.
      int segments = Math.max(3, (int) (length / (this.inverted ? config.invertedSegmentLength : config.segmentLength) / 2.0F)) * 2;
      this.segmentLength = length / segments;
      ArrayList<PositionTangent> positionTangents = new ArrayList<>();

      for (int segment = 0; segment < segments; ++segment) {
        PositionTangent start = new PositionTangent();
        float index = segment;
        // Each segment adds its start point on the circle and its midpoint, the midpoint passed
        // through offset with twice the amplitude, so the points alternate.
        pathMeasure.getPosTan(this.segmentLength * index, start.position, start.tangent);
        PositionTangent control = new PositionTangent();
        pathMeasure.getPosTan(this.segmentLength / 2.0F + index * this.segmentLength, control.position, control.tangent);
        positionTangents.add(start);
        control.offset(waveAmplitude * 2.0F);
        positionTangents.add(control);
      }

      // Repeats the first point so the last curve closes the loop.
      positionTangents.add(positionTangents.get(0));
      PositionTangent previous = positionTangents.get(0);
      path.moveTo(previous.position[0], previous.position[1]);

      for (int index = 1; index < positionTangents.size(); ++index) {
        PositionTangent end = positionTangents.get(index);
        // Control points lie on each point's tangent at 0.24 of a segment, ahead of the start and
        // behind the end, so neighbouring curves meet with matching directions.
        float controlScale = this.segmentLength / 2.0F * 0.48F;
        float[] startPosition = new float[2];
        float[] startTangent = new float[2];
        System.arraycopy(previous.position, 0, startPosition, 0, 2);
        System.arraycopy(previous.tangent, 0, startTangent, 0, 2);
        new Matrix();
        float[] endPosition = new float[2];
        float[] endTangent = new float[2];
        System.arraycopy(end.position, 0, endPosition, 0, 2);
        System.arraycopy(end.tangent, 0, endTangent, 0, 2);
        new Matrix();
        float startAngle = (float) Math.atan2(startTangent[1], startTangent[0]);
        startPosition[0] = (float) (Math.cos(startAngle) * controlScale + startPosition[0]);
        startPosition[1] = (float) (Math.sin(startAngle) * controlScale + startPosition[1]);
        float endAngle = (float) Math.atan2(endTangent[1], endTangent[0]);
        endPosition[0] = (float) (Math.cos(endAngle) * -controlScale + endPosition[0]);
        endPosition[1] = (float) (Math.sin(endAngle) * -controlScale + endPosition[1]);
        path.cubicTo(startPosition[0], startPosition[1], endPosition[0], endPosition[1], end.position[0], end.position[1]);
        previous = end;
      }
    }

    // Re-measures the final path, circle or wave, for the getSegment and getPosTan calls in
    // drawSegment.
    pathMeasure.setPath(path, false);
  }

  /**
   * start and end are in turns; an end below start wraps, e.g. start 0.9 and end 0.1 give a sweep
   * of 0.2. startCap and endCap are lengths trimmed from each end, growthFactor scales the wave
   * amplitude, rotation shifts the wave phase, and animate allows the wavy path.
   */
  public final void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int startCap, int endCap, float growthFactor, float rotation, boolean animate) {
    float sweepAngle;
    if (end >= start) {
      sweepAngle = end - start;
    } else {
      sweepAngle = end + 1.0F - start;
    }

    // Java % keeps the sign, so a negative start is shifted into [0, 1).
    float startFraction = start % 1.0F;
    if (startFraction < 0.0F) {
      startFraction += 1.0F;
    }

    if (this.progress < 1.0F) {
      float endFraction = startFraction + sweepAngle;
      if (endFraction > 1.0F) {
        // Split a segment crossing the wrap point into two parts.
        this.drawSegment(canvas, paint, startFraction, 1.0F, color, startCap, 0, growthFactor, rotation, animate);
        this.drawSegment(canvas, paint, 1.0F, endFraction, color, 0, endCap, growthFactor, rotation, animate);
        return;
      }
    }

    // Angle in degrees that one cap's arcLength covers on the circle.
    float capAngle = (float) Math.toDegrees(this.arcLength / this.radius);
    float overshoot = sweepAngle - 0.99F;
    if (overshoot >= 0.0F) {
      // Past a 0.99 sweep the span grows; at a full turn, overshoot 0.01 gives extra = capAngle /
      // 180 turns, which is 2 × capAngle degrees, the width of both caps.
      float extra = overshoot * capAngle / 180.0F / 0.01F;
      sweepAngle += extra;
      if (!animate) {
        // Without animation the growth is centered by moving the start back by half of it.
        startFraction -= extra / 2.0F;
      }
    }

    float startProgress = ComposeStateFactory.mapRange(1.0F - this.progress, 1.0F, startFraction);
    float endProgress = ComposeStateFactory.mapRange(0.0F, this.progress, sweepAngle);
    // Cap lengths become angles by dividing by radius; the start cap pushes the start forward and
    // both caps shorten the sweep.
    float startCapAngle = (float) Math.toDegrees(startCap / this.radius);
    float arcSweep = endProgress * 360.0F - startCapAngle - (float) Math.toDegrees(endCap / this.radius);
    float arcStart = startProgress * 360.0F + startCapAngle;
    // Nothing is drawn when the caps take up the whole span.
    if (arcSweep <= 0.0F) {
      return;
    }

    ArcStyle config = this.config;
    boolean wavy = config.isWavy(this.inverted) && animate && growthFactor > 0.0F;
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setStrokeWidth(this.strokeWidth);
    float endCapWidth = this.arcLength * 2.0F;
    float endCapSweep = capAngle * 2.0F;
    PathMeasure pathMeasure = this.pathMeasure;
    // Span shorter than two caps: one filled cap is drawn at its middle, scaled by the ratio, in
    // place of an arc.
    if (arcSweep < endCapSweep) {
      float scale = arcSweep / endCapSweep;
      float capCenter = capAngle * scale + arcStart;
      PositionTangent top = new PositionTangent();
      if (!wavy) {
        top.rotate(capCenter + 90.0F);
        top.offset(-this.radius);
      } else {
        // Half the length per turn, matching the doubled path.
        float distance = pathMeasure.getLength() * (capCenter / 360.0F) / 2.0F;
        float targetAmplitude = this.amplitudeFactor * growthFactor;
        float currentRadius = this.radius;
        // Rebuilds only when radius or amplitude changed since the last build.
        if (currentRadius != this.cachedRadius || targetAmplitude != this.amplitude) {
          this.amplitude = targetAmplitude;
          this.cachedRadius = currentRadius;
          this.updatePath();
        }

        pathMeasure.getPosTan(distance, top.position, top.tangent);
      }

      paint.setStyle(Paint.Style.FILL);
      this.drawCap(canvas, paint, top, endCapWidth, this.strokeWidth, scale);
      return;
    }

    paint.setStyle(Paint.Style.STROKE);
    // ROUND only with roundCaps and a fraction of exactly 0.5; the stroke then ends itself and the
    // rectangular caps are skipped below.
    paint.setStrokeCap(config.roundCaps && config.fraction == 0.5F ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    // The stroked part lies between the caps, starting one cap angle in and two cap angles
    // shorter.
    float arcStartAngle = arcStart + capAngle;
    float arcSweepAngle = arcSweep - endCapSweep;
    Pair arcCaps = this.endCaps;
    ((PositionTangent) arcCaps.first).reset();
    ((PositionTangent) arcCaps.second).reset();
    if (!wavy) {
      ((PositionTangent) arcCaps.first).rotate(arcStartAngle + 90.0F);
      ((PositionTangent) arcCaps.first).offset(-this.radius);
      ((PositionTangent) arcCaps.second).rotate(arcStartAngle + arcSweepAngle + 90.0F);
      ((PositionTangent) arcCaps.second).offset(-this.radius);
      float currentRadius = this.radius;
      float negativeRadius = -currentRadius;
      this.arcRect.set(negativeRadius, negativeRadius, currentRadius, currentRadius);
      canvas.drawArc(this.arcRect, arcStartAngle, arcSweepAngle, false, paint);
    } else {
      float startOffset = arcStartAngle / 360.0F;
      float sweepFraction = arcSweepAngle / 360.0F;
      float targetAmplitude = this.amplitudeFactor * growthFactor;
      int segmentSetting;
      if (this.inverted) {
        segmentSetting = config.invertedSegmentLength;
      } else {
        segmentSetting = config.segmentLength;
      }

      float currentRadius = this.radius;
      // The cache check also covers the segment setting, since inverted and normal styles read
      // different lengths.
      if (currentRadius != this.cachedRadius || targetAmplitude != this.amplitude || segmentSetting != this.cachedSegments) {
        this.amplitude = targetAmplitude;
        this.cachedSegments = segmentSetting;
        this.cachedRadius = currentRadius;
        this.updatePath();
      }

      Path innerPath = this.innerPath;
      innerPath.rewind();
      // Clamped to one turn so that, for a start below one turn, the cut ends within the doubled
      // path.
      float clampedSweep = ComposerSetters.clampFloat(sweepFraction, 0.0F, 1.0F);
      float bias;
      if (config.isWavy(this.inverted)) {
        // Phase is rotation divided by the number of wave segments per circumference; the cut
        // slides along the wave by that fraction of a turn and bias rotates it back, so the arc
        // stays put while the wave moves.
        float phase = rotation / (float) (this.radius * 6.283185307179586 / this.segmentLength);
        startOffset += phase;
        bias = 0.0F - phase * 360.0F;
      } else {
        bias = 0.0F;
      }

      float wrappedOffset = startOffset % 1.0F;
      // Turn fractions map to half the measured length, one lap of the doubled path.
      float segmentStart = pathMeasure.getLength() * wrappedOffset / 2.0F;
      float segmentEnd = pathMeasure.getLength() * (wrappedOffset + clampedSweep) / 2.0F;
      pathMeasure.getSegment(segmentStart, segmentEnd, innerPath, true);
      PositionTangent first = (PositionTangent) arcCaps.first;
      first.reset();
      pathMeasure.getPosTan(segmentStart, first.position, first.tangent);
      PositionTangent second = (PositionTangent) arcCaps.second;
      second.reset();
      pathMeasure.getPosTan(segmentEnd, second.position, second.tangent);
      Matrix matrix = this.matrix;
      matrix.reset();
      matrix.setRotate(bias);
      // Cap points get the same rotation as the cut path so they stay at its ends.
      first.rotate(bias);
      second.rotate(bias);
      innerPath.transform(matrix);
      canvas.drawPath(innerPath, paint);
    }

    if (config.roundCaps && config.fraction == 0.5F) {
      return;
    }

    // Rectangular caps are drawn only when they have length.
    if (this.arcLength > 0.0F) {
      paint.setStyle(Paint.Style.FILL);
      this.drawCap(canvas, paint, (PositionTangent) arcCaps.first, endCapWidth, this.strokeWidth, 1.0F);
      this.drawCap(canvas, paint, (PositionTangent) arcCaps.second, endCapWidth, this.strokeWidth, 1.0F);
    }
  }

  /**
   * Draws a rectangle length long and the smaller stroke width high, centered on the point and
   * turned to its tangent; the corner radius scales arcLength by the height ratio, capped at half
   * the length, e.g. arcLength 4, stroke 8, length 8 gives an 8×8 rect with radius 4, a circle.
   */
  public final void drawCap(Canvas canvas, Paint paint, PositionTangent position, float length, float strokeWidth, float factor) {
    float height = Math.min(strokeWidth, this.strokeWidth);
    float scaledRadius = this.arcLength * height / this.strokeWidth;
    float halfLength = length / 2.0F;
    float cornerRadius = Math.min(halfLength, scaledRadius);
    RectF rect = new RectF(-length / 2.0F, -height / 2.0F, halfLength, height / 2.0F);
    // save and restore keep the translate, rotate and scale from reaching later draws.
    canvas.save();
    canvas.translate(position.position[0], position.position[1]);
    canvas.rotate((float) Math.toDegrees(Math.atan2(position.tangent[1], position.tangent[0])));
    canvas.scale(factor, factor);
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    canvas.restore();
  }

  /**
   * Animated draw: rotates by params.elevation, sets inverted from params.visible, and passes
   * translateX and translateY as start and end, scale as growthFactor and rotation as phase, with
   * no caps trimmed.
   */
  public final void drawWithSpec(Canvas canvas, Paint paint, MotionParams params, int alpha) {
    int tint = PainterFactory.applyAlpha(params.tint, alpha);
    canvas.save();
    canvas.rotate(params.elevation);
    this.inverted = params.visible;
    this.drawSegment(canvas, paint, params.translateX, params.translateY, tint, 0, 0, params.scale, params.rotation, true);
    canvas.restore();
  }

  /**
   * Static draw with the same trim at both ends; growthFactor 0 keeps it on the plain arc and
   * animate false centers any overshoot growth.
   */
  public final void drawRange(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int cap) {
    int colorWithAlpha = PainterFactory.applyAlpha(color, alpha);
    this.inverted = false;
    this.drawSegment(canvas, paint, start, end, colorWithAlpha, cap, cap, 0.0F, 0.0F, false);
  }

  /**
   * Size plus padding on both sides; e.g. size 48 and padding 4 give 56.
   */
  public final int getIntrinsicSize() {
    ArcStyle config = this.config;
    int size = config.size;
    return config.padding * 2 + size;
  }
}
