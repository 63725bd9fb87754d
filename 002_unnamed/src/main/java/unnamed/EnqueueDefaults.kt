/*
 * Bridges calls that omit the flag argument to TaskEnqueuer: each helper reads bit 2 of mask to
 * decide whether flag takes its default of false, then forwards to the matching queue method. A
 * non-null marker goes to Errors.throwUnsupported instead.
 */
package unnamed

/**
 * Static entry points that fill in the default value of the `flag` argument
 * before forwarding to [TaskEnqueuer].
 */
abstract class EnqueueDefaults {

  companion object {
    @JvmStatic
    fun `enqueue$default`(queue: TaskEnqueuer, request: EnqueueRequest, flag: Boolean, mask: Int, marker: Any?) {
      if (marker == null) {
        // Example: mask 2 gives (2 and 2) != 0, so flag becomes false whatever was passed; mask 0
        // keeps the caller's flag.
        queue.enqueue(request, if ((mask and 2) != 0) false else flag)
        return
      }
      Errors.throwUnsupported("Super calls with default arguments not supported in this target, function: enqueue")
    }

    @JvmStatic
    fun `enqueueAndWait$default`(
      queue: TaskEnqueuer,
      request: EnqueueRequest,
      flag: Boolean,
      continuation: CoroutineContinuation,
      mask: Int,
      marker: Any?
    ): Any? {
      if (marker == null) {
        return queue.enqueueAndWait(request, if ((mask and 2) != 0) false else flag, continuation)
      }
      Errors.throwUnsupported("Super calls with default arguments not supported in this target, function: enqueueAndWait")
      // Reached only if throwUnsupported returns normally.
      return null
    }
  }
}
