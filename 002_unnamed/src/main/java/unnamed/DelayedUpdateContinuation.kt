/*
 * Suspends for one of the controller's delays, picked by the tag, then acts. Tag 0 fires the
 * callback, and tag 1 dismisses. Any other tag dismisses only if the view is still present and
 * visible once the wait ends.
 */
package unnamed

import android.view.View

internal suspend fun runDelayedAction(tag: Byte, controller: DelayedViewController) {
    when (tag.toInt()) {
        0 -> {
            AppHelpers.delay(controller.callbackDelay)
            controller.callback.onDelayElapsed()
        }
        1 -> {
            AppHelpers.delay(controller.dismissDelay)
            controller.dismiss()
        }
        else -> {
            AppHelpers.delay(controller.visibleDismissDelay)
            controller.view?.takeIf { it.visibility == View.VISIBLE }?.let {
                controller.dismiss()
            }
        }
    }
}
