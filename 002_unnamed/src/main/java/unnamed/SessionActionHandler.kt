/*
 * Runs one of five callbacks for a text-layout holder, chosen by kind, and casts the single
 * untyped argument to the type that branch expects. An argument of the wrong type throws
 * ClassCastException.
 */
package unnamed

class SessionActionHandler(@JvmField val owner: TextLayoutHolder, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val configKey = p1 as ConfigKey
                val entry = owner.currentEntry()
                // The config key is dropped when there is no current entry.
                if (entry != null) {
                    entry.configKey = configKey
                }
            }

            1 -> {
                val menuVisible = owner.menuVisible
                val selectionState = p1 as SelectionState
                val text = selectionState.content.text
                val previousContent = this.owner.previousContent
                // When the text changes, the handle state is reset, and then either the menu or
                // the handles are hidden, never both in one call.
                if (text != previousContent?.text) {
                    val handleState = HandleState.None
                    this.owner.handleState.value = handleState
                    if ((menuVisible.value as Boolean)) {
                        menuVisible.value = false
                    }
                    else {
                        this.owner.handlesVisible.value = false
                    }
                }
                // The highlight and preview are cleared on every value change, even when the text
                // is unchanged; after that the change callback runs and the session controller is
                // released.
                val emptyRange = SelectionRange.EMPTY
                this.owner.setHighlightRange(emptyRange)
                this.owner.setPreviewRange(emptyRange)
                this.owner.onValueChange.invoke(selectionState)
                val session = this.owner.session
                val controller = session.controller
                controller?.release(session, null)
            }

            2 -> {
                val keyInput = p1 as KeyInput
                // Kind 2 discards the handler's result and returns Unit, while kind 3 returns that
                // result.
                this.owner.keyHandler.handle(keyInput.event)
            }

            3 -> {
                val keyInput = p1 as KeyInput
                return this.owner.keyHandler.handle(keyInput.event)
            }

            else -> {
                // Any kind outside 0 to 3 is treated as a focus change.
                val focused = p1 as Boolean
                this.owner.focused.value = focused
            }
        }
        return Unit
    }
}
