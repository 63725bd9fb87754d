/*
 * Fetches a routine's session template on DefaultDispatcher and sends the result to the adapter's
 * presenter. Without a template id it does nothing. A missing template or any failure shows
 * content_not_found and is logged.
 */
package unnamed

import android.util.Log
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl

suspend fun viewRoutine(
    routineModel: RoutineModel,
    adapter: RoutineFeedDetailViewAdapter,
) {
    val templateId = routineModel.getRoutine().getTemplateId()
    // Do nothing if the templateId is absent
    if (templateId == null) {
        return
    }

    // The Throwable catch also takes the FetchException thrown below, so a null template shows the
    // same error as a failed fetch.
    try {
        val template: UacfFitnessSessionTemplate? =
            ComposeUtils.runWithContextSuspend(RoutineTemplateFetch(adapter, templateId, null), DefaultDispatcher) as UacfFitnessSessionTemplate?

        if (template == null) {
            throw FetchException("template not found")
        }

        (adapter.getPresenter() as RoutineFeedItemPresenterImpl).showTemplate(template)
    } catch (e: Throwable) {
        (adapter.getPresenter() as RoutineFeedItemPresenterImpl).showError(R.string.content_not_found)
        Log.e("RoutineFeedViewHolder", "error while fetching fitness session template", e)
    }
}
