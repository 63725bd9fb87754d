/*
 * Links a menu to its navigation bar view: it saves and restores the selected item id and badge
 * states, and refreshes the view when the menu changes. updateMenuView reuses the existing buttons
 * when each menu item still matches its button kind, and otherwise rebuilds the whole view. The
 * updateSuspended flag is set around menu refreshes and button setup so that nested updateMenuView
 * calls return at once. menuView must be assigned before any of these calls, since all of them
 * dereference it.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public final class NavigationMenuPresenter
implements MenuPresenter {
    public BottomMenuView menuView;
    public boolean updateSuspended;
    /**
     * Only decides whether getId returns 1 or 0.
     */
    public boolean secondaryId;

    /**
     * Both selection callbacks return false, so this presenter never consumes a selection.
     */
    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItemImpl item) {
        return false;
    }

    @Override
    public final void restoreViewState(Parcelable parcelable) {
        // Any other Parcelable type is ignored and leaves the view unchanged.
        if (parcelable instanceof PresenterSavedState) {
            NavigationBarMenuView view = this.menuView;
            PresenterSavedState state = (PresenterSavedState) parcelable;
            int selectedId = state.selectedItemId;
            int size = view.menu.items.size();
            // The counter starts at 0 and is used only by the button loop further down.
            int i = 0;
            // Finds the item whose id matches the saved one: saved id 7 at index 2 sets
            // selectedItemPosition to 2. If no item matches, the selection stays as it was.
            for (int index = 0; index < size; index++) {
                MenuItem item = view.menu.getItemAt(index);
                if (selectedId == item.getItemId()) {
                    view.selectedItemId = selectedId;
                    view.selectedItemPosition = index;
                    view.setCheckedItem(item);
                    break;
                }
            }
            Context context = this.menuView.getContext();
            SparseArray savedBadges = state.badgeSavedStates;
            // A saved key with a null state keeps a null entry, so the key is still present in the
            // rebuilt map.
            SparseArray badges = new SparseArray<>(savedBadges.size());
            for (int index = 0; index < savedBadges.size(); index++) {
                int keyAt = savedBadges.keyAt(index);
                BadgeSavedState savedBadge = (BadgeSavedState) savedBadges.valueAt(index);
                badges.put(keyAt, savedBadge != null ? new BadgeDrawable(context, savedBadge) : null);
            }
            NavigationBarMenuView currentView = this.menuView;
            SparseArray badgeDrawables = currentView.badgeDrawables;
            for (int index = 0; index < badges.size(); index++) {
                int keyAt = badges.keyAt(index);
                // Only keys missing from the view are added, so badges already on the view win
                // over restored ones.
                if (badgeDrawables.indexOfKey(keyAt) < 0) {
                    badgeDrawables.append(keyAt, (BadgeDrawable) badges.get(keyAt));
                }
            }
            MenuItemView[] buttons = currentView.buttons;
            // buttons is null before the view has been built; restored badges then stay in the map
            // and are attached later by whatever reads it.
            if (buttons != null) {
                int length = buttons.length;
                for (; i < length; i++) {
                    MenuItemView button = buttons[i];
                    if (button instanceof NavigationItemView) {
                        NavigationItemView itemView = (NavigationItemView) button;
                        // A badge is attached only when a button's view id equals a saved key.
                        BadgeDrawable badge = (BadgeDrawable) badgeDrawables.get(itemView.getId());
                        if (badge != null) {
                            itemView.setBadge(badge);
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public final Parcelable saveViewState() {
        PresenterSavedState state = new PresenterSavedState();
        state.selectedItemId = menuView.getSelectedItemId();
        SparseArray<BadgeDrawable> badgeDrawables = menuView.getBadgeDrawables();
        ParcelableSparseArray savedBadges = new ParcelableSparseArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int keyAt = badgeDrawables.keyAt(i);
            BadgeDrawable badge = badgeDrawables.valueAt(i);
            // Only each badge's overridingState is stored, and a null badge is saved as null under
            // its key.
            savedBadges.put(keyAt, badge != null ? badge.state.overridingState : null);
        }
        state.badgeSavedStates = savedBadges;
        return state;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public final void updateMenuView(boolean cleared) {
        if (!updateSuspended) {
            NavigationBarMenuView view = this.menuView;
            // A cleared menu always gets a full rebuild.
            if (cleared) {
                view.buildMenuView();
                return;
            }
            NavigationBarMenuBuilder menu = view.menu;
            // If either the menu or the buttons are missing, nothing at all happens, not even a
            // rebuild.
            if (menu != null && view.buttons != null) {
                view.presenter.updateSuspended = true;
                menu.refreshItems();
                view.presenter.updateSuspended = false;
                // buttons is checked again after the refresh; if it is now null, control falls
                // through to buildMenuView.
                if (view.buttons != null) {
                    NavigationBarMenuBuilder currentMenu = view.menu;
                    if (currentMenu != null && currentMenu.items.size() == view.buttons.length) {
                        // The existing buttons are reused only while every item still has a view of its kind.
                        int i = 0;
                        while (true) {
                            // Every button matched its item, so the existing buttons are refreshed
                            // in place instead of rebuilt.
                            if (i >= view.buttons.length) {
                                int previousSelectedId = view.selectedItemId;
                                int size = view.menu.items.size();
                                for (int index = 0; index < size; index++) {
                                    MenuItem item = view.menu.getItemAt(index);
                                    // If several items are checked, the last one checked wins the
                                    // selection.
                                    if (item.isChecked()) {
                                        view.setCheckedItem(item);
                                        view.selectedItemId = item.getItemId();
                                        view.selectedItemPosition = index;
                                    }
                                }
                                // The transition runs only when the selected id actually changed.
                                if (previousSelectedId != view.selectedItemId) {
                                    MenuTransition transition = view.transition;
                                    if (transition != null) {
                                        TransitionRunner.beginDelayedTransition(view, transition);
                                    }
                                }
                                int labelVisibilityMode = view.labelVisibilityMode;
                                int currentVisibleContentItemCount = view.getCurrentVisibleContentItemCount();
                                // In mode -1, shifting depends on the item count: 4 visible items
                                // give true and 3 give false. Mode 0 always shifts, and any other
                                // mode never shifts.
                                boolean shifting = labelVisibilityMode == -1 ? currentVisibleContentItemCount > 3 : labelVisibilityMode == 0;
                                // size equals buttons.length because of the count check above, so
                                // indexing buttons by index stays in range.
                                for (int index = 0; index < size; index++) {
                                    view.presenter.updateSuspended = true;
                                    view.buttons[index].setExpanded(view.expanded);
                                    MenuItemView button = view.buttons[index];
                                    if (button instanceof NavigationItemView) {
                                        NavigationItemView itemView = (NavigationItemView) button;
                                        itemView.setLabelVisibilityMode(view.labelVisibilityMode);
                                        itemView.setItemIconGravity(view.itemIconGravity);
                                        itemView.setItemGravity(view.itemGravity);
                                        itemView.setShifting(shifting);
                                    }
                                    // Items that are not MenuItemImpl keep their button's previous
                                    // content.
                                    if (view.menu.getItemAt(index) instanceof MenuItemImpl) {
                                        view.buttons[index].initialize((MenuItemImpl) view.menu.getItemAt(index));
                                    }
                                    view.presenter.updateSuspended = false;
                                }
                                return;
                            }
                            // A divider item needs a DividerItemView; any other button forces a
                            // rebuild.
                            if (view.menu.getItemAt(i) instanceof DividerMenuItem && !(view.buttons[i] instanceof DividerItemView)) {
                                break;
                            }
                            // Items with a submenu need a SubheaderItemView and the rest need a
                            // NavigationItemView; dividers are exempt from both checks.
                            int subMenuMismatch = view.menu.getItemAt(i).hasSubMenu() && !(view.buttons[i] instanceof SubheaderItemView) ? 1 : 0;
                            int itemMismatch = !view.menu.getItemAt(i).hasSubMenu() && !(view.buttons[i] instanceof NavigationItemView) ? 1 : 0;
                            if (!(view.menu.getItemAt(i) instanceof DividerMenuItem) && (subMenuMismatch != 0 || itemMismatch != 0)) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                // Reached on any kind mismatch, on an item count that differs from the button
                // count, or when buttons became null.
                view.buildMenuView();
            }
        }
    }

    @Override
    public final int getId() {
        return secondaryId ? 1 : 0;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean onSubMenuItemSelected(MenuItemImpl item) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        menuView.initialize(menu);
    }
}
