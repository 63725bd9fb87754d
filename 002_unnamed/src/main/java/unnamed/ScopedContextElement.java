/*
 * Wraps a StateMachine as a single coroutine context element under one static key shared by all
 * instances, so it can be placed in a CoroutineContext and found again by that key. Lookup,
 * removal and combining are all handed to kotlin.coroutines.e.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopedContextElement implements CoroutineContext.Element {
   public static final AlignmentValues key = new AlignmentValues((byte)23);
   public final StateMachine value;

   public ScopedContextElement(StateMachine stateMachine) {
      // A null state machine throws NullPointerException before anything is stored.
      stateMachine.getClass();
      this.value = stateMachine;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // A lone element folds by applying the operation once, with this element as the second
      // argument.
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key requestedKey) {
      return kotlin.coroutines.e.a(this, requestedKey);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return key;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key requestedKey) {
      return kotlin.coroutines.e.b(this, requestedKey);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return kotlin.coroutines.e.c(this, context);
   }
}
