/*
 * Runs one of five suspend bodies chosen by the byte tag, casting the three untyped arguments to
 * the types that body expects. A tag paired with arguments of the wrong types fails with a
 * ClassCastException at the cast. Only tag 2 hands back a computed value; every other path returns
 * Unit.
 */
package unnamed

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS

// Bodies of several suspend lambdas share this class; [variant] picks the one to run.
class ActionSuspendLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val variant: Byte,
) {
    suspend operator fun invoke(): Any? {
        // Tag 4, any larger tag and any negative tag all fall through to the else branch.
        when (this.variant.toInt()) {
            0 -> {
                val state = (this.arg1 as AnchoredDragState)
                val target = this.arg2
                // The drag target is set before the block runs. It stays set even when the change
                // is later rejected.
                state.dragTarget.value = target
                CommonUtils.runSuspendingSafely(
                    ActionBlock(state),
                    ActionFinisher(this.arg3 as Function4<*, *, *, Unit>, state),
                )
                // Only an accepted target is dragged to. The drag uses the target's anchor
                // position and the last recorded velocity, and the target then becomes both the
                // current and settled value.
                if (state.confirmValueChange(target)) {
                    val offset = state.anchors.positionOf(target)
                    state.dragScope.dragTo(offset, state.lastVelocity.floatValue)
                    state.currentValue.value = target
                    state.settledValue.value = target
                }
            }
            1 -> {
                PageEntrySync.pushEntries(this.arg1 as EntryStore, this.arg2 as PageMetadata,
                        this.arg3 as ArrayList<*>)
            }
            2 -> {
                // This is the only branch whose result reaches the caller.
                return PageEntrySync.fetchPageList(this.arg1 as EntryStore, this.arg2 as String,
                        this.arg3 as String)
            }
            3 -> {
                InboxNotificationDao.deleteByEngagementIds(this.arg1 as InboxNotificationDaoImpl,
                        this.arg2 as String, this.arg3 as ArrayList<*>)
            }
            else -> {
                ((this.arg1 as ProtoWrapper).value as HmsNotificationOpenProcessor)
                        .handleHMSNotificationOpenIntent(this.arg2 as NotificationOpenedActivityHMS,
                                this.arg3 as Intent)
            }
        }
        return Unit
    }
}
