/*
 * A suspend frame for a TypefaceLoader call. On resumption, invokeSuspend stores the result and
 * sets the high bit of stateFlags. It then calls loadWithTimeout again, passing itself as the
 * frame.
 */
package unnamed;

public final class CoroutineCaller extends SuspendFrame {
   public FontGroup collector;
   public Object result;
   public int stateFlags;
   public final TypefaceLoader owner;

   public CoroutineCaller(TypefaceLoader owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      result = this.owner.loadWithTimeout(null, this);
      return result;
   }
}
