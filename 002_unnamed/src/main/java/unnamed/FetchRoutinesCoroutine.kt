/*
 * Runs the routine fetch in the background through the view model and clears the loading flag. It
 * then publishes the fetched templates as Routine objects, or logs a failure that includes the
 * current user id and whether the fetch came from the network.
 */
package unnamed

import android.util.Log
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class FetchRoutinesCoroutine(
    private val viewModel: RoutinesViewModel,
    private val fromNetwork: Boolean,
) {

    suspend fun invokeSuspend(): Unit {
        var result = viewModel.executeInBackground(FetchSessionsLambda(fromNetwork, viewModel))
        // Loading is cleared right after the background call returns, before the result is
        // inspected, so it resets whatever the outcome.
        viewModel.setLoading(false)

        if (result is Result.Success) {
            val lv = viewModel.getRoutines()
            val resultList = result.value as List<UacfFitnessSessionTemplate>?
            val sessions: ArrayList<Routine>? = resultList?.map(::Routine)?.let { ArrayList(it) }
            lv.setValue(sessions)
        } else {
            // A result that is neither Success nor Error only clears loading and publishes
            // nothing.
            if (result is Result.Error) {
                val simpleName = RoutinesViewModel::class.java.simpleName
                val userProvider = viewModel.userProvider
                val errorMessage = "fetchRoutines failed. OwnerId = ${userProvider.getCurrentUserId()}, From Network = $fromNetwork"
                AwaitAllHelper.box(Log.e(simpleName, errorMessage))
            }
        }
    }
}
