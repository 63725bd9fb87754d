/*
 * Runs one of two suspendable loads for a privacy center view model, chosen by the mode byte: mode
 * 0 fetches the available countries through the use case's repository and publishes them, and any
 * other mode builds a mapped, error-catching settings flow and collects it into a sink. invoke
 * builds a fresh task with the same model and mode, then starts it through invokeSuspend. When the
 * repository call or collect returns COROUTINE_SUSPENDED, the task returns that marker, and the
 * next invokeSuspend call takes the resumed branch. The started flag is the only state kept
 * between those calls.
 */
package unnamed

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl
import com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel

/**
 * Coroutine body for the privacy center: mode 0 loads the available countries,
 * any other mode collects the privacy settings.
 */
class PrivacyCenterLoadTask(
    @JvmField val model: PrivacyCenterMainViewModel,
    continuation: ContinuationHandle?,
    @JvmField val mode: Byte
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    // Set once the body has suspended and is waiting to be resumed.
    @JvmField
    var started: Boolean = false

    /**
     * Any mode other than 0 becomes 1, so the copy takes the same branch as this task; the passed
     * value is ignored.
     */
    override fun create(value: Any?, continuation: ContinuationHandle?): ContinuationHandle {
        val mode = this.mode
        val model = this.model
        return when (mode) {
            0.toByte() -> PrivacyCenterLoadTask(model, continuation, 0.toByte())
            else -> PrivacyCenterLoadTask(model, continuation, 1.toByte())
        }
    }

    /**
     * Both branches are identical; each call runs a new task from create, whose started flag
     * begins false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val scope = p1 as ScopeHandle?
        val continuation = p2 as ContinuationHandle?
        return when (mode) {
            0.toByte() -> (create(scope, continuation) as PrivacyCenterLoadTask).invokeSuspend(Unit)
            else -> (create(scope, continuation) as PrivacyCenterLoadTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (mode == 0.toByte()) {
            loadAvailableCountries(result)
        } else {
            loadPrivacySettings(result)
        }
    }

    private fun loadAvailableCountries(result: Any?): Any? {
        var value = result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val resumed = started
        var error: Exception? = null
        if (resumed) {
            if (!resumed) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Any exception from checking the resumed result is kept in error and only logged
            // below, never rethrown.
            try {
                ResultChecks.throwIfFailure(value)
            } catch (ex: Exception) {
                error = ex
            }
        } else {
            // This check sits outside the try, so a failure here reaches the caller instead of
            // being logged.
            ResultChecks.throwIfFailure(value)
            try {
                val vmLoadAvailableCountries: GetAvailableCountriesUseCase =
                    PrivacyCenterMainViewModel.getAvailableCountriesUseCase(model)
                // started is set before the repository call, so a resumption after suspension
                // takes the branch above.
                started = true
                value = (vmLoadAvailableCountries.repository as PrivacyRepositoryImpl).getAvailableCountries(this)
                if (value === suspended) {
                    return suspended
                }
            } catch (ex: Exception) {
                error = ex
            }
        }
        if (error == null) {
            try {
                // A null list fails at size; that exception is caught and logged, after
                // setAvailableCountries has already received null.
                val list = value as List<*>?
                PrivacyCenterMainViewModel.setAvailableCountries(model, list)
                PrivacyCenterMainViewModel.getLogger(model)
                    .debug(
                        "PrivacyCenterMainVM",
                        "loadAvailableCountries() - Loaded " + list!!.size + " countries (cached)"
                    )
                PrivacyCenterMainViewModel.updateState(model, CountriesStateUpdate(model, list))
            } catch (ex: Exception) {
                error = ex
            }
        }
        // A failed load is logged as a warning and the task still returns Unit, so it completes
        // normally.
        if (error != null) {
            PrivacyCenterMainViewModel.getLogger(model)
                .warn("PrivacyCenterMainVM", "loadAvailableCountries() - Failed to load countries", error)
        }
        return Unit
    }

    private fun loadPrivacySettings(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val resumed = started
        if (resumed) {
            if (!resumed) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Unlike the countries load, nothing here catches exceptions, so a failed result
            // propagates.
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            val repository = PrivacyCenterMainViewModel.getRepositoryHolder(model).repository as PrivacyRepositoryImpl
            repository.logger.debug("PrivacyRepository", "getPrivacySettings() called - delegating to dataSource")
            val settingsFlow = repository.dataSource.getPrivacySettings()
            val mappingStep = MappingStep(7.toByte(), null, model)
            val mappedFlow = MappedFlow(mappingStep, settingsFlow)
            val errorStep = ErrorStep(2.toByte(), null, model)
            // The chain is source flow, then mappingStep, then this catching wrapper with
            // errorStep; collecting the outermost flow drives all of it into sink.
            val catchingFlow = CatchingFlow(mappedFlow, errorStep, 0.toByte())
            val sink = FlowSink(17.toByte(), model)
            // Set before collect for the same reason as in the countries load.
            started = true
            if (catchingFlow.collect(sink, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
