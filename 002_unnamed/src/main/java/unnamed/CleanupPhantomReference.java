/*
 * Phantom reference to the error sink, registered on CleanupQueue.queue, that also holds a strong
 * reference to a repository.
 */
package unnamed;

import java.lang.ref.PhantomReference;

public final class CleanupPhantomReference extends PhantomReference {

    public final Repository target;

    public CleanupPhantomReference(Repository repository, String type, CloseHandler closeHandler, ErrorSink errorSink) {
        super(errorSink, CleanupQueue.queue);

        target = repository;
    }
}
