package unnamed

import android.content.Context
import android.view.View
import android.widget.PopupMenu

@Suppress("PrivatePropertyName")
internal class PositionPopupMenu(context: Context, anchor: View, gravity: Int): PopupMenu(context, anchor, gravity) {
    /**
     * Stays -1 until the menu has been shown through showAtPosition.
     */
    var adapterPosition: Int = -1
        private set

    // Showing is only done through showAtPosition, which records the adapter position first.
    override fun show() {
    }

    fun showAtPosition(position: Int) {
        // Recorded before showing, so item handlers read the row that opened the menu.
        adapterPosition = position
        super.show()
    }
}
