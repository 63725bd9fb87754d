/*
 * Flattens a menu into one list. Each submenu header is followed by its children, with
 * NullMenuItem separators around the group. It also counts leaf items, visible leaves and visible
 * top-level items. The constructor runs rebuild once, and the list and counts stay fixed until
 * rebuild runs again after the menu changes. getItem indexes this flat list, separators and
 * headers included.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemFlattener {
    public final ArrayList items;
    public final MenuBuilder menu;
    public int itemCount = 0;
    public int visibleCount = 0;
    public int topLevelVisibleCount = 0;

    public MenuItemFlattener(MenuBuilder menu) {
        this.menu = menu;
        this.items = new ArrayList();
        rebuild();
    }

    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    public final void rebuild() {
        ArrayList arrayList = this.items;
        arrayList.clear();
        this.itemCount = 0;
        this.visibleCount = 0;
        this.topLevelVisibleCount = 0;
        int i = 0;
        while (true) {
            MenuBuilder menuBuilder = this.menu;
            if (i >= menuBuilder.itemList.size()) {
                // A trailing separator is dropped: for A, S{b, c} the list ends A, separator, S,
                // b, c with no separator after c, while A, S{b}, D keeps the one before D.
                if (!arrayList.isEmpty() && (StringFormatter.fromEnd(1, arrayList) instanceof NullMenuItem)) {
                    arrayList.remove(arrayList.size() - 1);
                    return;
                }
                return;
            }
            MenuItem item = menuBuilder.getItem(i);
            if (item.hasSubMenu()) {
                if (!arrayList.isEmpty() && !(StringFormatter.fromEnd(1, arrayList) instanceof NullMenuItem) && item.isVisible()) {
                    arrayList.add(new NullMenuItem());
                }
                arrayList.add(item);
                Menu subMenu = item.getSubMenu();
                int i2 = 0;
                while (i2 < subMenu.size()) {
                    MenuItem item2 = subMenu.getItem(i2);
                    // A hidden submenu header hides each of its children on the menu items
                    // themselves, so they also drop out of visibleCount; submenu children never
                    // count toward topLevelVisibleCount.
                    if (!item.isVisible()) {
                        item2.setVisible(false);
                    }
                    arrayList.add(item2);
                    this.itemCount++;
                    if (item2.isVisible()) {
                        this.visibleCount++;
                    }
                    i2++;
                }
                arrayList.add(new NullMenuItem());
            } else {
                arrayList.add(item);
                this.itemCount++;
                if (item.isVisible()) {
                    this.visibleCount++;
                    this.topLevelVisibleCount++;
                }
            }
            i++;
        }
    }
}
