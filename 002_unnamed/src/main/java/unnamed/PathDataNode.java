/*
 * Path command node holding a command character and its float parameters. The copy constructor
 * gives the new node its own parameter array through IconResolver.copyOf, so later edits do not
 * affect the source. The static arcToBezier turns an elliptical arc into cubic curves on an
 * android Path. It maps the endpoints into a space where the ellipse is a unit circle, finds the
 * center there, and maps back to emit curves of at most a quarter of pi each.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
   public char type;
   public final float[] params;

   public PathDataNode(char type, float[] params) {
      this.type = type;
      this.params = params;
   }

   public PathDataNode(PathDataNode other) {
      this.type = other.type;
      float[] params = other.params;
      // Copies all parameters; params must be non-null here.
      this.params = IconResolver.copyOf(params, params.length);
   }

   public static void arcToBezier(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweepFlag) {
      double rotationRadians = Math.toRadians((double)rotation);
      double cosRotation = Math.cos(rotationRadians);
      double sinRotation = Math.sin(rotationRadians);
      double currentX = (double)startX;
      double currentY = (double)startY;
      double rx = (double)radiusX;
      // Start and end points mapped into the unrotated unit-circle space
      double startU = (currentY * sinRotation + currentX * cosRotation) / rx;
      double ry = (double)radiusY;
      double startV = (currentY * cosRotation + (double)(-startX) * sinRotation) / ry;
      double endYValue = (double)endY;
      double endU = (endYValue * sinRotation + endX * cosRotation) / rx;
      double endV = (endYValue * cosRotation + (double)(-endX) * sinRotation) / ry;
      double deltaU = startU - endU;
      double deltaV = startV - endV;
      double midU = (startU + endU) / 2.0D;
      double midV = (startV + endV) / 2.0D;
      double distanceSquared = deltaV * deltaV + deltaU * deltaU;
      // Identical endpoints define no arc: only a warning is logged and nothing is added to the
      // path.
      if(distanceSquared == 0.0D) {
         Log.w("PathParser", " Points are coincident");
      } else {
         // On a unit circle the center lies sqrt(1/d² - 1/4) chord lengths from the chord's
         // midpoint, where d² is the squared chord length. The value is negative when the chord is
         // longer than the diameter 2.
         double discriminant = 1.0D / distanceSquared - 0.25D;
         if(discriminant < 0.0D) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // The radii are scaled up so the chord becomes just under a diameter, and the
            // recursion then finds a real center. For example, distanceSquared 9 is a chord of 3,
            // which gives a factor of 3/1.99999, about 1.500008.
            float adjust = (float)(Math.sqrt(distanceSquared) / 1.99999D);
            arcToBezier(path, startX, startY, endX, endY, radiusX * adjust, adjust * radiusY, rotation, largeArc, sweepFlag);
         } else {
            double root = Math.sqrt(discriminant);
            double offsetU = root * deltaU;
            double offsetV = root * deltaV;
            double centerU;
            double centerV;
            // Two circles pass through both points. Equal arc flags pick the center on one side of
            // the chord, and unequal flags pick the center on the other side.
            if(largeArc == sweepFlag) {
               centerU = midU - offsetV;
               centerV = midV + offsetU;
            } else {
               centerU = midU + offsetV;
               centerV = midV - offsetU;
            }

            double startAngle = Math.atan2(startV - centerV, startU - centerU);
            double sweep = Math.atan2(endV - centerV, endU - centerU) - startAngle;
            // Adds or removes a full turn so the sweep's sign matches the requested direction. For
            // example, a raw sweep of -pi/2 with sweepFlag true becomes 3pi/2.
            if(sweepFlag != sweep >= 0.0D) {
               if(sweep > 0.0D) {
                  sweep -= 6.283185307179586D;
               } else {
                  sweep += 6.283185307179586D;
               }
            }

            double scaledCenterX = centerU * rx;
            double scaledCenterY = centerV * ry;
            // Scales the center back by the radii and rotates it into path coordinates.
            double centerX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
            double centerY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
            // Each segment spans at most pi/4. For example, a sweep of pi gives 4 segments and a
            // sweep of 0.1 gives 1.
            int segments = (int)Math.ceil(Math.abs(sweep * 4.0D / 3.141592653589793D));
            double cosTheta = Math.cos(rotationRadians);
            double sinTheta = Math.sin(rotationRadians);
            double cosStart = Math.cos(startAngle);
            double sinStart = Math.sin(startAngle);
            double negRx = -rx;
            double negRxCos = negRx * cosTheta;
            double rySin = ry * sinTheta;
            // Tangent, or derivative, of the rotated ellipse at the start angle. The first control
            // point is placed along it.
            double derivativeX = negRxCos * sinStart - rySin * cosStart;
            double negRxSin = negRx * sinTheta;
            double ryCos = ry * cosTheta;
            double anglePerSegment = sweep / (double)segments;
            double derivativeY = cosStart * ryCos + sinStart * negRxSin;

            for(int i = 0; i < segments; ++i) {
               double endAngle = startAngle + anglePerSegment;
               double sinEnd = Math.sin(endAngle);
               double cosEnd = Math.cos(endAngle);
               double nextX = rx * cosTheta * cosEnd + centerX - rySin * sinEnd;
               double nextY = ryCos * sinEnd + (rx * sinTheta * cosEnd + centerY);
               double nextDerivativeX = negRxCos * sinEnd - rySin * cosEnd;
               double nextDerivativeY = cosEnd * ryCos + sinEnd * negRxSin;
               double segmentAngle = endAngle - startAngle;
               double tanHalf = Math.tan(segmentAngle / 2.0D);
               double sinSegment = Math.sin(segmentAngle);
               // Distance of the control points along the tangents
               double alpha = (Math.sqrt(tanHalf * 3.0D * tanHalf + 4.0D) - 1.0D) * sinSegment / 3.0D;
               // A zero-length relative line, which does not move the current point before each
               // curve.
               path.rLineTo(0.0F, 0.0F);
               path.cubicTo((float)(derivativeX * alpha + currentX), (float)(derivativeY * alpha + currentY), (float)(nextX - alpha * nextDerivativeX), (float)(nextY - alpha * nextDerivativeY), (float)nextX, (float)nextY);
               // The end point and tangent of this segment become the start of the next one, so
               // consecutive curves join smoothly.
               currentY = nextY;
               startAngle = endAngle;
               derivativeY = nextDerivativeY;
               currentX = nextX;
               derivativeX = nextDerivativeX;
            }
         }
      }

   }
}
