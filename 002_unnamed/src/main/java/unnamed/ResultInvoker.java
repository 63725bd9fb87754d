/*
 * Deferred call that replays IconComposable.Icon with the captured request, tag, modifier,
 * duration and kind when it is invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultInvoker implements Function2 {
   public final byte kind;
   public final PainterResource request;
   public final String tag;
   public final Modifier2 modifier;
   public final long duration;
   public final int flags;

   public ResultInvoker(PainterResource request, String tag, Modifier2 modifier, long duration, int flags, int kind) {
      this.request = request;
      this.tag = tag;
      this.modifier = modifier;
      this.duration = duration;
      this.flags = flags;
      this.kind = (byte)kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      e02 composer = (e02)composerArg;
      // getClass throws NullPointerException for a null change value, and the unboxed number
      // itself is unused.
      changedArg.getClass();
      ((Integer)changedArg).intValue();
      // The flags are forced odd before UiUtils.interleaveBits, so 2 enters as 3.
      int updatedFlags = UiUtils.interleaveBits(this.flags | 1);
      IconComposable.Icon(this.request, this.tag, this.modifier, this.duration, composer, updatedFlags, this.kind);
      return Unit.INSTANCE;
   }
}
