/*
 * Runs one of two view-model tasks in a coroutine: kind 0 accepts all consents, and any other kind
 * streams privacy settings into the view model. Both read the view model's use cases directly and
 * report back through its state and effect methods.
 */
package unnamed

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel

class DataConsentsCoroutine(
    @JvmField val viewModel: DataConsentsViewModel,
    @JvmField val kind: Byte,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (kind.toInt()) {
            0 -> acceptAll()
            else -> collectPrivacySettings()
        }
    }

    private suspend fun acceptAll() {
        // State update 11 is applied before the use case runs, and update 12 is applied only when
        // the result carries an exception.
        viewModel.updateState(DispatchingFunction(11))
        val usecase = viewModel.acceptAllConsentsUseCase

        val result = usecase.acceptAll(viewModel.isPrivacyPolicyAccepted())

        if (result.isSuccess) {
            viewModel.dispatchTerminal(JoinFlow)
        }

        if (result.exceptionOrNull() != null) {
            viewModel.updateState(DispatchingFunction(12))
            viewModel.forwardEffect(NoEffect())
        }
    }

    private suspend fun collectPrivacySettings() {
        // The cast requires the concrete repository, and any other implementation throws
        // ClassCastException here.
        val repository = viewModel.privacySettingsUseCase.repository as PrivacyRepositoryImpl
        repository.logger.debug("PrivacyRepository", "getPrivacySettings() called - delegating to dataSource")
        val flow = repository.dataSource.getPrivacySettings()
        // The settings flow is wrapped with a start action, then with a combined handler, and the
        // view model's collector consumes it.
        val startedFlow = FlowWithAction(ViewModelSuspendBlock(1, null, viewModel), flow)
        val handledFlow = CombinedFlowOperator(startedFlow, DataConsentsFlowBlock(0, null, viewModel), 0)
        handledFlow.collect(ViewModelFlowCollector(8, viewModel))
    }
}
