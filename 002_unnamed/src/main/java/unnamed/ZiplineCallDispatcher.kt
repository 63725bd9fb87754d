/*
 * Receives encoded bridge calls, decodes them against the service's container, and routes each to
 * its target. Suspending calls run as coroutines. The reply is encoded immediately if the
 * coroutine has already finished, or else a pending dispatch is returned and completion is handled
 * by a callback. Plain calls are invoked reflectively. Any thrown exception is wrapped in
 * ResultFailure and encoded instead of propagating.
 */
package unnamed

import app.cash.zipline.internal.bridge.CallChannel

class ZiplineCallDispatcher(val service: Repository) : CallChannel {
  override fun call(request: String): String {
    val container = service.container
    val argBuffer = container.argBuffer
    // Cleared before decoding so that the buffer holds only this request's arguments.
    argBuffer.clear()
    val ye = lookup(container.repository.parameterContext, container.key, request) as DecodedCall
    val callSite = ye.callSite
    val function = ye.function
    val receiver = ye.receiver
    if (callSite != null) {
      container.callRecord = CallRecord(
        receiver, callSite.name,
        function,
        ye.args, request,
        argBuffer
      )

      val targetRepository = callSite.repository
      val callRecord = container.callRecord!!

      val onAsFunction = ye.listener
      // A listener marks the call as suspending.
      if (onAsFunction != null) {
        // Launch a coroutine by calling the declared function.
        val abstractO = function as AbstractOperator
        val targetContainer = targetRepository.container
        val result = executeAsync(targetRepository.scope, null, SuspendCallLambda(ye, abstractO, callSite, null, 12), 1)

        // Slow path: the operation is still running.
        if (result.isActive()) {
          val pending = PendingCall(result, ye)
          result.invokeOnCompletion(LambdaDispatch(pending, callSite, result, onAsFunction, callRecord, 1))
          // Returns at once while the coroutine runs. The completion callback delivers the outcome
          // later.
          return targetContainer.dispatch(abstractO, ExclusiveSelector(null, pending, 1)).context as String
        }

        // Fast path: the operation has already finished.
        val state = result.getState()
        // A FailedState with a cause becomes a ResultFailure. Otherwise the completed OutcomeValue
        // is unwrapped.
        if (state !is IncompleteState) {
          val failed = state as? FailedState
          val cause = failed?.cause
          val outcome: Any? = if (cause != null) {
            ResultFailure(cause)
          } else {
            (result.getCompleted() as OutcomeValue).value
          }
          val id = targetContainer.dispatch(abstractO, ExclusiveSelector(OutcomeValue(outcome), null, 2))
          val pair = id.context as String
          val primary = (id.selector as ExclusiveSelector).primary
          var storeHolder: StoreHolder? = null
          if (primary != null) {
            storeHolder = StoreHolder(primary.value, pair, id.list as List<*>)
          }
          storeHolder!!
          return pair
        }
        // Reached when the job is neither active nor in a completed state.
        throw IllegalStateException("This job has not completed yet")
      }

      val reflected = function as ReflectedFunction
      // A close call unregisters the receiver's channel before the function itself is invoked.
      if (reflected.signature == "fun close(): kotlin.Unit") {
        targetRepository.removeChannel(ye.receiver)
      }

      // Failures are encoded as results for the caller instead of crashing the dispatcher.
      val result: Any? = try {
        reflected.invoke(callSite.name, ye.args)
      } catch (e: Throwable) {
        ResultFailure(e)
      }

      val resultContainer = targetRepository.container
      val resultBuffer = resultContainer.resultBuffer
      resultBuffer.clear()
      val encoded = resultContainer.repository.parameterContext.encode(
        reflected.key,
        ExclusiveSelector(OutcomeValue(result), null, 2)
      )
      resultBuffer.toList()
      return encoded
    } else {
      throw IllegalStateException("no handler for $receiver")
    }
  }

  /**
   * Returns true only when a channel was registered under that name.
   */
  override fun disconnect(instanceName: String): Boolean {
    return service.removeChannel(instanceName) != null
  }
}
