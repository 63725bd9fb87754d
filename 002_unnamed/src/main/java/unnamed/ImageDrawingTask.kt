/*
 * Animates one of three progress values on an image holder and redraws the matching layer on each
 * step. A byte selector chooses which value and layer, and the caller's scope is passed straight
 * to the animation.
 */
package unnamed

internal abstract class ImageDrawingTask {
    companion object {
        internal suspend fun runTask(
            imageHolder: ImageDrawableHolder,
            scope: xuc,
            task: Byte
        ) {
            // Primary animates up to 1 and draws layer 0. Secondary animates down to 0 and draws
            // layer 1. Any other byte, such as 5, animates tertiary down to 0 and draws layer 2.
            when (task) {
                Task.PRIMARY -> imageHolder.primary.progress().animateTo(1f, scope = scope) {
                    imageHolder.drawAtProgress(0, it)
                }
                Task.SECONDARY -> imageHolder.secondary.progress().animateTo(0f, scope = scope) {
                    imageHolder.drawAtProgress(1, it)
                }
                else -> imageHolder.tertiary.progress().animateTo(0f, scope = scope) {
                    imageHolder.drawAtProgress(2, it)
                }
            }
        }

        /**
         * Selector values for [runTask]; any other value animates the tertiary progress
         */
        private object Task {
            /**
             * Animates the primary progress to 1
             */
            const val PRIMARY: Byte = 0

            /**
             * Animates the secondary progress to 0
             */
            const val SECONDARY: Byte = 1
        }
    }
}
