/*
 * Reports a fling to the holder's dispatcher, with velocity in the first argument when consumed is
 * true and in the second otherwise, zero elsewhere.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

class PostFlingJob(
    val consumed: Boolean,
    val holder: AndroidViewHolder,
    val velocity: Long,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = holder.a
        if (!consumed) {
            dispatcher.dispatchPostFling(0L, velocity)
        } else {
            dispatcher.dispatchPostFling(velocity, 0L)
        }
    }
}
