package unnamed;

import android.view.MenuItem;

/**
 * Callback for clicks on, and state changes of, items belonging to a MenuModel.
 */
public interface MenuActionListener {
  
  /**
   * Called when a menu item is clicked.
   */
  public void onItemClicked(MenuModel menu, MenuItem item);
  
  /**
   * Called when a menu item is updated.
   */
  public void onItemChanged(MenuModel menu, MenuItemState itemState);
}
