/*
 * Composable render callback that stores the arguments of a selection list. When invoked with a
 * composer, it draws the list by calling SelectionComposables.selectionList with the stored items,
 * label, click and change callbacks and state. The kind byte is stored, but both of its branches
 * make the same call, so its value does not change what is drawn.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
   public final List items;
   public final String label;
   public final Function0 onClick;
   public final Function1 onChange;
   public final Modifier2 state;
   public final int flagsLow;
   public final int flagsHigh;
   public final byte kind;

   public RenderAction(List items, String label, Function0 onClick, Function1 onChange, Modifier2 state, int flagsLow, int flagsHigh, byte kind) {
      this.kind = kind;
      this.items = items;
      this.label = label;
      this.onClick = onClick;
      this.onChange = onChange;
      this.state = state;
      this.flagsLow = flagsLow;
      this.flagsHigh = flagsHigh;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // flagsLow has its lowest bit forced on before UiUtils.interleaveBits derives the
            // changed flags, while flagsHigh is passed through untouched.
            int changed = UiUtils.interleaveBits(this.flagsLow | 1);
            SelectionComposables.selectionList(this.items, this.label, this.onClick, this.onChange, this.state, composer, changed, this.flagsHigh);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = UiUtils.interleaveBits(this.flagsLow | 1);
            SelectionComposables.selectionList(this.items, this.label, this.onClick, this.onChange, this.state, composer, changed, this.flagsHigh);
            return Unit.INSTANCE;
         }
      }
   }
}
