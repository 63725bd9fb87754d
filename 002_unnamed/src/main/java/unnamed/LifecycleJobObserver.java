/*
 * Ties a coroutine job to lifecycle events. On startEvent it launches block in scope with the
 * mutex and stores the job in jobRef. On cancelEvent it cancels and clears the stored job, and on
 * ON_DESTROY it resumes the continuation with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleJobObserver implements LifecycleEventObserver {

   public final LifecycleEvent startEvent;
   // Holds the job launched on the start event.
   public final FilterTheme jobRef;
   public final CoroutineScope scope;
   public final LifecycleEvent cancelEvent;
   public final Continuation3 continuation;
   public final Mutex2 mutex;
   public final Function2 block;

   public LifecycleJobObserver(LifecycleEvent startEvent, FilterTheme jobRef, CoroutineScope scope, LifecycleEvent cancelEvent, Continuation3 continuation, Mutex2 mutex, Function2 block) {
      this.startEvent = startEvent;
      this.jobRef = jobRef;
      this.scope = scope;
      this.cancelEvent = cancelEvent;
      this.continuation = continuation;
      this.mutex = mutex;
      this.block = block;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
      // startEvent is tested first, so if it equals cancelEvent, only the launch runs for that
      // event.
      if (event == this.startEvent) {
         Function2 block = this.block;
         Mutex2 mutex = this.mutex;
         this.jobRef.value = ComposeUtils.launch(this.scope, null, null, new CoroutineTask(mutex, block, null, (byte) 15), 3);
      } else {
         // The cancel check and the ON_DESTROY check are separate, so when cancelEvent is
         // ON_DESTROY, both the cancel and the resume run.
         if (event == this.cancelEvent) {
            SessionController job = (SessionController) this.jobRef.value;
            // Null when nothing was launched or the job was already cleared.
            if (job != null) {
               job.cancel(null);
            }

            // Cleared even when there was no job, so a later cancelEvent finds nothing to cancel.
            this.jobRef.value = null;
         }

         if (event == LifecycleEvent.ON_DESTROY) {
            OutcomeCompanion companion = OutcomeValue.Companion;
            this.continuation.resumeWith(Unit.a);
         }

      }
   }
}
