/*
 * Passes true downstream only when the incoming flag and enabled are both true and the fixed
 * selection is non-empty and not loading, saving or deleting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NonEmptySelectionFilter(
    val upstream: FlowCollector<Boolean>,
    val enabled: Boolean,
    val selection: RoutesListState
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(value as Boolean && enabled && !selection.isLoading && !selection.isSaving && !selection.isDeleting && !selection.selectedRoutes.isEmpty())
    }
}
