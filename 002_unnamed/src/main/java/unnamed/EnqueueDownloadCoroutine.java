/*
 * A suspend lambda that enqueues one download signature on a DownloadCache. The $state byte
 * selects a branch in create, invoke and invokeSuspend. Every branch does the same work, so the
 * byte only has to be carried into copies. invoke makes a fresh copy bound to the given completion
 * through create, then runs that copy's body once with Unit; the body finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnqueueDownloadCoroutine extends SuspendLambda implements Function2 {
   /**
    * Copied unchanged into every instance that create builds; any value above 2 takes the default
    * branch.
    */
   public final byte $state;
   public final DownloadCacheHolder holder;
   /**
    * Cast to String before it is passed to DownloadCache.enqueue, so any other type fails with a
    * ClassCastException when the body runs.
    */
   public final Object sign;

   public EnqueueDownloadCoroutine(DownloadCacheHolder holder, Object sign, Continuation continuation, byte state) {
      super(2, continuation);
      $state = state;
      this.holder = holder;
      this.sign = sign;
   }

   /**
    * Ignores value and builds a new instance with the same holder, sign and state, bound to
    * completion.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch($state){
         case 0:
            return (Continuation)(new EnqueueDownloadCoroutine(holder, sign, completion, (byte)0));
         case 1:
            return (Continuation)(new EnqueueDownloadCoroutine(holder, sign, completion, (byte)1));
         case 2:
            return (Continuation)(new EnqueueDownloadCoroutine(holder, sign, completion, (byte)2));
         default:
            return (Continuation)(new EnqueueDownloadCoroutine(holder, sign, completion, (byte)3));
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch($state){
         case 0: return ((EnqueueDownloadCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1: return ((EnqueueDownloadCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 2: return ((EnqueueDownloadCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         default: return ((EnqueueDownloadCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   /**
    * Runs synchronously. It rethrows a failed outcome, reads the cache from holder at that moment,
    * enqueues sign and returns Unit.
    */
   @Override
   public final Object invokeSuspend(Object outcome) {
      switch($state){
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in is thrown here, before the cache is read, so nothing is
            // enqueued.
            ResultUtils.throwIfFailure(outcome);
            DownloadCache cache = holder.cache;
            cache.enqueue((String)sign);
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwIfFailure(outcome);
            DownloadCache cache = this.holder.cache;
            String signature = (String)sign;
            cache.enqueue(signature);
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwIfFailure(outcome);
            DownloadCache cache = this.holder.cache;
            String signature = (String)sign;
            cache.enqueue(signature);
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwIfFailure(outcome);
            DownloadCache cache = this.holder.cache;
            String signature = (String)sign;
            cache.enqueue(signature);
            return Unit.INSTANCE;
         }
      }
   }
}
