/*
 * A predicate that tests whether an element belongs to a collection. Kind 0 treats the element as
 * a map entry and looks up its view's transition name; any other kind checks the element itself.
 */
package unnamed

import android.view.View

internal class ViewCollectionMatcher(
        private val collection: Collection<*>,
        private val kind: Byte
) : (Any?) -> Boolean {
        override fun invoke(element: Any?): Boolean {
                return when (kind) {
                        0.toByte() -> {
                                // Matches a map entry by the transition name of its view
                                val entry = element as Map.Entry<*, *>
                                collection.contains(TransitionNames.getTransitionName(entry.value as View?))
                        }

                        else -> {
                                collection.contains(element)
                        }
                }
        }
}
