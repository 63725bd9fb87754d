/*
 * Saves the current routine as a template on the IO dispatcher, then shows a snackbar with a view
 * action on success, or an error message and log entry on failure.
 */
package unnamed

import android.util.Log
import com.google.android.material.snackbar.Snackbar
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRoutineTemplateAction(private val model: RoutineModel,
                                private val adapter: RoutineSegmentAdapter) {

    suspend fun invoke() {
        kotlin.runCatching {
            // Because runCatching is inline, this return leaves invoke entirely when the routine
            // has no activity id, with no snackbar and no error shown.
            val activity = model.routine.activityId ?: return
            val name = model.routineName

            val template = withContext(Dispatchers.IO) { saveTemplate(adapter, activity, name) }

            template?.let {
                Snackbar.make(adapter.view, StringIds.routine_saved_toast_title, Snackbar.LENGTH_LONG)
                        .setAction(StringIds.routine_saved_toast_view) {
                            adapter.onViewSavedRoutineClicked()
                        }.show()
            }

        }.onFailure {
            (adapter.presenter as RoutineFeedItemPresenterImpl).showError(StringIds.content_not_found)
            Log.e("RoutineFeedViewHolder", "error while saving fitness session template", it)
        }
    }
}
