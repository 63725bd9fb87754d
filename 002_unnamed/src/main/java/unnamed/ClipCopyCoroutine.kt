package unnamed

import kotlinx.coroutines.CoroutineScope

/** Scrolls [state] back to the start when [enabled] is set and it isn't at the start yet. */
fun scrollToStartBlock(enabled: Boolean, state: ScrollPositionState): suspend CoroutineScope.() -> Unit = {
    if (enabled && state.position.intValue() != 0) {
        // Scrolling by the negative position lands on 0. For example, at 120 it scrolls by -120.
        ScrollAnimations.animateScrollBy(state, 0 - state.position.intValue(), ScrollAnimationSpec())
    }
}

/** Copies the selected text of [manager] to the clipboard; with [cancelSelection] the selection collapses to its end. */
fun copySelectionBlock(manager: TextFieldManager, cancelSelection: Boolean): suspend CoroutineScope.() -> Unit = {
    val selectedText = if (!TextRangeOps.isCollapsed(manager.currentValue().selection)) {
        // The text is read before the selection collapses, so the copy still holds it.
        TextValueOps.selectedText(manager.currentValue()).also {
            if (cancelSelection) {
                // Collapsing to the end puts the cursor after the copied text. For example, 3..8
                // becomes 8..8.
                val newCursorOffset = TextRangeOps.end(manager.currentValue().selection)
                val newValue = TextFieldManager.createValue(
                    manager.currentValue().text,
                    TextRangeFactory.of(newCursorOffset, newCursorOffset)
                )
                manager.onValueChange.invoke(newValue)
                manager.updateEditAction(EditAction.None)
            }
        }
    } else {
        // A collapsed selection copies nothing.
        null
    }
    if (selectedText != null) {
        val clipboard = manager.clipboard
        // Without a clipboard the text is dropped, though the selection may already have
        // collapsed.
        if (clipboard != null) {
            val clipEntry = ClipEntries.from(selectedText)
            (clipboard as AndroidClipboardAccess).owner.clipboardManager().setPrimaryClip(clipEntry.clipData)
        }
    }
}
