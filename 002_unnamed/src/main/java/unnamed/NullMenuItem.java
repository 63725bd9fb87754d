/*
 * Stateless MenuItem that ignores every argument it receives and reports empty values: zero ids
 * and order, a null title, icon, intent, views and submenu, '\0' shortcuts, and false for every
 * flag. Nothing set on it is kept, so a getter never reflects an earlier setter call.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class NullMenuItem implements MenuItem {


    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final int getItemId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override

    public final MenuItem setTitle(CharSequence title) {
        // Setters return null instead of this item, so a chained call such as
        // setTitle(t).setIcon(d) throws NullPointerException at the second call; call each setter
        // as its own statement.
        return null;
    }

    @Override

    public final MenuItem setTitle(int n) {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override

    public final MenuItem setTitleCondensed(CharSequence title) {
        return null;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return null;
    }

    @Override

    public final MenuItem setIcon(Drawable drawable) {
        return null;
    }

    @Override

    public final MenuItem setIcon(int n) {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override

    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    @Override

    public final MenuItem setShortcut(char numericChar, char alphaChar) {
        return null;
    }

    @Override

    public final MenuItem setNumericShortcut(char numericChar) {
        return null;
    }

    @Override
    public final char getNumericShortcut() {
        // Returns the char zero value no matter what setNumericShortcut or setShortcut received.
        return '\0';
    }

    @Override

    public final MenuItem setAlphabeticShortcut(char alphaChar) {
        return null;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return '\0';
    }

    @Override

    public final MenuItem setCheckable(boolean checkable) {
        return null;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override

    public final MenuItem setChecked(boolean checked) {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override

    public final MenuItem setVisible(boolean visible) {
        return null;
    }

    @Override
    public final boolean isVisible() {
        // Reports false even after setVisible(true), so code that filters on visibility treats
        // this item as hidden.
        return false;
    }

    @Override

    public final MenuItem setEnabled(boolean enabled) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Likewise always false, so callers that check isEnabled before acting on the item will
        // skip it.
        return false;
    }

    @Override
    public final boolean hasSubMenu() {
        // Matches getSubMenu returning null, so callers that test hasSubMenu first never reach a
        // null submenu.
        return false;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * The only setter with a void return; it discards its value like the others.
     */
    @Override
    public final void setShowAsAction(int n) {
    }

    @Override

    public final MenuItem setShowAsActionFlags(int n) {
        return null;
    }

    @Override

    public final MenuItem setActionView(View view) {
        return null;
    }

    @Override

    public final MenuItem setActionView(int n) {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override

    public final MenuItem setActionProvider(ActionProvider provider) {
        return null;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public final boolean expandActionView() {
        // Expand and collapse both return false, which reports that no action view change took
        // place, in line with getActionView returning null.
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override

    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is dropped, so it is never called for this item.
        return null;
    }

    @Override

    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        return null;
    }
}
