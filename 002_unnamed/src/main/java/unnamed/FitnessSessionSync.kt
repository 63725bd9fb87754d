/*
 * Runs the template sync through the view model's executeInBackground and logs the cause only when
 * the result is a Result2.Error.
 */
package unnamed

import android.util.Log

class FitnessSessionSync(private val viewModel: RoutinesViewModel) {

	suspend fun sync() {
		val result = viewModel.executeInBackground(SyncFitnessSessionTemplates(viewModel))
		(result as? Result2.Error)?.let {
			Log.e("RoutinesViewModel", "Encountered exception trying to sync fitness session templates: ", it.cause)
		}
	}

}
