/*
 * Builds a key-handling modifier inside composition from captured text-field objects. Two helper
 * objects are remembered once per call site, and an EditorCallbacks is rebuilt on every
 * invocation. The handler bound to its process method is recreated only when the composer reports
 * that the callbacks changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class KeyEventHandlerLambda implements Function3 {
   public final TextLayoutHolder focusOwner;
   public final TextFieldManager focusState;
   public final SelectionState focusRequester;
   public final boolean enabled;
   public final boolean consume;
   public final OffsetMapping interaction;
   public final UndoHistory shape;
   public final Function1 onEvent;
   public final int changedFlags;

   public KeyEventHandlerLambda(TextLayoutHolder focusOwner, TextFieldManager focusState, SelectionState focusRequester, boolean enabled, boolean consume, OffsetMapping interaction, UndoHistory shape, Function1 onEvent, int changedFlags) {
      this.focusOwner = focusOwner;
      this.focusState = focusState;
      this.focusRequester = focusRequester;
      this.enabled = enabled;
      this.consume = consume;
      this.interaction = interaction;
      this.shape = shape;
      this.onEvent = onEvent;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object modifier, Object composer, Object changed) {
      Modifier2 inputModifier = (Modifier2)modifier;
      Composer composer2 = (Composer)composer;
      ((Integer)changed).getClass();
      ComposerImpl composerImpl = (ComposerImpl)composer2;
      composerImpl.startReplaceableGroup(851809892);
      // Remembered slots are read in a fixed order: selection state, slot holder, change check,
      // then handler. Reordering or skipping one would make later compositions read the wrong
      // slot.
      Object remembered = composerImpl.rememberedValue();
      EmptySlot empty = ComposerDefaults.EMPTY;
      if (remembered == empty) {
         remembered = new TextPreparedSelectionState();
         composerImpl.updateRememberedValue(remembered);
      }

      TextPreparedSelectionState floatValue = (TextPreparedSelectionState)remembered;
      Object rememberedSlot = composerImpl.rememberedValue();
      if (rememberedSlot == empty) {
         rememberedSlot = new SlotHolder();
         composerImpl.updateRememberedValue(rememberedSlot);
      }

      SlotHolder slotHolder = (SlotHolder)rememberedSlot;
      // This object is rebuilt each time from the captured fields and the remembered state, so
      // composerImpl.changed decides whether the stored handler is still usable.
      EditorCallbacks callbacks = new EditorCallbacks(this.focusOwner, this.focusState, this.focusRequester, this.enabled, this.consume, floatValue, this.interaction, this.shape, slotHolder, this.onEvent, this.changedFlags);
      boolean changedCallbacks = composerImpl.changed(callbacks);
      Object rememberedHandler = composerImpl.rememberedValue();
      // The empty check covers the first composition, when no handler has been stored yet even if
      // the callbacks compare equal.
      if (changedCallbacks || rememberedHandler == empty) {
         MethodReferenceAdapter adapter = new MethodReferenceAdapter(1, callbacks, EditorCallbacks.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte)16);
         composerImpl.updateRememberedValue(adapter);
         rememberedHandler = adapter;
      }

      Modifier2 result = ComposeUtils.pointerModifier((Function1)((FunctionModifiers)rememberedHandler));
      // Closes the group opened by startReplaceableGroup; the two calls must pair on every path.
      composerImpl.endGroup(false);
      return result;
   }
}
