/*
 * Holds the settings for building an alert dialog: title, message, icon, custom views, list items
 * or adapter, three buttons with their listeners, and cancel, dismiss and key listeners. Callers
 * fill in the mutable public fields before the dialog is built from them.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public View customView;
    public Drawable icon;
    public CharSequence message;
    public View contentView;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public ListAdapter adapter;
    public CharSequence[] items;
    public int checkedItem;
    public boolean hasCheckedItem;
    public boolean cancelable;
    public CharSequence title;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence neutralButtonText;
    public RetryClickListener neutralButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogKeyHandler onKeyListener;
    public DialogInterface.OnClickListener itemClickListener;

    /**
     * Only the context and inflater are fixed here. The dialog starts cancelable with no list item
     * selected, and the inflater is taken from the context's layout inflater service.
     */
    public AlertParams(ContextThemeWrapper context) {
        this.selectedIndex = -1;
        this.context = context;
        this.cancelable = true;
        this.inflater =
                (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public int selectedIndex;
}
