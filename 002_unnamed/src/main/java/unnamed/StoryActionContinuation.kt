/*
 * Runs one of two story actions as a suspendable block for the story detail view model. Kind 0
 * deletes a comment and then, unless the outcome is a failure, updates the story state and emits
 * an update event. Kind 1 reports the story. The started flag turns invokeSuspend into a two-step
 * state machine. The first call starts the repository or use-case call and returns the suspended
 * marker if that call suspends. The resumed call only checks the result.
 */
package unnamed

import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel

class StoryActionContinuation private constructor(
    val kind: Byte,
    val viewModel: StoryDetailViewModel,
    val story: StoryEvent,
    val state: StoryState,
    completion: Continuation2<*>?
) : SuspendLambdaBase(2, completion), Function2<ScopeContext, Continuation2<Unit>, Any?> {

    /**
     * The two constructors differ only in the order of state and story. This one gives kind 1 and
     * the other gives kind 0.
     */
    constructor(
        viewModel: StoryDetailViewModel,
        state: StoryState,
        story: StoryEvent,
        completion: Continuation2<*>?
    ) : this(1, viewModel, story, state, completion)

    constructor(
        viewModel: StoryDetailViewModel,
        story: StoryEvent,
        state: StoryState,
        completion: Continuation2<*>?
    ) : this(0, viewModel, story, state, completion)

    var started = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return StoryActionContinuation(this.kind, viewModel, story, state, completion)
    }

    override fun invoke(scope: ScopeContext, continuation: Continuation2<Unit>): Any? {
        // Each invoke runs on a fresh copy from create, so this instance's started flag is left
        // unchanged.
        val self = create(scope, continuation) as StoryActionContinuation
        return self.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val p: Any?
                if (started) {
                    ResultUtils.throwIfFailure(result)
                    p = (result as ResultBox).value
                } else {
                    ResultUtils.throwIfFailure(result)
                    val repository = StoryDetailViewModel.getCommentsRepository(viewModel)
                    val activityStory = story.activityStory
                    started = true
                    p = repository.deleteComment(activityStory, this)
                    if (p === suspended) {
                        return suspended
                    }
                }
                // p is either the value returned directly or the value unwrapped on resume. Only a
                // ResultFailure skips the update and the event.
                if (p !is ResultFailure) {
                    StoryDetailViewModel.updateState(viewModel, StoryUpdate(story, 1))
                    StoryDetailViewModel.emitEvent(viewModel, UpdateResult(state.model))
                }
                return Unit
            }
            else -> {
                if (started) {
                    ResultUtils.throwIfFailure(result)
                } else {
                    ResultUtils.throwIfFailure(result)
                    val useCase = StoryDetailViewModel.getReportStoryUseCase(viewModel)
                    val eventModel = FeedStoryModel.copy(state.model, null, story.activityStory, null, null, null, null, null, null, 32765)
                    val provider = StoryDetailViewModel.getReportSource(viewModel)
                    val mode = StoryDetailViewModel.getReportMode(viewModel)
                    started = true
                    // The report's returned value is checked only for suspension and is otherwise
                    // ignored.
                    if (useCase.report(eventModel, provider, mode, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
