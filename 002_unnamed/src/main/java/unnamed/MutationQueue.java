/*
 * Keeps at most one current Mutation in an atomic reference and replaces it without locking,
 * cancelling the job of the mutation it displaced.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
    public final AtomicReference currentMutation = new AtomicReference<>(null);
    public final Mutex2 mutationScope = StreamCopier.newMutex();

    public final void mutate(Mutation mutation) {
        while (true) {
            AtomicReference atomicReference = this.currentMutation;
            Mutation current = (Mutation) atomicReference.get();
            // A running mutation with a higher priority cannot be replaced.
            if (current != null && mutation.priority.compareTo(current.priority) < 0) throw new CancellationException("Current mutation had a higher priority");
            // The swap is retried while the reference still holds the same current. If another
            // thread changed it, the outer loop reads it again and repeats the priority check;
            // equal priorities replace each other.
            do {
                if (atomicReference.compareAndSet(current, mutation)) {
                    if (current != null) current.job.cancel(new TaggedCancellationException("Mutation interrupted", (byte) 0));
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }
}
