/*
 * Holds the state of a suspended decode call on an AnimatedImageDecoder, including the pending
 * drawable, the caller and the last resumed result.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableContinuation extends ContinuationFrame {
   public AnimatedImageDecoder caller;
   public AnimatedImageDrawable drawable;
   public Object result;
   public int stateBits;
   public final AnimatedImageDecoder owner;

   public AnimatedDrawableContinuation(AnimatedImageDecoder owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of stateBits is set before decode is re-entered with this same frame.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.decode(null, this);
   }
}
