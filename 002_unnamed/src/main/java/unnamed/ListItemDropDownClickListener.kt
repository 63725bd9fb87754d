package unnamed

import android.view.View

/** Handles both a dropdown row's click and its spinner's touch (ListItemDropdown.setListItemDropDownClickListener). */
interface ListItemDropDownClickListener : View.OnClickListener, View.OnTouchListener
