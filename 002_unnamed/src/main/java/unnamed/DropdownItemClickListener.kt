package unnamed

import android.view.View
import android.widget.AdapterView
import com.fennora.baselayer.component.listitem.ListItemDropdownMenu

/**
 * Row click in a ListItemDropdownMenu's list: clears the field's focus and reports the position.
 */
class DropdownItemClickListener(
    private val menu: ListItemDropdownMenu,
    private val selectionCallback: (Int?) -> Unit
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        ListItemDropdownMenu.clearFocusAndSelect(menu, selectionCallback, position)
    }
}
