package unnamed;

/**
 * Takes the next queued {@link WorkQueueProcessor.Work} item, if any, hands it
 * to the owning processor and then either schedules another run or marks the
 * processor idle.
 */
class QueueWorker implements java.lang.Runnable {
  final WorkQueueProcessor.Dispatcher dispatcher;

  /**
   * Creates a worker for the given {@link WorkQueueProcessor.Dispatcher}.
   * 
   * @param dispatcher the dispatcher whose queue is drained.
   */
  public QueueWorker(final WorkQueueProcessor.Dispatcher dispatcher) { this.dispatcher = dispatcher; }


  @Override
  public void run() {
    try {
      ErrorLogger.debug("next() called, checking if there's work to process...");
      WorkQueueProcessor.Work next = null;
      // Only the dequeue holds the lock, so process() runs without it and new work can be queued
      // meanwhile.
      synchronized (dispatcher) {
        if (WorkQueueProcessor.Dispatcher.pending(dispatcher).size() > 0) {
          next = WorkQueueProcessor.Dispatcher.pending(dispatcher).remove();
        }
      }
      if (next != null) {
        ErrorLogger.debug("work found! processing will begin now");
        // Cleared before processing, so the processor reads as busy while the item runs.
        WorkQueueProcessor.idleFlag(dispatcher.owner).set(false);
        try {
          dispatcher.owner.process(next);
        } catch (final java.lang.Exception e) {
          // a failing item is logged so that the remaining queue still gets processed.
          ErrorLogger.error("unexpected exception running process()");
          ErrorLogger.logException(e, null, null);
        }
      }
    } finally {
      // after each run, either continue with the queued work or mark the
      // processor idle.
      synchronized (dispatcher) {
        // This runs in finally, so even an Error thrown by process() still ends the run and then
        // either reschedules or goes idle.
        WorkQueueProcessor.Dispatcher.finishRun(dispatcher);
        if (WorkQueueProcessor.Dispatcher.pending(dispatcher).size() > 0) {
          // more work is queued: schedule the next run.
          dispatcher.scheduleNext();
        } else {
          // the queue is empty: mark the processor idle and notify its listener.
          WorkQueueProcessor.idleFlag(dispatcher.owner)
            .set(true);
          // onIdle is called while the dispatcher lock is still held.
          WorkQueueProcessor.idleListener(dispatcher.owner)
            .onIdle();
        }
      }
    }
  }
}
