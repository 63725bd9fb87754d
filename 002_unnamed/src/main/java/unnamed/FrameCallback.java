/*
 * Declares a callback that receives a float, a packed long and a paint.
 */
package unnamed;

public abstract class FrameCallback {
   public abstract void onFrame(float value, long packedValue, PaintHolder paint);
}
