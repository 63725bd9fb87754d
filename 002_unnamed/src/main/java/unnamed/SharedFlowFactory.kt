/*
 * A holder of shared default objects and two entry points: one builds a FlowImpl from its
 * arguments, and the other reads a frame time through a PagerState.
 */
package unnamed

public object SharedFlowFactory {
   @JvmField
   public val DEFAULT_POLICY: ClickHandlerStub = ClickHandlerStub(14.toByte())
   @JvmField
   public val NO_OP_LISTENER: NoOpListener = NoOpListener()
   @JvmField
   public val EMPTY_SCOPE: EmptyScope = EmptyScope()
   @JvmField
   public val DEFAULT_TIMEOUT: DefaultTimeout = DefaultTimeout(1.toByte())

   @JvmStatic
   public fun createFlow(replay: ScrollTarget, onBufferOverflow: DragOrientation, extraBufferCapacity: Boolean, connectServiceCacheDir: Boolean, initialValue: InteractionTracker): HorizontalLazyListItemPosition {
      // Passes the arguments to FlowImpl unchanged and in the same order.
      return FlowImpl(replay, onBufferOverflow, extraBufferCapacity, connectServiceCacheDir, initialValue)
   }

   @JvmStatic
   public suspend fun readFrameTime(uptimeRef: PagerState, frameTimeMillis: Long): FrameTime {
      val holder: FrameTimeHolder = FrameTimeHolder()
      // The block fills holder under Default priority, and holder.value is read only after
      // runWithPriority returns.
      uptimeRef.runWithPriority(UpdatePriority.Default, ReadFrameTimeBlock(uptimeRef, frameTimeMillis, holder, null))
      return FrameTime(uptimeRef.toFrameTime(holder.value))
   }
}
