/*
 * Suspends until owner is ready, sends any pending entry to textHandler when one exists, then sets
 * ready.
 */
package unnamed

internal class ReadyStateCollector(private val owner: TextFieldManager) : suspend () -> Unit {
  override suspend fun invoke() {
    owner.awaitReady()
    val pending = owner.pendingEntry()
    if (pending != null) {
      val t = pending.first
      owner.textHandler?.dispatchTextArgs(t, pending.second.packedValue)
    }
    owner.ready = true
  }
}
