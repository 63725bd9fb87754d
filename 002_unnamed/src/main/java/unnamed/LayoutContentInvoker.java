/*
 * Captures every argument of one SerializationErrors.layoutContent call so the call can be run
 * again later with a new Composer. invoke requires its second argument to be a non-null Integer
 * but ignores its value. It passes the captured values back unchanged, except the changed flags,
 * which get bit 1 set and then go through UiUtils.interleaveBits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContentInvoker implements Function2 {

   public final ComposeModifier modifier;
   public final Function2 header;
   public final Function2 footer;
   public final Function2 overlay;
   public final Function2 action;
   public final byte placement;
   public final long backgroundColor;
   public final long foregroundColor;
   public final ComposeShape shape;
   public final LayoutConfig config;
   public final int changed;
   public final short defaults;


   public LayoutContentInvoker(ComposeModifier modifier, Function2 header, Function2 footer, Function2 overlay, Function2 action, int placement, long backgroundColor, long foregroundColor, ComposeShape shape, LayoutConfig config, int changed, int defaults) {
      this.modifier = modifier;
      this.header = header;
      this.footer = footer;
      this.overlay = overlay;
      this.action = action;
      // The narrowing cast keeps only the low 8 bits; for example, 200 becomes -56.
      this.placement = (byte)placement;
      this.backgroundColor = backgroundColor;
      this.foregroundColor = foregroundColor;
      this.shape = shape;
      this.config = config;
      this.changed = changed;
      // The narrowing cast keeps only the low 16 bits, so values above 32767 wrap to negative.
      this.defaults = (short)defaults;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 1 is set on the stored flags before interleaveBits, whatever the stored value held.
      int updatedChanged = UiUtils.interleaveBits(this.changed | 1);
      SerializationErrors.layoutContent(this.modifier, this.header, this.footer, this.overlay, this.action, this.placement, this.backgroundColor, this.foregroundColor, this.shape, this.config, composer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
