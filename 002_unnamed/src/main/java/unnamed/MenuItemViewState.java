/*
 * Carries gravity values, boolean flags, views, a Bundle, a MenuModel and a ListMenuController as
 * public fields, with no methods or logic of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class MenuItemViewState {
    public int primaryGravity;
    public int secondaryGravity;
    public int id;
    public byte method;
    public boolean ground;
    public boolean pending;
    public boolean shift;
    public boolean knowledge;
    public boolean refreshing;
    public ThemedContextWrapper border;
    public View glow;
    public View numbers;
    public DialogContentFrameLayout settings;
    public Bundle light;
    public MenuModel menu;
    public ListMenuController presenter;
}
