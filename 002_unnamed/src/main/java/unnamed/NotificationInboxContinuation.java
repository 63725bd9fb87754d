/*
 * Coroutine continuation that resumes NotificationInboxRepositoryImpl.fetchNotificationsInternal,
 * calling it again with false and with itself as the continuation.
 */
package unnamed;

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl;

public final class NotificationInboxContinuation extends ContinuationImpl {

    public final NotificationInboxRepositoryImpl repository;

    public int label;

    public Object result;

    public NotificationInboxContinuation(NotificationInboxRepositoryImpl notificationInboxRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = notificationInboxRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the repository call, which receives this
        // continuation and can read that flag.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.repository.fetchNotificationsInternal(false, this);
        // A COROUTINE_SUSPENDED result is passed up unchanged; any other value is wrapped in an
        // OutcomeValue.
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return new OutcomeValue(fetched);
    }
}
