/*
 * Pairs a weakly held Activity with a lifecycle code. Codes 1 to 6 print as readable names, and
 * any other nonzero code prints as "null".
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityEvent2(
    val activity: WeakReference<out Activity>,
    val type: Int
) {
    init {
        // Code 0 is rejected as soon as the event is constructed.
        if (type == 0) throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActivityEvent2 -> false
        // WeakReference does not override equals, so this compares the reference objects, not the
        // activities they point to.
        activity != other.activity -> false
        type != other.type -> false
        else -> true
    }

    override fun hashCode(): Int = activity.hashCode() * 31 + IntEnums.hashOf(type)

    override fun toString(): String {
        val typeName = when (type) {
            1 -> "Created"
            2 -> "Started"
            3 -> "Resumed"
            4 -> "Paused"
            5 -> "Stopped"
            6 -> "Destroyed"
            else -> "null"
        }
        return "ActivityCallbackEvent(activity=$activity, type=$typeName)"
    }
}
