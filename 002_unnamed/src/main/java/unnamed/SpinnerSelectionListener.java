/*
 * Item-selection listener whose type byte picks the target. Type 0 treats the value as a popup
 * list window and, for a real selection, un-hides the selection in its list view; any other type
 * forwards the position to a SearchView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte type;
    public final Object value;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        byte selector = this.type;
        Object obj = this.value;
        switch (selector) {
            case 0:
                // A position of -1 means there is no valid item, and nothing happens; a list view
                // that is absent is also ignored.
                if (i != -1) {
                    PopupListWindow popupWindow = (PopupListWindow) obj;
                    PopupListView listView = popupWindow.listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) obj).onItemSelected(i);
                return;
        }
    }

    private final void onSelectionCleared(AdapterView adapterView) {
    }

    private final void onSelectionChanged(AdapterView adapterView) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        byte selector = this.type;
    }

    /**
     * The value's runtime type must match the type byte, or the cast in onItemSelected throws
     * ClassCastException.
     */
    public SpinnerSelectionListener(byte b, Object obj) {
        this.type = b;
        this.value = obj;
    }
}
