/*
 * Turns a list click into an option selection: the clicked position indexes the adapter's
 * visibleItems, and the option, adapter and listener go to the presenter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final OptionArrayAdapter adapter;
    public final ListItem2 presenter;
    public final FocusCallbacks listener;

    public ItemClickListener(OptionArrayAdapter adapter, FocusCallbacks listener, ListItem2 presenter) {
        this.adapter = adapter;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        OptionArrayAdapter optionAdapter = this.adapter;
        // The position is looked up in visibleItems, so it counts only the currently visible
        // entries.
        DropdownOption option = (DropdownOption) optionAdapter.visibleItems.get(position);
        this.presenter.onOptionSelected(option, optionAdapter, this.listener);
    }
}
