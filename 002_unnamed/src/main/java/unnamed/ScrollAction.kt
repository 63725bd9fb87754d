/*
 * Modifier element that creates, or updates, a vertical, non-reversed ScrollNode bound to the
 * given scroller state.
 */
package unnamed

internal class ScrollAction(
        private val state: ScrollerState,
    ) : ModifierNodeElement<ScrollNode>() {
        /**
         * A reused node receives the new state and is set back to vertical.
         */
        override fun updateNode(node: ScrollNode) {
            node.state = state
            node.isVertical = true
        }

        /**
         * The fixed reverse and vertical flags add only constants, so the hash varies with state
         * alone, consistent with equals comparing only state.
         */
        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + false.hashCode()
            result = 31 * result + true.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (other !is ScrollAction) return false
            return state == other.state
        }

        override fun inspectProperties(info: InspectorInfo) = with(info) {
            name = "scroll"
            properties["state"] = state
            properties["reverseScrolling"] = false
            properties["isVertical"] = true
        }

        override fun create(): ScrollNode = ScrollNode(
            state = state,
            isVertical = true,
        )
    }
