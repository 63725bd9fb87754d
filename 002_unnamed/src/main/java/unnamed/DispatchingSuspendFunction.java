/*
 * Replayable composable callback that stores the arguments of one of two composable calls and
 * re-issues that call when invoked with a composer. The first constructor sets kind 0 and stores a
 * source and config for ViewHelper.ActivityFeedItemContainer. The second sets kind 1 and stores a
 * text and click callback for ActionButtonKt.PrimaryButton. Both share the target modifier, flag,
 * flags and mode fields. The value and callback fields are cast back to the types their
 * constructor stored, so kind must match how they were filled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingSuspendFunction implements Function2 {
   /**
    * Selects the branch in invoke: 0 for the first constructor and 1 for the second. Any value
    * other than 0 takes the button branch.
    */
   public final byte kind;
   public final Object value;
   public final KFunction callback;
   public final Modifier2 target;
   public final boolean flag;
   public final int flags;
   public final byte mode;

   public DispatchingSuspendFunction(Modifier2 target, ByteSource2 value, boolean flag, Config2 callback, int flags, int mode) {
      this.kind = 0;
      this.target = target;
      this.value = value;
      this.flag = flag;
      this.callback = callback;
      this.flags = flags;
      // Only the low 8 bits of mode are kept, so a mode of 256 is stored as 0.
      this.mode = (byte)mode;
   }

   public DispatchingSuspendFunction(String value, Function0 callback, Modifier2 target, boolean flag, int flags, int mode) {
      this.kind = 1;
      this.value = value;
      this.callback = callback;
      this.target = target;
      this.flag = flag;
      this.flags = flags;
      this.mode = (byte)mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      byte kind = this.kind;
      int flags = this.flags;
      KFunction callback = this.callback;
      Object value = this.value;
      Composer composer = (Composer)composerArg;
      switch(kind) {
      case 0:
         ByteSource2 source = (ByteSource2)value;
         Config2 config = (Config2)callback;
         // Bit 0 is forced on before the transform on every replay. For example, stored flags 0
         // and 1 both reach the composable as interleaveBits(1).
         flags = UiUtils.interleaveBits(flags | 1);
         ViewHelper.ActivityFeedItemContainer(this.target, source, this.flag, config, composer, flags, this.mode);
         break;
      default:
         String text = (String)value;
         Function0 onClick = (Function0)callback;
         flags = UiUtils.interleaveBits(flags | 1);
         ActionButtonKt.PrimaryButton(text, onClick, this.target, this.flag, composer, flags, this.mode);
      }

      // The second argument is ignored. The result is always Unit, whichever branch ran.
      return Unit.INSTANCE;
   }
}
