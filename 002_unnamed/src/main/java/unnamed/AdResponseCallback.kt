/*
 * Turns the callback into a coroutine result: an ad response resumes the continuation as success,
 * an error as failure.
 */
package unnamed

class AdResponseCallback
internal constructor
(
    private val continuation: SafeContinuation<Any?>
)
: ErrorCallback3
{

    override fun onAdResponse(nd: FormatInput) {
        continuation.resumeWith(Result.success(nd));
    }

    override fun onError(gd: BidException) {
        continuation.resumeWith(Result.failure(gd));
    }

}
