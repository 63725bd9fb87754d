package unnamed

// This allows you to keep track of edits to a text input.
// Each new text state becomes a node linked to the previous one.
class UndoHistory {
    // head is the most recent node of the undo history.
    var head: UndoNode? = null
    var tail: UndoNode? = null
    var textLength = 0

    var timestamp: Long? = null
    var canMerge = false

    fun push(result: TextResult) {
        val state = result.value
        // Reset on every push, including the early return for an unchanged head.
        canMerge = false

        if (result == head?.value) return

        if (state.text == head?.value?.value?.text) {
            // Same text: replace the value of the current node.
            head?.value = result
        } else {
            // Create a new current node for the new state:
            head = UndoNode(head, result)
            tail = null
            textLength += state.text.length

            // Over the length limit: drop the oldest node.
            if (textLength > MAX_UNDO_STATE_LENGTH && head?.tail != null) {
                var cur_tail : UndoNode? = head
                // Stops at the node before the oldest, so cutting its tail drops the oldest node.
                while (cur_tail?.tail?.tail != null) {
                    cur_tail = cur_tail?.tail
                }
                cur_tail?.tail = null
            }
        }
    }

    companion object {
        private const val MAX_UNDO_STATE_LENGTH = 100_000
    }
}
