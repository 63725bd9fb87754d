/*
 * Runs one of two suspendable blocks, picked by kind, which is fixed by the constructor used. Kind
 * 0 opens a stream entry from a StreamSource and collects from the stream with a removal callback
 * and a fetch request. Kind 1 looks up a size for a string key, scales its width and height, and
 * reports and stores the new size if it changed and the state still matches. invoke builds a fresh
 * copy through create and runs invokeSuspend on it. The resumed flag lets invokeSuspend tell a
 * first entry from a resumption, so its setup steps run only once.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class SuspendTask2 : ContinuationLambda, Function2<Any?, Any?, Any?> {
   /**
    * False until invokeSuspend starts its work; when it is true on entry, the call is a resumption
    * and only the passed result is checked.
    */
   @JvmField
   var resumed: Boolean = false

   /**
    * 0 selects the stream block; every branch treats any other value as the size block.
    */
   @JvmField
   val kind: Byte

   /**
    * Kind 0: set by create from the first invoke argument and read as a StreamScope. Kind 1: the
    * SizeResolver.
    */
   @JvmField
   var source: Any? = null

   @JvmField
   val target: Any?

   @JvmField
   val scope: Long

   @JvmField
   val payload: Any?

   @JvmField
   val extra: Any?

   @JvmField
   val firstArg: Any?

   constructor(
      stream: StreamHandle,
      streamSource: StreamSource,
      key: StreamKey,
      scope: Long,
      job: Job,
      completion: CoroutineContinuation?
   ) : super(2, completion) {
      // source stays null here; create fills it from the argument before the copy runs.
      kind = 0
      target = stream
      payload = streamSource
      extra = key
      this.scope = scope
      firstArg = job
   }

   constructor(
      resolver: SizeResolver,
      key: String,
      scope: Long,
      previousSize: PackedSize,
      state: ImageSizeState,
      scaler: SizeScaler,
      completion: CoroutineContinuation?
   ) : super(2, completion) {
      kind = 1
      source = resolver
      target = key
      this.scope = scope
      payload = previousSize
      extra = state
      firstArg = scaler
   }

   /**
    * Copies the captured values into a new instance bound to completion, so each invoke runs on
    * fresh state with resumed false. Only kind 0 keeps value.
    */
   override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
      when (this.kind.toInt()) {
         0 -> {
            val task = SuspendTask2(
               this.target as StreamHandle,
               this.payload as StreamSource,
               this.extra as StreamKey,
               this.scope,
               this.firstArg as Job,
               completion)
            task.source = value
            return task
         }
         else -> {
            return SuspendTask2(
               this.source as SizeResolver,
               this.target as String,
               this.scope,
               this.payload as PackedSize,
               this.extra as ImageSizeState,
               this.firstArg as SizeScaler,
               completion)
         }
      }
   }

   /**
    * Both branches behave the same: the result is either the suspended marker or Unit.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return when (this.kind.toInt()) {
         0 -> (create(p1, p2 as CoroutineContinuation) as SuspendTask2).invokeSuspend(Unit)
         else -> (create(p1, p2 as CoroutineContinuation) as SuspendTask2).invokeSuspend(Unit)
      }
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = CoroutineState.COROUTINE_SUSPENDED
      when (this.kind.toInt()) {
         0 -> {
            val key = this.extra as StreamKey
            val streamSource = this.payload as StreamSource
            val stream = this.target as StreamHandle
            // On resumption after collect suspended, a failed result is rethrown; otherwise the
            // block ends with Unit.
            if (this.resumed) {
               ResultUtils.throwOnFailure(result)
            } else {
               ResultUtils.throwOnFailure(result)
               val streamScope = this.source as StreamScope
               // The entry is stored on the stream before collect, so the callback and request
               // built below work against it.
               stream.entry = streamSource.openEntry(key, this.scope)
               val job = this.firstArg as Job
               val callback = EntryRemoveCallback(streamSource, stream, job, streamScope)
               val request = SessionFetchRequest(streamSource, stream, key, 5.toByte())
               // Set before collect, so that resuming this continuation takes the first branch
               // instead of opening the entry again.
               this.resumed = true
               if (stream.collect(callback, request, this) === suspended) {
                  return suspended
               }
            }
            return Unit
         }
         else -> {
            val scaler = this.firstArg as SizeScaler
            val key = this.target as String
            val state = this.extra as ImageSizeState
            var outcome: Any? = result
            if (this.resumed) {
               ResultUtils.throwOnFailure(outcome)
            } else {
               ResultUtils.throwOnFailure(outcome)
               val resolver = this.source as SizeResolver
               this.resumed = true
               val requestedSize = this.scope
               // The lookup runs only for a non-empty key and a specified size; an empty key gives
               // null, and the block returns Unit with no state change.
               outcome = if (key.length != 0 && !PackedSize.isUnspecified(requestedSize)) {
                  val lookup = SizeLookupTask(requestedSize, null, resolver, key)
                  val context: CoroutineContext = resolver.context
                  // Runs the lookup in the resolver's context with this as the continuation and
                  // returns either the outcome or the suspended marker.
                  CoroutineLaunchers.runInContext(DispatchedBlock(resolver, lookup, null, 12.toByte()), context, this)
               } else {
                  null
               }
               if (outcome === suspended) {
                  return suspended
               }
            }
            // On resumption the lookup's outcome arrives as result, so both paths reach here with
            // a nullable PackedSize.
            val size = outcome as PackedSize?
            if (size != null) {
               // For example, 100 in the high half and 50 in the low half give width 100 and
               // height 50, each passed through scaler.scale before being packed again.
               val packed = size.packedValue
               // Width and height are packed into the high and low 32 bits
               val scaled = PackedSizes.of(scaler.scale((packed shr 32).toInt()), scaler.scale((packed and 0xffffffffL).toInt()))
               // The scaled size is published only if it differs from the previous size and the
               // state still has the same key and the same scaler instance.
               if (!PackedSize.isSameSize(scaled, this.payload as PackedSize) &&
                  state.currentState().request.key == key &&
                  scaler === state.scaler
               ) {
                  // onSizeChange receives the current request with the scaled size before
                  // requestedSize is updated.
                  state.onSizeChange.invoke(ImageSizeState.withSize(state.currentState().request, scaled))
                  state.requestedSize = PackedSize(scaled)
               }
            }
            return Unit
         }
      }
   }
}
