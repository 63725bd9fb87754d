/*
 * Image downsample strategies selected by a mode byte. getScaleFactor gives the factor for fitting
 * a source size into a target size, and getSampleSize gives a sample size. OPTION_KEY registers
 * FIT_SCALE as the default under the Downsampler strategy key.
 */
package unnamed;

public final class DownsampleStrategyImpl {
   public static final DownsampleStrategyImpl AT_LEAST_SCALE = new DownsampleStrategyImpl((byte) 2);
   public static final DownsampleStrategyImpl AT_MOST_SCALE = new DownsampleStrategyImpl((byte) 0);
   public static final DownsampleStrategyImpl FIT_SCALE = new DownsampleStrategyImpl((byte) 1);
   public static final DownsampleStrategyImpl DEFAULT_SCALE = new DownsampleStrategyImpl((byte) 3);
   /**
    * Same instance as FIT_SCALE, mode 1.
    */
   public static final DownsampleStrategyImpl DEFAULT_STRATEGY = FIT_SCALE;
   public static final LoadOption OPTION_KEY;
   public static final boolean ENABLED = true;
   public final byte mode;

   public DownsampleStrategyImpl(byte mode) {
      this.mode = mode;
   }

   /**
    * Mode 0 returns 2 when its scale factor is exactly 1, and otherwise defers to AT_LEAST_SCALE.
    * With ENABLED true, every path returns 2.
    */
   public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      byte mode = this.mode;
      int rounding = 2;
      switch(mode) {
      case 0:
         if (this.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0F) {
            return rounding;
         }

         return AT_LEAST_SCALE.getSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      case 1:
         return rounding;
      case 2:
         if (ENABLED) {
            return rounding;
         }

         return 1;
      default:
         return rounding;
      }
   }

   /**
    * For a 400x200 source and a 100x100 target, mode 1 takes the larger ratio, max(0.25, 0.5) =
    * 0.5, and mode 2 the smaller, 0.25. Mode 0 caps mode 2's result at 1, so it never enlarges.
    * Any other mode returns 1.
    */
   public final float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
      byte mode = this.mode;
      float scale = 1.0F;
      switch(mode) {
      case 0:
         return Math.min(1.0F, AT_LEAST_SCALE.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
      case 1:
         return Math.max((float)targetWidth / sourceWidth, (float)targetHeight / sourceHeight);
      case 2:
         if (ENABLED) {
            scale = Math.min((float)targetWidth / sourceWidth, (float)targetHeight / sourceHeight);
         } else {
            // Takes the largest whole reduction, rounded down to a power of two. For example,
            // 400x200 into 100x100 gives max(2, 4) = 4, so the scale is 1/4. A source smaller than
            // the target gives 0 and keeps the scale at 1.
            int maxIntegerFactor = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
            if (maxIntegerFactor != 0) {
               scale = 1.0F / Integer.highestOneBit(maxIntegerFactor);
            }
         }

         return scale;
      default:
         return 1.0F;
      }
   }

   static {
      OPTION_KEY = LoadOption.of(DEFAULT_STRATEGY, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
   }
}
