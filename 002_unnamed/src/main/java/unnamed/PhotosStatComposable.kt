/*
 * Item-content lambda for a list that renders one photo stat option per index: it derives dirty
 * flags from the scope and index, and when it runs it looks up the item, marks it selected when
 * its id equals selectedId, and passes a remembered click callback and a test tag to
 * PhotoStatViews.statOption.
 */
package unnamed

import java.util.Locale

class PhotosStatComposable(
    val items: List<PhotoStatItem>,
    val isEnabled: Boolean,
    val selectedId: String?,
    val onSelect: (PhotoStatItem) -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as ItemScope
        val position = (index as Number).toInt()
        val changedFlags = (changed as Number).toInt()
        val uiComposer = composer as UiComposerImpl
        var dirty = if ((changedFlags and 6) == 0) {
            (if (uiComposer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (uiComposer.changedInt(position)) 32 else 16
        }
        // With changed 0 and neither scope nor index changed, dirty is 2 or 16 = 18, and 18 and
        // 0x93 gives 18, not 146, so the second argument is true; changed 128 instead yields 146
        // and false.
        if (uiComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val item = items[position]
            uiComposer.startGroup(1424780340)
            val isSelected = item.id == selectedId
            val inputsChanged = uiComposer.changed(onSelect) or uiComposer.changedInstance(item)
            var onClick = uiComposer.rememberedValue()
            // The callback is rebuilt only when onSelect or the item changed.
            if (inputsChanged || onClick === UiComposerValues.Empty) {
                onClick = BoundCallback(onSelect, item, 4)
                uiComposer.updateRememberedValue(onClick)
            }
            val testTag = "photos_stat_available_" + item.type.name.lowercase(Locale.ROOT)
            PhotoStatViews.statOption(
                item,
                isEnabled,
                isSelected,
                onClick as () -> Unit,
                testTag,
                uiComposer,
                0,
            )
            uiComposer.endGroup(false)
        } else {
            uiComposer.skipToGroupEnd()
        }
        return Unit
    }
}
