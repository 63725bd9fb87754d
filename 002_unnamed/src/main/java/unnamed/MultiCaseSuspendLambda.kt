/*
 * Packs eighteen suspend bodies into one class; caseIndex picks the body, and receiver and
 * argument carry its captured values. Each body runs in two phases: on first entry it does its
 * setup, sets invoked, and starts one suspending call with this instance as the continuation; on
 * completion, whether direct or by a later resume, it checks the result and finishes. invoke
 * always goes through create, so each run gets a fresh instance with invoked false. The bodies
 * cover swipe anchor settling, floating toolbar sessions, message hosting, flow emission, database
 * and repository calls, and mapping chat repository results into effects.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.premium.data.api.SubscriptionReceiptService
import kotlin.Pair
import kotlin.Unit

/**
 * Suspend lambda whose body is selected by [caseIndex]; [receiver] and [argument] hold the
 * values captured for that body.
 */
class MultiCaseSuspendLambda(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Byte,
) : SuspendLambdaBase(1, completion), Function1<Any?, Any?> {

    /**
     * Per-instance phase flag: false until setup has run, then set to true just before the
     * suspending call starts. A later resume then skips setup and goes straight to the finishing
     * steps. Because create builds a new instance, a flag set by one run never leaks into the
     * next.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Builds a copy with the same receiver and argument and the given completion, keeping
     * caseIndex for 0 to 16. Any other byte, including a negative one, becomes 17; for example
     * caseIndex 20 yields a copy with 17. invokeSuspend sends every value outside 0 to 16 to its
     * final branch, so the copy runs the same body.
     */
    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        return when (caseIndex.toInt()) {
            0 -> MultiCaseSuspendLambda(receiver, argument, completion, 0)
            1 -> MultiCaseSuspendLambda(receiver, argument, completion, 1)
            2 -> MultiCaseSuspendLambda(receiver, argument, completion, 2)
            3 -> MultiCaseSuspendLambda(receiver, argument, completion, 3)
            4 -> MultiCaseSuspendLambda(receiver, argument, completion, 4)
            5 -> MultiCaseSuspendLambda(receiver, argument, completion, 5)
            6 -> MultiCaseSuspendLambda(receiver, argument, completion, 6)
            7 -> MultiCaseSuspendLambda(receiver, argument, completion, 7)
            8 -> MultiCaseSuspendLambda(receiver, argument, completion, 8)
            9 -> MultiCaseSuspendLambda(receiver, argument, completion, 9)
            10 -> MultiCaseSuspendLambda(receiver, argument, completion, 10)
            11 -> MultiCaseSuspendLambda(receiver, argument, completion, 11)
            12 -> MultiCaseSuspendLambda(receiver, argument, completion, 12)
            13 -> MultiCaseSuspendLambda(receiver, argument, completion, 13)
            14 -> MultiCaseSuspendLambda(receiver, argument, completion, 14)
            15 -> MultiCaseSuspendLambda(receiver, argument, completion, 15)
            16 -> MultiCaseSuspendLambda(receiver, argument, completion, 16)
            else -> MultiCaseSuspendLambda(receiver, argument, completion, 17)
        }
    }

    /**
     * The single argument is the completion continuation. A new instance is created so the invoked
     * flag starts clean, and the body is started with Unit as its first result.
     */
    override fun invoke(completion: Any?): Any? =
        (create(completion as CoroutineContinuation) as MultiCaseSuspendLambda).invokeSuspend(Unit)

    /**
     * Entered at most twice per instance: first with Unit from invoke, then again on resume with
     * the outcome of the call that suspended. ResultUtils.throwOnFailure rethrows when that
     * outcome is a failure, so a failed call ends the body at that point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Marker compared by identity against each suspending call's return value; returning it
        // tells the caller the coroutine will later resume through this instance.
        val suspended = CoroutineState.COROUTINE_SUSPENDED

        try {
            // Read once before dispatch; setup writes the field, but this local still decides
            // which phase runs on the current entry.
            val invoked = this.invoked
            when (caseIndex.toInt()) {
                0 -> {
                    // Case 0 settles a swipe anchor state. The first entry runs AnchorStateLambda
                    // and a DragSuspendLambda wrapping the argument function through
                    // runRestartable. Settling runs only after that completes.
                    val state = receiver as SwipeAnchorState
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val anchorsLambda = AnchorStateLambda(state, 1)
                        val localCont = DragSuspendLambda(argument as Function3<Any?, Any?, Any?, Any?>, state, null, 5)
                        this.invoked = true
                        val res = CoroutineHelpers.runRestartable(anchorsLambda, localCont, this)
                        if (res === suspended) return suspended
                    }
                    val anchors = state.anchors()
                    val offsetState = state.offsetState
                    // When closestAnchor returns null, such as when there is no usable anchor, no
                    // state is changed.
                    val initVal = anchors.closestAnchor(offsetState.floatValue())
                    if (initVal != null) {
                        val tgtVal = state.anchors().positionOf(initVal)
                        // Snaps only when the offset lies within half a unit of the anchor and
                        // confirmValueChange accepts it. Example: offset 99.7 against an anchor at
                        // 100 gives 0.3, so the value settles; offset 99.2 gives 0.8, so nothing
                        // changes.
                        if (Math.abs(offsetState.floatValue() - tgtVal) < 0.5f && (state.confirmValueChange.invoke(initVal) as Boolean)) {
                            // Both the settled value and the current value are set to the same
                            // anchor, so they agree after settling.
                            state.settledValueState.setValue(initVal)
                            state.currentValueState.setValue(initVal)
                        }
                    }
                    return Unit
                }
                1 -> {
                    // Case 1 shows a floating text toolbar for one session and tears it down when
                    // the session closes. sessionGuard and view are read before the phase check
                    // because the cleanup below needs them on both entries.
                    val controller = receiver as TextToolbarController
                    val guard = controller.sessionGuard
                    val view: View = controller.view
                    // Holds an error from the resumed result or from await so the cleanup runs
                    // before it is rethrown.
                    var failure: Throwable? = null
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val session = ToolbarSession()
                        val request = argument as ToolbarRequest
                        // The two ToolbarLambda instances, cases 0 and 1, are bound to the same
                        // controller and request.
                        var callback = ToolbarCallback(session, ToolbarLambda(controller, request, 0), ToolbarLambda(controller, request, 1), view)
                        val opts = controller.callbackTransformer
                        if (opts != null) {
                            // callbackTransformer may replace the callback; a null return keeps
                            // the original.
                            val adj = opts.invoke(callback) as ToolbarCallback?
                            if (adj != null) {
                                callback = adj
                            }
                        }
                        val curLooper = Looper.myLooper()
                        val h: Handler? = view.handler
                        // Compares the current thread's looper with the looper of the view's
                        // handler. When they differ the show is posted to the view. When both are
                        // null they count as equal and the action mode is started directly.
                        if (curLooper != h?.looper) {
                            // show from the view's own thread
                            // A runnable is created for each show and cached, so removeCallbacks
                            // below can cancel the same instance.
                            val runner = ToolbarRunnable(controller, callback, session, 0)
                            controller.showRunnable = runner
                            view.post(runner)
                        } else {
                            // When startActionMode returns null the body returns Unit at once: no
                            // await happens, and the guard release and cleanup below do not run.
                            val ac: ActionMode = view.startActionMode(FloatingActionModeCallback(callback), 1) ?: return Unit
                            controller.actionMode = ac
                        }
                        try {
                            this.invoked = true
                            // Suspends until the session's closed signal completes. An exception
                            // thrown here is stored in failure rather than propagated, so cleanup
                            // still happens.
                            val res = session.closed.await(this)
                            // Reduces to checking whether await returned the suspension marker.
                            if ((if (res !== suspended) Unit else res) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Cleanup is reached after a direct return from await, after a resume, or
                    // after a caught failure. It releases the guard first, then hides the toolbar
                    // on the view's thread using the same looper rule as the show step.
                    guard.release()
                    val curLooper = Looper.myLooper()
                    val h: Handler? = view.handler
                    if (curLooper != h?.looper) {
                        // The hide runnable is created once as ActionRunnable case 5 and cached on
                        // the controller, so repeated sessions post the same instance.
                        var runner = controller.hideRunnable
                        if (runner == null) {
                            runner = ActionRunnable(5, controller)
                            controller.hideRunnable = runner
                        }
                        view.post(runner)
                    } else {
                        val mode = controller.actionMode
                        if (mode != null) {
                            mode.finish()
                        }
                    }
                    // Cancels a show that was posted but has not run yet, for example when the
                    // session closed before the view's thread handled it.
                    val showRunnable = controller.showRunnable
                    if (showRunnable != null) {
                        view.removeCallbacks(showRunnable)
                    }
                    controller.actionMode = null
                    // Rethrown only after actionMode is cleared, so a failing session still leaves
                    // no toolbar state behind.
                    if (failure != null) throw failure
                    return Unit
                }
                // Case 2 passes the request to the executor with this as continuation and returns
                // its value unchanged: either the suspension marker or the final result. On
                // resume, the resumed result is returned after the failure check.
                2 -> {
                    var value: Any? = result
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(value)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val executor = receiver as RequestExecutor
                        val request = argument as ExecutionRequest
                        this.invoked = true
                        value = executor.execute(request, this)
                        if (value === suspended) value = suspended
                    }
                    return value
                }
                3 -> {
                    // Case 3 makes the request the host's current message and waits for the
                    // request's completion signal. The current message is reset to null whether
                    // the wait succeeds, fails, or setValue itself throws.
                    val request = argument as MessageRequest
                    val current = (receiver as MessageHostState).currentMessage
                    var failure: Throwable? = null
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (t: Throwable) {
                            failure = t
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        try {
                            current.setValue(request)
                            this.invoked = true
                            val res = request.completion.await(this)
                            if ((if (res !== suspended) Unit else res) === suspended) return suspended
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    // Clearing happens before any stored failure is rethrown, so a failed or
                    // cancelled message never stays displayed.
                    current.setValue(null)
                    if (failure != null) throw failure
                    return Unit
                }
                4 -> {
                    // Case 4 wraps the argument block in ConnectionBlockLambda case 0 and runs it
                    // through the database's useConnection with false as the first argument.
                    // Whatever that call returns, including the suspension marker, is returned as
                    // is.
                    var value: Any? = result
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(value)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val database = receiver as LocalDatabase
                        val block = argument as Function1<Any?, Any?>
                        val connectionBlock = ConnectionBlockLambda(database, null, block, 0)
                        this.invoked = true
                        value = database.`useConnection$room_runtime_release`(false, connectionBlock, this)
                        if (value === suspended) value = suspended
                    }
                    return value
                }
                5 -> {
                    // Case 5 emits the holder's value to the flow emitter and then clears the
                    // holder. The holder is read before the phase check so it can also be cleared
                    // after a resume.
                    val holder = argument as ValueHolder
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val emitter = receiver as FlowEmitter
                        val nullSymbol = FlowSymbols.NULL
                        val current = holder.value
                        val right = if (current === nullSymbol) null else current
                        this.invoked = true
                        if (emitter.emit(right, this) === suspended) return suspended
                    }
                    // Reset only after emit has finished, whether emit returned directly or
                    // resumed later.
                    holder.value = null
                    return Unit
                }
                6 -> {
                    // Case 6 runs RepositorySuspendLambda case 4, bound to the repository and the
                    // string argument, inside BackgroundContext.INSTANCE. Its result is returned
                    // unchanged.
                    val repository = receiver as NotificationInboxRepositoryImpl
                    var value: Any? = result
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(value)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val context = BackgroundContext.INSTANCE
                        val block = RepositorySuspendLambda(repository, argument as String, null, 4)
                        this.invoked = true
                        value = CoroutineRunner.runWithContext(block, context, this)
                        if (value === suspended) value = suspended
                    }
                    return value
                }
                7 -> {
                    // Case 7 records the binding's key on the collector before collecting, so the
                    // key is already set when BindingCollectorLambda case 9 receives the first
                    // element. It returns Unit once the flow finishes collecting.
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val collector = receiver as BindingCollector
                        val binding = argument as SourceBinding
                        collector.currentKey = binding.key
                        val flow = binding.flow
                        val flowCollector = BindingCollectorLambda(collector, binding, 9)
                        this.invoked = true
                        if (flow.collect(flowCollector, this) === suspended) return suspended
                    }
                    return Unit
                }
                8 -> {
                    // Case 8 submits the receipt request and returns the service's result paired
                    // with null as the second element.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val service = receiver as SubscriptionReceiptService
                        val request = argument as ReceiptRequest
                        this.invoked = true
                        value = service.submitReceipt(request, this)
                        if (value === suspended) return suspended
                    }
                    return Pair(value, null)
                }
                9 -> {
                    // Cases 9 to 17 all read the repository from the ChatActionProcessor receiver,
                    // call one repository method for the action in argument, and turn the outcome
                    // into a chat effect. Case 9 wraps the fetched item in a Payload and emits
                    // ItemFetchedEffect with false.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val repository = (receiver as ChatActionProcessor).repository
                        val id = (argument as FetchItemAction).id
                        this.invoked = true
                        value = repository.fetchItem(id, this)
                        if (value === suspended) return suspended
                    }
                    val payload = Payload(value)
                    return ItemFetchedEffect(payload, false)
                }
                10 -> {
                    // Case 10 loads a page using the action's page and forceReload values. The
                    // result must be a PageResult; any other type fails the cast.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val repository = (receiver as ChatActionProcessor).repository
                        val action = argument as PageRequestAction
                        val page = action.page
                        val forceReload = action.forceReload
                        this.invoked = true
                        value = repository.fetchPage(page, forceReload, this)
                        if (value === suspended) return suspended
                    }
                    val pageResult = value as PageResult
                    return PageLoadedEffect(Payload(pageResult))
                }
                11 -> {
                    // Case 11 wraps only the value field of the LookupResult, not the result
                    // object itself.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val repository = (receiver as ChatActionProcessor).repository
                        val query = (argument as LookupAction).query
                        this.invoked = true
                        value = repository.lookup(query, this)
                        if (value === suspended) return suspended
                    }
                    val lookupResult = value as LookupResult
                    return LookupCompletedEffect(Payload(lookupResult.value))
                }
                12 -> {
                    // Case 12 updates the item at the action's position with its text and wraps
                    // the OperationResult in UpdatedEffect.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val repository = (receiver as ChatActionProcessor).repository
                        val action = argument as UpdateAction
                        val position = action.position
                        val text = action.text
                        this.invoked = true
                        value = repository.update(position, text, this)
                        if (value === suspended) return suspended
                    }
                    val operationResult = value as OperationResult
                    return UpdatedEffect(Payload(operationResult))
                }
                13 -> {
                    // Case 13 refreshes by id and wraps the OperationResult in RefreshedEffect.
                    var value: Any? = result
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(value)
                    } else {
                        ResultUtils.throwOnFailure(value)
                        val repository = (receiver as ChatActionProcessor).repository
                        val id = (argument as RefreshAction).id
                        this.invoked = true
                        value = repository.refresh(id, this)
                        if (value === suspended) return suspended
                    }
                    val operationResult = value as OperationResult
                    return RefreshedEffect(Payload(operationResult))
                }
                14 -> {
                    // Case 14 ignores rename's return value and builds the effect from the
                    // action's newName. For that reason the action is cast before the phase check,
                    // so it is available on resume as well.
                    val action = argument as RenameAction
                    if (invoked) {
                        if (!invoked) {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val repository = (receiver as ChatActionProcessor).repository
                        val id = action.id
                        val newName = action.newName
                        this.invoked = true
                        if (repository.rename(id, newName, this) === suspended) return suspended
                    }
                    return RenamedEffect(Payload(action.newName))
                }
                15 -> {
                    // Cases 15, 16 and 17 produce no chat effect: the outcome starts as
                    // NoChatEffect.INSTANCE and is replaced only by the suspension marker. This
                    // case deletes by id; after a resume the outcome is still
                    // NoChatEffect.INSTANCE.
                    var outcome: Any? = NoChatEffect.INSTANCE
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            outcome = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val repository = (receiver as ChatActionProcessor).repository
                        val id = (argument as DeleteAction).id
                        this.invoked = true
                        if (repository.delete(id, this) === suspended) outcome = suspended
                    }
                    return outcome
                }
                16 -> {
                    // Case 16 submits the action's fields for its id and, like case 15, returns
                    // NoChatEffect.INSTANCE when the call completes.
                    var outcome: Any? = NoChatEffect.INSTANCE
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            outcome = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val repository = (receiver as ChatActionProcessor).repository
                        val action = argument as SubmitFieldsAction
                        val id = action.id
                        val fields = action.fields
                        this.invoked = true
                        if (repository.submitFields(id, fields, this) === suspended) outcome = suspended
                    }
                    return outcome
                }
                else -> {
                    // Every caseIndex above 16, or below 0, lands here: it shares by target and id
                    // and returns NoChatEffect.INSTANCE when finished.
                    var outcome: Any? = NoChatEffect.INSTANCE
                    if (invoked) {
                        if (invoked) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            outcome = null
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val repository = (receiver as ChatActionProcessor).repository
                        val action = argument as ShareAction
                        val target = action.target
                        val id = action.id
                        this.invoked = true
                        if (repository.share(target, id, this) === suspended) outcome = suspended
                    }
                    return outcome
                }
            }
        } catch (t: Throwable) {
            throw t
        }
    }
}
