/*
 * Continuation that runs a remote-config fetch once an installation ID task and an auth-token task
 * have completed, and returns a Task. A failed prerequisite becomes a failed Task that wraps its
 * exception. Otherwise the backend fetch is called directly inside then(). A status-0 result is
 * passed through two chained steps on the cache client's executor and then mapped to the final
 * result on the handler's executor.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class FetchContinuation implements Continuation {
    public final RemoteConfigFetchHandler fetchHandler;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;

    public FetchContinuation(RemoteConfigFetchHandler fetchHandler, Task installationIdTask, Task authTokenTask, Date fetchTime) {
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object then(Task task) {
        RemoteConfigFetchHandler handler = fetchHandler;
        Date fetchTime = this.fetchTime;
        Task installationsTask = installationIdTask;
        // The installation ID is checked before the token, so when both fail only the ID failure
        // is reported.
        if(!installationsTask.isSuccessful()) {
            return Tasks.forException(new ClientFetchException("Firebase Installations failed to get installation ID for fetch.", installationsTask.getException()));
        }
        Task authTask = authTokenTask;
        if(!authTask.isSuccessful()) {
            return Tasks.forException(new ClientFetchException("Firebase Installations failed to get installation auth token for fetch.", authTask.getException()));
        }
        String installationId = (String)installationsTask.getResult();
        String authToken = ((AuthTokenResult)authTask.getResult()).token;
        try {
            FetchResult result = handler.fetchFromBackend(installationId, fetchTime, authToken);
            // A non-zero status is returned as it is, without touching the cache.
            if(result.status != 0) {
                return Tasks.forResult(result);
            }
            ConfigCache settings = (ConfigCache)handler.cacheClient;
            FetchedConfig templateVersion = result.configs;
            ExecutorService executor = settings.executor;
            // Each onSuccessTask step runs only if the previous one succeeded; a failure at any
            // point skips the rest and fails the returned Task.
            return Tasks.call(executor, new CacheWriteCallable(settings, templateVersion, (byte)0))
                .onSuccessTask(executor, new CacheWriteTask(settings, templateVersion, (byte)7))
                .onSuccessTask((Executor)handler.executor, new ResultMapper((byte)15, result));
        }
        catch(RemoteFetchException fetchEx) {
            // Only RemoteFetchException is converted into a failed Task; any other exception
            // propagates out of then().
            return Tasks.forException(fetchEx);
        }
    }
}
