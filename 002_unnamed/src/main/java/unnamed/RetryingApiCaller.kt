/*
 * Runs an API call and retries it while the session holds a valid parsed JWT. A 401 goes into the
 * retry loop, and a 403 goes into re-authentication handling. Retries pause on a Mutex-guarded
 * wait for a new token, so concurrent callers share one wait. retryCount and succeeded are
 * instance state that executeWithRetry resets on each call, so overlapping calls on one instance
 * share these counters.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

class RetryingApiCaller(
    private val api: ConversationCoordinator,
    private val sessionManager: RealtimeSocket,
    private val retryPolicy: RestRetryPolicy,
) {

    private var retryCount: Int = 0
    private val semaphore: Mutex = Mutex()
    /**
     * Parses the session's serialized JWT; only the first parsed entry is checked.
     */
    private val cache = JwtParser(5)
    private var succeeded = false
    suspend fun executeWithRetry(block: suspend () -> EventResult): EventResult {
        retryCount = 0
        succeeded = false
        try {
            val authCache = api.api.getSession().jwt?.let { cache.parseSerialized(it).firstOrNull() }

            // retryCount was just reset, so this check passes whenever maxAttempts is above zero.
            if(authCache != null && AuthValidator.isValid(authCache) && retryCount < retryPolicy.maxAttempts) {

                return retryLoop(MissingAuthException(), block)
            }
            return block()

        } catch (_http: HttpException) {
            return when (val code = _http.code()) {
                401 -> retryLoop(_http, block)
                403 -> handleForbidden(_http)
                else -> throw _http;
            };
        }
    }

    private suspend fun handleForbidden(_http: HttpException): EventResult {
        // When authenticated, returns a failure result; otherwise it refreshes the api, socket and
        // token, and asks to re-authenticate if a jwt is present.
        if (api.api.isAuthenticated()) {
           return _http.toErrorResult()
        } else{
            api.api.refresh(true);
            sessionManager.resync();
            api.store.refreshToken();
            api.api.getSession().jwt?.let {
                return ReAuthenticateUser(it);
            }
            return  _http.toErrorResult();
        }
    }


    /**
     * Returns only when the token is gone or invalid, or retryCount reaches maxAttempts. A caller
     * that finds the lock held waits for its release and rechecks instead of starting another
     * wait.
     */
    private suspend fun retryWithBackoff(request: RequestBuilder?, error: Exception?) {
        while (true) {
            val authCache = api.api.getSession().jwt?.let { cache.parseSerialized(it).firstOrNull() }
            if (authCache == null || !AuthValidator.isValid(authCache) || retryCount >= retryPolicy.maxAttempts) {
                return
            }
            if(!semaphore.isLocked) {
                semaphore.withLock {
                    try {
                        val delay = retryPolicy.unit.toMillis(retryPolicy.delay)
                        val newJwt = withTimeout(delay) { api.store.waitForRetry(request, error) }
                        api.storeJwt(newJwt)
                        // Each wait counts as an attempt.
                        retryCount++
                    } catch (_error: Exception) {
                        // Cancellation propagates; any other failure still counts as an attempt.
                        if (_error is CancellationException) throw _error
                        retryCount++
                    }
                }
            } else {
                // Another caller holds the lock; wait until it is released, then check again
                semaphore.withLock { }
            }
        }
    }

    private suspend fun retryLoop(error: Exception, block: suspend () -> EventResult): EventResult {
        var result: EventResult? = null
        // With maxAttempts 3 and a token that stays valid, retryWithBackoff waits three times, and
        // block then runs once. A failure is rethrown, and with maxAttempts 0 the error result is
        // returned.
        while (retryCount < retryPolicy.maxAttempts && !succeeded) {
            retryWithBackoff(null, error)
            try {
                result = block()
                succeeded = true;
            } catch (_error: Exception) {
                if (_error is CancellationException) throw _error
                if (retryCount >= retryPolicy.maxAttempts) {
                    throw _error;
                }
            }
        }
        if (!succeeded) {
            return error.toErrorResult()
        }
        return result!!;
    }


    /**
     * Resyncs the socket and refreshes the token as side effects, then wraps a null receiver as
     * success and anything else as failure.
     */
    private suspend fun Exception?.toErrorResult() : EventResult{
        sessionManager.resync();
        api.store.refreshToken();

        val ae : SuccessOrFailure = if(this == null) SuccessResult(Unit) else FailureResult(this)
        return WrappedResult(ae);
    }
}
