/*
 * Runs one list fetch on a repository for whichever thread executes it, then reports the outcome
 * through the callback handler. On success the handler gets the list and a null error; on an
 * ActivityTypeException it gets a null list and the exception.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;

class EntityListRunnable implements Runnable {
    final ResourceRepository this$0;
    final EntityListRef ref;
    final FetchPolicy policy;
    final CallbackResourceHandler request;

    public EntityListRunnable(ResourceRepository repository, EntityListRef listRef, FetchPolicy policy, CallbackResourceHandler callbackResourceHandler) {
        this.this$0 = repository;
        this.ref = listRef;
        this.policy = policy;
        this.request = callbackResourceHandler;
    }

    @Override
    public final void run() {
        boolean skipCache;
        EntityList list;
        try {
            ResourceRepository repository = this.this$0;
            EntityListRef listRef = this.ref;
            FetchPolicy policy = this.policy;
            // skipCache is just the negation of allowsCache. Exceptions other than
            // ActivityTypeException are not caught and propagate out of run.
            if (!policy.allowsCache()) {
                skipCache = true;
            } else {
                skipCache = false;
            }
            list = repository.fetchList(listRef, policy, skipCache);
            this.request.onResult(list, null);
            return;
        } catch (ActivityTypeException e) {
            this.request.onResult(null, e);
            return;
        }
    }
}
