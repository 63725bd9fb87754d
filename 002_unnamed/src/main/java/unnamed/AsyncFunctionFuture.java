/*
 * Completes with the result of applying a function to another future's value. run is added as a
 * listener on inputFuture; once the input is done, run applies function and stores the outcome by
 * compare-and-set. Input failures become this future's exception, and a cancelled input's state is
 * copied over. afterDone clears both fields and, when this future ended cancelled, cancels the
 * input with the same interrupt flag.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class AsyncFunctionFuture extends AbstractResultFuture implements Runnable, TrustedResult {
   /**
    * Set by the creator before run; run reads it once and nulls it, so a second call of run does
    * nothing.
    */
   public ResultFuture inputFuture;
   public TaggedDelegate2 function;

   @Override
   public final void afterDone() {
      AbstractResultFuture localInputFuture = this.inputFuture;
      boolean interrupted = false;
      if (localInputFuture != null & this.value instanceof CancellationMarker) {
         Object currentValue = this.value;
         localInputFuture.cancel(currentValue instanceof CancellationMarker && ((CancellationMarker)currentValue).wasInterrupted ? true : interrupted);
      }

      this.inputFuture = null;
      this.function = null;
   }

   @Override
   public final String pendingToString() {
      String result;
      label27: {
         ResultFuture localInputFuture = this.inputFuture;
         TaggedDelegate2 localFunction = this.function;
         result = super.pendingToString();
         String prefix;
         if (localInputFuture != null) {
            prefix = "inputFuture=[" + localInputFuture + "], ";
         } else {
            prefix = "";
         }

         // With a function still present, the superclass string is discarded; input X and function
         // F give "inputFuture=[X], function=[F]".
         if (localFunction != null) {
            StringBuilder builder = new StringBuilder(prefix);
            builder.append("function=[");
            builder.append(localFunction);
            builder.append("]");
            result = builder.toString();
            break label27;
         }

         // Without a function, the input prefix is joined to the superclass text, or null is
         // returned when that text is null.
         if (result != null) {
            result = prefix.concat(result);
            break label27;
         }

         result = null;
      }

      return result;
   }

   @Override
   public final boolean isCancelled() {
      return this.value instanceof CancellationMarker;
   }

   @Override
   public final void run() {
      ResultFuture localInputFuture = this.inputFuture;
      TransformFunction localFunction = this.function;
      // Runs only if this future is not already cancelled and both fields are still set; clearing
      // inputFuture next makes later calls no-ops.
      if (!(this.value instanceof CancellationMarker | localInputFuture == null | localFunction == null)) {
         this.inputFuture = null;
         if (localInputFuture.value instanceof CancellationMarker) {
            // The input was cancelled, so this future takes over its state
            Object currentValue = this.value;
            if (currentValue == null) {
               // A done input has its value copied directly and listeners notified; otherwise a
               // ForwardingSetter is installed to copy it later.
               if (localInputFuture.isDone()) {
                  Object futureValue = AbstractResultFuture.getFutureValue(localInputFuture);
                  if (AbstractResultFuture.atomicHelper.casValue(this, null, futureValue)) {
                     AbstractResultFuture.complete(this, false);
                     return;
                  }
                  return;
               }

               ForwardingSetter setter = new ForwardingSetter(this, localInputFuture);
               if (AbstractResultFuture.atomicHelper.casValue(this, null, setter)) {
                  try {
                     localInputFuture.addListener(setter, InlineExecutor.INSTANCE);
                     return;
                  } catch (Throwable e) {
                     FailureMarker failure;
                     try {
                        failure = new FailureMarker(e);
                     } catch (Exception | Error fallbackError) {
                        failure = FailureMarker.FALLBACK_INSTANCE;
                     }

                     AbstractResultFuture.atomicHelper.casValue(this, setter, failure);
                     return;
                  }
               }

               currentValue = this.value;
            }

            if (currentValue instanceof CancellationMarker) {
               localInputFuture.cancel(((CancellationMarker)currentValue).wasInterrupted);
               return;
            }
         } else {
            Object sourceResult;
            try {
               if (false) {
                  throw (ExecutionException)null;
               }

               // The input must already be done; otherwise the IllegalStateException is caught
               // below and becomes this future's failure.
               if (!localInputFuture.isDone()) {
                  throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", localInputFuture));
               }

               sourceResult = FutureUtils.getDone(localInputFuture);
            } catch (CancellationException e) {
               cancel(false);
               return;
            } catch (ExecutionException e) {
               setException(e.getCause());
               return;
            } catch (Exception e) {
               setException(e);
               return;
            } catch (Error e) {
               setException(e);
               return;
            }

            Object transformed;
            try {
               transformed = localFunction.apply(sourceResult);
            } catch (Throwable e) {
               // The interrupt flag is restored for an InterruptedException, and function is
               // cleared in finally even if setException throws.
               try {
                  if (e instanceof InterruptedException) {
                     Thread.currentThread().interrupt();
                  }

                  setException(e);
               } finally {
                  this.function = null;
               }

               return;
            }

            this.function = null;
            // A null result is stored as NULL_RESULT because a null value is the unset state the
            // compare-and-set expects; if the set fails, another outcome such as a cancellation
            // already won.
            Object newValue = transformed == null ? AbstractResultFuture.NULL_RESULT : transformed;
            if (AbstractResultFuture.atomicHelper.casValue(this, null, newValue)) {
               AbstractResultFuture.complete(this, false);
            }
         }
      }
   }
}
