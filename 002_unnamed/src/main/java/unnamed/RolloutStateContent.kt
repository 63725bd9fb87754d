/*
 * Renders one rollout list item per call: it takes the RolloutDisplayState at index, reuses or
 * builds override and dismiss actions bound to the manager, item and rollouts, and passes them to
 * RolloutVariantSelector. The caller's changed bits are merged into dirty, which picks between
 * running that body and calling R.
 */
package unnamed

import com.velvadex.android.rollout.RolloutDisplayState
import com.velvadex.android.rollout.RolloutManager

internal class RolloutStateContent(
    private val items: List<RolloutDisplayState>,
    private val rolloutManager: RolloutManager,
    private val rollouts: g58
) : Function4<ft6, Int, e02, Int, Unit> {
  override fun invoke(itemScope: ft6, index: Int, composer: e02, changed: Int) {
    // Bits masked by 6 come from the check on itemScope and bits masked by 0x30 from the check on
    // index, only when changed leaves them zero. Example: changed 0, f true, d false gives dirty 4
    // or 16 = 20; 20 and 0x93 is 16, not 146, so O gets true as its second argument.
    var dirty =
        if ((changed and 6) == 0) {
          (if ((composer as x15).f(itemScope)) 4 else 2) or changed
        } else {
          changed
        }
    if ((changed and 0x30) == 0) {
      dirty = dirty or if ((composer as x15).d(index)) 32 else 16
    }
    val composerImpl = composer as x15
    // Runs the body unless recomposition can be skipped.
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
      // index must lie within items, or get throws IndexOutOfBoundsException.
      val it = items[index]
      composerImpl.Y(-1979167712)
      // Both h calls run each time, since or does not short-circuit; a new action is built only
      // when either reports true or the stored value is the d02.a marker.
      val overrideChanged = composerImpl.h(rolloutManager) or composerImpl.h(it)
      var rolloutOverrideAction = composerImpl.L()
      val empty = d02.a
      if (overrideChanged || rolloutOverrideAction === empty) {
        rolloutOverrideAction = RolloutOverrideAction(rolloutManager, it, rollouts)
        composerImpl.j0(rolloutOverrideAction)
      }
      val dismissChanged = composerImpl.h(rolloutManager) or composerImpl.h(it)
      var rolloutDismissAction = composerImpl.L()
      if (dismissChanged || rolloutDismissAction === empty) {
        rolloutDismissAction = RolloutDismissAction(rolloutManager, it, rollouts)
        composerImpl.j0(rolloutDismissAction)
      }
      RolloutVariantSelector(
          it,
          rolloutOverrideAction as (Any?) -> Unit,
          rolloutDismissAction as () -> Unit,
          composerImpl,
          0)
      composerImpl.p(false)
    } else {
      composerImpl.R()
    }
  }
}
