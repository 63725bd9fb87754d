/*
 * Runs a fetch for the request, passing 0 when kind is 0 and 1 otherwise, and returns its result
 * unchanged, including error results.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FetchJob(
    val fetcher: ResultFetcher,
    val request: FetchRequest,
    val kind: Byte,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        if (kind.toInt() == 0) {
            val result = fetcher.fetch(request, 0)
            if (result is ErrorResult && fetcher.logger != null) {
                LogLevel.current
            }
            return result
        }
        return fetcher.fetch(request, 1)
    }
}
