/*
 * Captures every argument of a top app bar render call and replays it each time it is invoked as a
 * two-argument Kotlin function with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper5 implements Function2 {

   public final ComposeShape shape;
   public final ComposeStyle style;
   public final Function2 onContent;
   public final Function2 onDismiss;
   public final Function3 onLayout;
   public final Modifier2 colors;
   public final int changedFlags;
   public final short defaultFlags;
   public final float elevation;


   public ComposeLambdaWrapper5(Function2 onContent, Modifier2 colors, Function2 onDismiss, Function3 onLayout, float elevation, ComposeShape shape, ComposeStyle style, int changedFlags, int defaultFlags) {
      this.onContent = onContent;
      this.colors = colors;
      this.onDismiss = onDismiss;
      this.onLayout = onLayout;
      this.elevation = elevation;
      this.shape = shape;
      this.style = style;
      // The default flags are narrowed to short, so bits above 16 are dropped; the changed
      // flags are kept in full for render.
      this.changedFlags = changedFlags;
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument is unboxed but its value is ignored; the flags passed on come from the
      // stored changedFlags.
      Composer composer = (Composer)composerArg;
      ((Integer) changedArg).intValue();
      // Setting the lowest bit before UiUtils.interleaveBits makes render get that bit on every
      // call, whatever was stored.
      int updatedFlags = UiUtils.interleaveBits(changedFlags | 1);
      TopAppBarComposables.render(this.onContent, this.colors, this.onDismiss, this.onLayout, this.elevation, this.shape, this.style, composer, updatedFlags, defaultFlags);
      // Kotlin's Function2 must return an object, so Unit stands in for no result.
      return Unit.INSTANCE;
   }
}
