/*
 * Runs one of two suspending actions on a PressReleaseNode, picking between them by a byte
 * variant.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendStateLambda(
  private val variant: Byte,
  private val target: PressReleaseNode
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    when (variant) {
      // Variant 0 handles the pending press, and every other value releases after a delay.
      0.toByte() -> target.handlePendingPress()
      else -> target.releaseAfterDelay()
    }
  }
}
