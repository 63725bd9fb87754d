/*
 * One click listener type that plays three roles, chosen by $id. Ids 0 and 1, from the first
 * constructor, move a calendar to a month computed from the visible list range and the binding's
 * month start. Any other id, which the ToolbarMenu constructor sets to 2, sends a menu item built
 * at construction to the toolbar's window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class NavigationClickListener implements View.OnClickListener {
    public final byte $id;
    public final Object data;
    public final Object owner;

    public NavigationClickListener(CalendarViewHolder calendarViewHolder, CalendarBinding calendarBinding, byte b) {
        $id = b;
        owner = calendarViewHolder;
        data = calendarBinding;
    }

    /**
     * The context and title are read once here, so later changes to the toolbar title do not reach
     * the menu item that is sent.
     */
    public NavigationClickListener(ToolbarMenu toolbarMenu) {
        $id = (byte) 2;
        owner = toolbarMenu;
        Context context = toolbarMenu.anchorView.getContext();
        CharSequence charSequence = toolbarMenu.title;
        MenuItemImpl menuItemImpl = new MenuItemImpl();
        menuItemImpl.shortcutModifiers = 4096;
        menuItemImpl.alphaShortcutModifiers = 4096;
        menuItemImpl.iconList = null;
        menuItemImpl.iconTintList = null;
        menuItemImpl.visible = false;
        menuItemImpl.enabled = false;
        menuItemImpl.showAsActionFlags = 16;
        menuItemImpl.context = context;
        menuItemImpl.title = charSequence;
        data = menuItemImpl;
    }

    @Override
    public final void onClick(View view) {
        int intValue;
        switch ($id) {
            case 0:
                // The layout manager must be a LinearLayoutManager. Calendar field 2 is
                // Calendar.MONTH. Example: a range starting in January with last visible position
                // 3 moves to March; with no visible item, -1 moves back two months.
                intValue = ((LinearLayoutManager) ((CalendarViewHolder) owner).recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                Calendar calendar = CalendarUtils.toCalendar(((CalendarBinding) data).month.range.start);
                calendar.add(2, intValue - 1);
                ((CalendarViewHolder) owner).setMonth(new MonthItem(calendar));
                return;
            case 1:
                // Example: first visible position 0 adds one month, so a January start gives
                // February.
                intValue = ((LinearLayoutManager) ((CalendarViewHolder) owner).recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                Calendar calendar2 = CalendarUtils.toCalendar(((CalendarBinding) data).month.range.start);
                calendar2.add(2, intValue + 1);
                ((CalendarViewHolder) owner).setMonth(new MonthItem(calendar2));
                return;
            default:
                ToolbarMenu toolbarMenu = (ToolbarMenu) owner;
                Window.Callback callback = toolbarMenu.callback;
                // Without a callback, or with callbackEnabled false, the click is ignored.
                if (callback != null && toolbarMenu.callbackEnabled) {
                    callback.onMenuItemSelected(0, (MenuItemImpl) data);
                }
                return;
        }
    }
}
