package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Runs a web call and gives its outcome as an [ApiResult]: the body, else the error it gave or threw. */
interface CoroutineRunner2 {
    suspend fun <T> execute(call: suspend () -> Pair<T?, Throwable?>): ApiResult<T> =
        try {
            val (body, error) = call()
            if (body != null) ApiResult.Success(body) else ApiResult.Failure(error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
}
