/*
 * Continuation that runs when the asynchronous user agent lookup finishes. A non-null result is
 * logged and stored as Branch's user agent string. Either way, the queue's user-agent wait lock is
 * released and the next queued item is processed.
 */
package unnamed;

import io.branch.referral.Branch;

import kotlin.coroutines.CoroutineContext;

public final class UserAgentCallback implements Continuation2 {
    @Override
    public final CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        if (obj != null) {
            DiffCalculator.log("onInitSessionCompleted resumeWith userAgent " + obj + " on thread " + Thread.currentThread().getName());
            Branch._userAgentString = (String) obj;
        }
        Branch.getInstance().requestQueue_.unlockProcessWait(WaitLock.USER_AGENT_STRING_LOCK);
        Branch.getInstance().requestQueue_.processNextQueueItem("getUserAgentAsync resumeWith");
    }
}
