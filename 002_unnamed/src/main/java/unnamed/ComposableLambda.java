/*
 * Packs several four-argument function bodies into one class and picks one by the byte given at
 * construction. Cases 0 and 1 draw the loading_photo drawable through IconImage. Case 2 works out
 * change flags for its two function arguments and calls AuthValidator.render. Cases 3 to 7 only
 * null-check their arguments and may skip the group. Any other byte reaches the default, which
 * builds a ContextComponent from the four arguments.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposableLambda implements Function4 {
   /**
    * Chooses the branch taken in invoke and stays fixed for the life of the instance.
    */
   public final byte switchingField;

   public ComposableLambda(byte switchingField) {
      this.switchingField = switchingField;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      switch(this.switchingField) {
      case 0: {
         Scope receiver = (Scope)first;
         ErrorState1 state = (ErrorState1)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         // Calling getClass() throws NullPointerException on a null argument, so it works as a
         // non-null check before anything is drawn.
         receiver.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         // The second argument is false only when bit 128 of changed is set and bit 1 is clear.
         // For example, changed 128 gives 128 & 0x81 == 128, which is false, while 0 or 129 gives
         // true.
         if (composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            IconImage.draw(PainterFactory.fromResource(com.milenex.android2.R.drawable.loading_photo, composerImpl, 0), null, SizeModifiers.imageSize, null, null, 0.0F, null, composerImpl, 440, 120);
         } else {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 1: {
         Scope receiver = (Scope)first;
         ErrorState2 state = (ErrorState2)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         receiver.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            IconImage.draw(PainterFactory.fromResource(com.milenex.android2.R.drawable.loading_photo, composerImpl, 0), null, SizeModifiers.imageSize, null, null, 0.0F, null, composerImpl, 440, 120);
         } else {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 2: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         int flags;
         // When bits 2 and 4 of changed are both clear, the composer is asked whether data
         // changed: a change adds 4 and no change adds 2. Otherwise the caller's bits are kept.
         if ((changed & 6) == 0) {
            flags = (((PairAdapter)composer).changed(data) ? 4 : 2) | changed;
         } else {
            flags = changed;
         }

         // The same check is made for state in bits 16 and 32: a change adds 32 and no change adds
         // 16.
         if ((changed & 0x30) == 0) {
            flags |= ((PairAdapter)composer).changed(state) ? 32 : 16;
         }

         PairAdapter composerImpl = (PairAdapter)composer;
         // 0x93 covers bits 1, 2, 16 and 128, so the second argument is false only when both
         // inputs are marked unchanged (bits 2 and 16), bit 128 is set and bit 1 is clear. For
         // example, changed 128 with neither input changed gives flags 146, which is false.
         if (composerImpl.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // flags & 0x7e passes on bits 2 through 64 and drops bits 1 and 128.
            AuthValidator.render(data, state, null, composerImpl, flags & 0x7e);
         } else {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      // Cases 3 to 7 are the same: they draw nothing and call skipToGroupEnd only when
      // shouldExecute returns false.
      case 3: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (!composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 4: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (!composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 5: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (!composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 6: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (!composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 7: {
         Function1 data = (Function1)first;
         Function0 state = (Function0)second;
         Composer composer = (Composer)third;
         int changed = (Integer)fourth;
         data.getClass();
         state.getClass();
         PairAdapter composerImpl = (PairAdapter)composer;
         if (!composerImpl.shouldExecute(changed & 1, (changed & 0x81) != 128)) {
            composerImpl.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      // Reached for any switchingField outside 0 to 7. The casts throw ClassCastException if the
      // arguments are of other types.
      default: {
         CoroutineContext coroutineContext = (CoroutineContext)first;
         Context context = (Context)second;
         TextKind textKind = (TextKind)third;
         LocaleList2 localeList = (LocaleList2)fourth;
         return new ContextComponent(coroutineContext, context, textKind, localeList);
      }
      }
   }
}
