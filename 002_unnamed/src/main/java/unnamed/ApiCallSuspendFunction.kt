/*
 * Runs a suspending API call and turns its outcome into a Result2. A returned value becomes
 * Success. An IOException becomes Loading, and the view model's onNetworkError runs in a separate
 * coroutine in its scope. Any other failure becomes an Error, which is handed to the view model's
 * logApiError before it is returned.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class ApiCallSuspendFunction<T>(
    private val apiCall: suspend () -> T,
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(): Result2<T> {
        return try {
            Result2.Success(apiCall())
        } catch (e: IOException) {
            // Network failures are reported asynchronously; the caller gets the loading state
            viewModel.viewModelScope.launch {
                viewModel.onNetworkError()
            }
            Result2.Loading
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // Error by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            Result2.Error(null, null, e).also(viewModel::logApiError)
        }
    }
}
