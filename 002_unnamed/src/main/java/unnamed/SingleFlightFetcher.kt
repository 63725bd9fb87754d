package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one request at a time. Callers that arrive while a request is pending wait on the
 * mutex and then run their own request. The pending request and its continuation are
 * published in [resultState] until the continuation is resumed.
 */
public class SingleFlightFetcher {

  /**
   * The lock is held for the whole wait, so later callers queue behind it in turn.
   */
  private val mutex = Mutex()

  public val resultState = mutableStateOf<TypedPair<FetchRequest, CancellableContinuation<FetchResult>>?>(null)

  public suspend fun fetchMessage(
    message: String,
    duration: RequestDuration = RequestDuration.Short,
  ): FetchResult = fetch(FetchRequest(message, duration))

  /**
   * Publishes [request] and suspends until its continuation is resumed. Only one request
   * is pending at a time; the published state is cleared when the call ends, also on failure.
   *
   * @return The result the continuation was resumed with
   */
  public suspend fun fetch(request: FetchRequest): FetchResult {
    // Using the mutex ensures only one request is pending at any time
    return mutex.withLock {
      try {
        // The continuation is published instead of resumed here; whoever reads resultState must
        // resume it, or this call stays suspended while holding the mutex.
        suspendCancellableCoroutine { continuation ->
          resultState.value = TypedPair(request, continuation)
        }
      } finally {
        // Runs on resume, on failure and on cancellation, so a stale request and continuation are
        // never left published.
        resultState.value = null
      }
    }
  }

}
