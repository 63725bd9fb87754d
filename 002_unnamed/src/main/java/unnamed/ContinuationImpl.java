/*
 * Continuation base that carries a coroutine context and wraps itself for dispatch on demand.
 * intercepted builds and caches a DispatchedWrapper when the context has an interceptor.
 * releaseIntercepted later tears that wrapper down, releasing any reusable continuation it holds
 * and leaving a completion marker in the cache.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import sun.misc.Unsafe;

public abstract class ContinuationImpl extends BaseContinuation {
   private transient Continuation2<Object> intercepted;
   private final CoroutineContext _context;

   public ContinuationImpl(Continuation2 continuation, CoroutineContext context) {
      super(continuation);
      this._context = context;
   }

   public ContinuationImpl(Continuation2 continuation) {
      // Takes the context of the given continuation; with a null continuation the context is null
      // and getContext then throws.
      this(continuation, continuation != null ? continuation.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      context.getClass();
      return context;
   }

   /**
    * The interceptor found in the context must be a CoroutineDispatcher or the cast fails; without
    * one, the continuation is its own intercepted form. The result is cached, so later calls
    * return the same object, including CompletedContinuation.INSTANCE once released.
    */
   public final Continuation2<Object> intercepted() {
      Continuation2<Object> current = this.intercepted;
      if(current == null) {
         ContinuationInterceptor interceptor = (ContinuationInterceptor)this.getContext().get(ContinuationInterceptor.Key);
         Continuation2 result;
         if(interceptor != null) {
            CoroutineDispatcher dispatcher = (CoroutineDispatcher)interceptor;
            result = new DispatchedWrapper(dispatcher, this);
         } else {
            result = this;
         }

         this.intercepted = result;
         return result;
      }

      return current;
   }

   @Override
   public void releaseIntercepted() {
      Continuation2<Object> current = this.intercepted;
      // There is nothing to release when this was never intercepted or when no wrapper was made.
      if(current != null && current != this) {
         CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
         // A wrapper exists only if an interceptor was found, so a missing interceptor here
         // throws.
         element.getClass();
         ((CoroutineDispatcher)(ContinuationInterceptor)element).getClass();
         DispatchedWrapper dispatched = (DispatchedWrapper)current;

         Unsafe unsafe;
         long offset;
         // wait until the reusable continuation is no longer claimed
         do {
            // Spins with volatile reads; another thread holding the claim must finish before the
            // slot can be inspected.
            unsafe = UnsafeAccess.UNSAFE;
            offset = DispatchedWrapper.REUSABLE_OFFSET;
         } while(unsafe.getObjectVolatile(dispatched, offset) == AppHelpers.reusableClaimedMarker);

         Object state = unsafe.getObjectVolatile(dispatched, offset);
         Continuation3 claimed;
         if(state instanceof Continuation3) {
            claimed = (Continuation3)state;
         } else {
            claimed = null;
         }

         if(claimed != null) {
            claimed.release();
         }
      }

      // Marks the continuation as released even when nothing was wrapped, so intercepted will not
      // build a new wrapper afterwards.
      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
