/*
 * Gives the angle in degrees of the line from the stored origin to the target's last point.
 */
package unnamed;

public final class AngleSegment extends MatrixHelper {
   public final MatrixPathLine target;
   public final float originX;
   public final float originY;

   public final float computeAngleDegrees() {
      MatrixPathLine line = this.target;
      // Uses atan of the slope, so results lie in -90..90; dy 1 and dx 1 give 45, and dx 0 gives
      // ±90 through float infinity.
      return (float)Math.toDegrees(Math.atan((line.lastY - this.originY) / (line.lastX - this.originX)));
   }

   public AngleSegment(MatrixPathLine target, float originX, float originY) {
      this.target = target;
      this.originX = originX;
      this.originY = originY;
   }
}
