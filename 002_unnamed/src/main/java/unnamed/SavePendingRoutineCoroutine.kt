/*
 * Runs as a two-state machine: state 0 turns loading on and hands the save block to the background
 * dispatcher, and state 1 is where it resumes if that hand-off suspended. The routines are
 * refreshed afterwards on either path.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

// Suspending body that saves a pending routine template off the caller's dispatcher, then reloads the routines.
internal class SavePendingRoutineCoroutine(
    private val viewModel: RoutinesViewModel,
    private val pendingTemplate: UacfFitnessSessionTemplate,
    completion: ResumeHandle<*>?
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<*> {
        return SavePendingRoutineCoroutine(viewModel, pendingTemplate, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // invoke builds a fresh instance through create, so each start has its own label.
        return (create(scope as TaskScope, completion as ResumeHandle<*>) as SavePendingRoutineCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                viewModel.setLoading(true)
                val dispatcher = WorkDispatchers.background
                val block = SaveTemplateBlock(pendingTemplate, viewModel, null)
                // label is set before the call so a suspended save resumes in state 1 instead of
                // repeating the save.
                label = 1
                if (Launchers.runWith(block, dispatcher, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached both when the save finishes without suspending and after resumption; loading is
        // not switched off here.
        RoutinesViewModel.refreshRoutines(viewModel, false, 3)
        return Unit
    }
}
