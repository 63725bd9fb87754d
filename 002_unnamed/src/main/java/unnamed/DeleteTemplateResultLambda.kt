/*
 * A suspending action that deletes the given template by its id through the view model's fitness
 * session SDK, using CachePolicy.NETWORK_AND_CACHE.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

class DeleteTemplateResultLambda(
    private val viewModel: RoutinesViewModel,
    private val template: UacfFitnessSessionTemplate
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.fitnessSessionSdk.deleteTemplate(
            template.id,
            CachePolicy.NETWORK_AND_CACHE
        )
    }
}
