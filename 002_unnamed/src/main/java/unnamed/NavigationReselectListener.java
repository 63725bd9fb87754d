/*
 * Callback that is told which menu item was selected again.
 */
package unnamed;

import android.view.MenuItem;

public interface NavigationReselectListener {
    void onNavigationItemReselected(MenuItem item);
}
