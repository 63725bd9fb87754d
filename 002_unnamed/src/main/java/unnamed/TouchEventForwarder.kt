/*
 * Forwards each MotionEvent it is invoked with to owner.onTouchEvent; every kind value, 0 or any
 * other, ends in that same call.
 */
package unnamed

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class TouchEventForwarder(@JvmField val owner: TouchInteropFilter, @JvmField val kind: Byte) : Lambda<Unit>(1), (MotionEvent) -> Unit {

    override fun invoke(motionEvent: MotionEvent) {
        when (kind.toInt()) {
            0 -> {
                owner.onTouchEvent.invoke(motionEvent)
            }
            else -> {
                owner.onTouchEvent.invoke(motionEvent)
            }
        }
    }
}
