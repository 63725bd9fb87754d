/*
 * Rebuilds one form entry for a list controller. It reads the entry at index from the controller's
 * model, reports a prefilled text value, and restyles the entry with the model's colors. It then
 * attaches change, toggle, event and completion handlers. Each stage branches on TextState,
 * EmailState and SelectItem and rebuilds the entry with copy; any other type goes to
 * ByteDispatcher.throwUnreachable and yields null. When a selection with a value is given, the
 * entry is prefilled and its answer is stored in the controller's items at the same index.
 */
package unnamed

class ItemUpdateAction(
    val state: ListController,
    val index: Int,
    val selection: ItemSelection?,
    val position: Int,
    val isExpanded: Boolean,
    val count: Int
) : (ItemState) -> ItemState? {
    /**
     * item is reassigned after each stage, so every later copy keeps the changes made by the
     * earlier stages.
     */
    override fun invoke(input: ItemState): ItemState? {
        val controller = this.state
        val questionsData = controller.model
        val items = controller.items
        val entries = questionsData.entries
        val itemIndex = this.index
        var item = entries[itemIndex] as ItemState
        val model = controller.model
        val key = model.key
        val onSelect = model.onSelect
        val isText = item is TextState
        if (isText) {
            val textData = (item as TextState).data
            val value = textData.value
            // Only a non-null, non-empty text value is reported. For example, null or "" skips
            // onSelect.
            if (value != null && value.length != 0) {
                onSelect(ItemSelection(itemIndex, textData.value), key)
            }
        }
        // The four style colors replace those in the entry's data, and the other data fields are
        // kept.
        val style = controller.model.style
        val textColor = style.textColor
        val backgroundColor = style.backgroundColor
        val borderColor = style.borderColor
        val accentColor = style.accentColor
        if (isText) {
            val text = item as TextState
            item = text.copy(
                data = text.data.copy(
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    borderColor = borderColor,
                    accentColor = accentColor
                )
            )
        } else if (item is EmailState) {
            val email = item as EmailState
            item = email.copy(
                data = email.data.copy(
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    borderColor = borderColor,
                    accentColor = accentColor
                )
            )
        } else if (item is SelectItem) {
            val select = item as SelectItem
            item = select.copy(
                data = select.data.copy(
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    borderColor = borderColor,
                    accentColor = accentColor
                )
            )
        } else {
            ByteDispatcher.throwUnreachable()
            return null
        }
        val changeModel = controller.model
        val changeCallback = changeModel.onSelect
        val changeKey = changeModel.key
        // The ChangeHandler tag is 1 for text, 2 for email and 3 for select. All three get an
        // IndexAction built from this index with 0.
        val indexAction = IndexAction(controller, this.index, 0)
        if (item is TextState) {
            val text = item as TextState
            item = text.copy(onChange = ChangeHandler(1, itemIndex, indexAction, text, changeCallback, changeKey))
        } else if (item is EmailState) {
            val email = item as EmailState
            item = email.copy(onChange = ChangeHandler(2, itemIndex, indexAction, email, changeCallback, changeKey))
        } else {
            if (item !is SelectItem) {
                ByteDispatcher.throwUnreachable()
                return null
            }
            val select = item as SelectItem
            item = select.copy(onChange = ChangeHandler(3, itemIndex, indexAction, select, changeCallback, changeKey))
        }
        val itemPosition = this.position
        // Only select entries get a toggle handler, and it is bound to position rather than index.
        val positionAction = IndexAction(controller, itemPosition, 1)
        if (item is SelectItem) {
            val select = item as SelectItem
            item = select.copy(onToggle = ToggleHandler(positionAction, select, 9))
        }
        // EventForwarder tags run 2, 3 and 4 for text, email and select, which differs from the
        // change-handler tags.
        val onEvent = controller.model.onEvent
        if (item is TextState) {
            item = item.copy(onEvent = EventForwarder(onEvent, 2))
        } else if (item is EmailState) {
            item = item.copy(onEvent = EventForwarder(onEvent, 3))
        } else {
            if (item !is SelectItem) {
                ByteDispatcher.throwUnreachable()
                return null
            }
            val select = item as SelectItem
            item = select.copy(onEvent = EventForwarder(onEvent, 4))
        }
        val currentSelection = this.selection
        if (currentSelection != null) {
            val selectedValue = currentSelection.value
            // A selection whose value is null leaves the entry as restyled and writes no answer.
            if (selectedValue != null) {
                if (item is TextState) {
                    val text = item as TextState
                    val copy = text.copy(data = text.data.copy(value = selectedValue))
                    item = copy
                    // The answer is built from the original entry with the updated data and
                    // replaces whatever items holds at this index.
                    items[itemIndex] = text.toAnswer(copy.data)
                } else if (item is EmailState) {
                    val email = item as EmailState
                    val copy = email.copy(data = email.data.copy(value = selectedValue))
                    items[itemIndex] = email.toAnswer(copy.data)
                    item = copy
                } else {
                    if (item !is SelectItem) {
                        ByteDispatcher.throwUnreachable()
                        return null
                    }
                    val select = item as SelectItem
                    val selectData = select.data
                    // Every option whose value equals the selection is kept. For example, options
                    // a, b, a with value a select two options, and no match selects none.
                    val selected = selectData.options.filterTo(ArrayList()) { option ->
                        (option as SelectOption).value == selectedValue
                    }
                    val copy = select.copy(data = selectData.copy(selectedOptions = selected))
                    item = copy
                    items[itemIndex] = select.toAnswer(copy.data)
                }
            }
        }
        // Only select entries are given the completion handler.
        val completion = CompletionAction(this.isExpanded, controller, itemIndex, itemPosition, this.count)
        val copy = item as? SelectItem
        if (copy != null) {
            item = copy.copy(onComplete = LazyInstanceFactory(6, completion))
        }
        return item
    }
}
