/*
 * Shows a menu and each submenu opened from it as a cascade of popup windows, one per level. Menus
 * added before show() wait in pendingMenus, and show() opens each through showMenu, then watches
 * the anchor's layout and attach state. showingMenus keeps the open levels in order, root first.
 * lastPosition records which side the newest level opened on, so the next submenu can choose a
 * side that fits on screen. Closing a level in onCloseMenu asks the next deeper level to close.
 * Removing the last level detaches the listeners and notifies dismissListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milenex.android2.R;

import java.util.ArrayList;

public final class CascadingMenuPopup extends MenuPopupBase implements View.OnKeyListener, PopupWindow.OnDismissListener {
   public View anchorView;
   public boolean hasHorizontalOffset;
   public boolean hasVerticalOffset;
   public int horizontalOffset;
   public int verticalOffset;
   public View shownAnchorView;
   public final Context context;
   public boolean overlapAnchor;
   public boolean forceShowIcon;
   /**
    * Side the newest level opened on: 1 for right, 0 for left. With nothing open it comes from the
    * anchor's layout direction: left for right-to-left (direction 1), right otherwise.
    */
   public int lastPosition;
   /**
    * Width cap for measureContentWidth: the larger of half the screen width and the
    * abc_config_prefDialogWidth dimension. For example, a 1080 px screen and a 580 px dimension
    * give max(540, 580) = 580.
    */
   public final int maxWidth;
   public final int popupStyle;
   public final boolean popupFlag;
   public final Handler handler;
   /**
    * Menus queued by addMenu while the root is not on screen; show() opens them and then clears
    * the queue.
    */
   public final ArrayList pendingMenus = new ArrayList<>();
   /**
    * Open levels as CascadingMenuInfo, root at index 0 and the deepest last. isShowing, showMenu
    * and onCloseMenu all rely on this order.
    */
   public final ArrayList showingMenus = new ArrayList<>();
   /**
    * Observer that holds the global layout listener. Null means none is registered, which show()
    * checks so it registers only once.
    */
   public ViewTreeObserver treeObserver;
   public PopupWindow.OnDismissListener dismissListener;
   public final ActionRunnable globalLayoutListener = new ActionRunnable((byte) 2, this);
   public final AnchorAttachListener attachStateListener = new AnchorAttachListener((byte) 1, this);
   public final FilterPredicate menuHoverListener = new FilterPredicate(this);
   public int dropDownGravity = 0;
   /**
    * dropDownGravity resolved against the anchor's layout direction; setGravity and setAnchorView
    * keep it in step.
    */
   public int absoluteGravity = 0;
   public ItemStateListener callback;
   /**
    * When true, a level removed in onCloseMenu loses its exit transition and animation style
    * before it is dismissed.
    */
   public boolean isAnimated;

   public CascadingMenuPopup(Context context, View anchorView, int popupStyle, boolean popupFlag) {
      this.context = context;
      this.anchorView = anchorView;
      this.popupStyle = popupStyle;
      this.popupFlag = popupFlag;
      this.forceShowIcon = false;
      this.lastPosition = anchorView.getLayoutDirection() == 1 ? 0 : 1;
      Resources resources = context.getResources();
      this.maxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2,
            resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
      this.handler = new Handler();
   }

   @Override
   public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
      // A submenu already open as a level only gets focus on its list and counts as handled.
      for (CascadingMenuInfo level : (ArrayList<CascadingMenuInfo>) this.showingMenus) {
         if (subMenu == level.menu) {
            level.window.listView.requestFocus();
            return true;
         }
      }

      // A new submenu opens only if it has visible items, and the callback hears about it;
      // otherwise false is returned and nothing opens.
      if (subMenu.hasVisibleItems()) {
         this.addMenu(subMenu);
         ItemStateListener callback = this.callback;
         if (callback != null) {
            callback.isChecked(subMenu);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void restoreHierarchyState(Parcelable savedInstanceState) {
   }

   @Override
   public final void setCallback(ItemStateListener cb) {
      this.callback = cb;
   }

   @Override
   public final void dismiss() {
      // Levels close from the deepest to the root. The loop walks an array copy because each
      // dismissal calls back into onDismiss, which can change showingMenus.
      ArrayList showingMenus = this.showingMenus;
      int size = showingMenus.size();
      if (size > 0) {
         CascadingMenuInfo[] infos = (CascadingMenuInfo[]) showingMenus.toArray(new CascadingMenuInfo[size]);

         for (int i = size - 1; i >= 0; --i) {
            CascadingMenuInfo info = infos[i];
            if (info.window.popup.isShowing()) {
               info.window.dismiss();
            }
         }
      }

   }

   @Override
   public final Parcelable saveHierarchyState() {
      return null;
   }

   @Override
   public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      ArrayList showingMenus = this.showingMenus;
      int size = showingMenus.size();
      // Levels are matched by identity. A menu that is not open leaves the index at -1, and the
      // call does nothing.
      int menuIndex = 0;
      while (true) {
         if (menuIndex >= size) {
            menuIndex = -1;
            break;
         }
         if (menu == ((CascadingMenuInfo) showingMenus.get(menuIndex)).menu) {
            break;
         }
         ++menuIndex;
      }

      if (menuIndex >= 0) {
         // The next deeper level is asked to close before this level is removed.
         int nextMenuIndex = menuIndex + 1;
         if (nextMenuIndex < showingMenus.size()) {
            ((CascadingMenuInfo) showingMenus.get(nextMenuIndex)).menu.close(false);
         }

         CascadingMenuInfo removedInfo = (CascadingMenuInfo) showingMenus.remove(menuIndex);
         MenuBuilder removedMenu = removedInfo.menu;
         MenuPopup removedPopup = removedInfo.window;
         PopupWindow menuPopup = removedPopup.popup;
         // Detaches this presenter so the removed menu stops reporting to it.
         removedMenu.removeMenuPresenter(this);
         // Animated popups drop their exit transition and animation style, so the removed level is
         // dismissed without an exit animation.
         if (this.isAnimated) {
            PopupTransitions.setExitTransition(menuPopup, null);
            menuPopup.setAnimationStyle(0);
         }

         removedPopup.dismiss();
         // The next submenu's side now follows the new deepest level, or resets from the layout
         // direction when no level remains.
         int remaining = showingMenus.size();
         if (remaining > 0) {
            this.lastPosition = ((CascadingMenuInfo) showingMenus.get(remaining - 1)).position;
         } else {
            this.lastPosition = this.anchorView.getLayoutDirection() == 1 ? 0 : 1;
         }

         // With the last level gone, the callback gets setChecked(menu, true) and the layout
         // listener is removed if the observer is still alive. The attach listener is removed and
         // dismissListener is told. shownAnchorView and dismissListener must be set by then,
         // because neither is null-checked here.
         if (remaining == 0) {
            this.dismiss();
            ItemStateListener callback = this.callback;
            if (callback != null) {
               callback.setChecked(menu, true);
            }

            ViewTreeObserver treeObserver = this.treeObserver;
            if (treeObserver != null) {
               if (treeObserver.isAlive()) {
                  this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
               }

               this.treeObserver = null;
            }

            this.shownAnchorView.removeOnAttachStateChangeListener(this.attachStateListener);
            this.dismissListener.onDismiss();
            return;
         }

         // With allMenusAreClosing the root level's menu is also asked to close.
         if (allMenusAreClosing) {
            ((CascadingMenuInfo) showingMenus.get(0)).menu.close(false);
         }
      }
   }

   @Override
   public final void updateMenuAdapters(boolean closeExpandedMenus) {
      for (CascadingMenuInfo menuInfo : (ArrayList<CascadingMenuInfo>) this.showingMenus) {
         // The adapter is a HeaderViewListAdapter once showMenu added a title header, so the
         // MenuAdapter is unwrapped before it is notified.
         ListAdapter adapter = menuInfo.window.listView.getAdapter();
         (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
               : (MenuAdapter) adapter).notifyDataSetChanged();
      }

   }

   @Override
   public final boolean flagActionItems() {
      return false;
   }

   @Override
   public final boolean isShowing() {
      ArrayList showingMenus = this.showingMenus;
      return showingMenus.size() > 0 && ((CascadingMenuInfo) showingMenus.get(0)).window.popup.isShowing();
   }

   @Override
   public final void addMenu(MenuBuilder menu) {
      // Registers this as the menu's presenter, then opens it as a new level at once if the root
      // is showing, or queues it for show().
      menu.addMenuPresenter(this, this.context);
      if (this.isShowing()) {
         this.showMenu(menu);
         return;
      }
      this.pendingMenus.add(menu);
   }

   @Override
   public final MenuListView getListView() {
      ArrayList showingMenus = this.showingMenus;
      // Null when no level is open.
      return showingMenus.isEmpty() ? null : ((CascadingMenuInfo) StringFormatter.fromEnd(1, showingMenus)).window.listView;
   }

   @Override
   public final void setAnchorView(View anchor) {
      // Absolute gravity is recomputed only for a new anchor, since a different anchor can have a
      // different layout direction.
      if (this.anchorView != anchor) {
         this.anchorView = anchor;
         this.absoluteGravity = Gravity.getAbsoluteGravity(this.dropDownGravity, anchor.getLayoutDirection());
      }

   }

   @Override
   public final void setForceShowIcon(boolean forceShow) {
      this.forceShowIcon = forceShow;
   }

   @Override
   public final void onDismiss() {
      ArrayList showingMenus = this.showingMenus;
      int size = showingMenus.size();
      CascadingMenuInfo closedInfo = null;

      for (int i = 0; i < size; ++i) {
         CascadingMenuInfo info = (CascadingMenuInfo) showingMenus.get(i);
         if (!info.window.popup.isShowing()) {
            closedInfo = info;
            break;
         }
      }

      if (closedInfo != null) {
         closedInfo.menu.close(false);
      }

   }

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      // ACTION_UP of the menu key closes the whole cascade
      if (event.getAction() == 1 && keyCode == 82) {
         this.dismiss();
         return true;
      }
      return false;
   }

   @Override
   public final void setGravity(int dropDownGravity) {
      // Setting the gravity it already has changes nothing; otherwise it is resolved at once
      // against the current anchor's direction.
      if (this.dropDownGravity != dropDownGravity) {
         this.dropDownGravity = dropDownGravity;
         this.absoluteGravity = Gravity.getAbsoluteGravity(dropDownGravity, this.anchorView.getLayoutDirection());
      }

   }

   @Override
   public final void setHorizontalOffset(int x) {
      // The flag marks the offset as set explicitly. showMenu applies it only to levels not
      // anchored on a parent row.
      this.hasHorizontalOffset = true;
      this.horizontalOffset = x;
   }

   @Override
   public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
      this.dismissListener = listener;
   }

   @Override
   public final void setShowTitle(boolean showTitle) {
      // Stored as overlapAnchor, which showMenu reads to decide whether the root level gets a
      // title header.
      this.overlapAnchor = showTitle;
   }

   @Override
   public final void show() {
      // Does nothing while the root is on screen. Otherwise it opens the queued menus in order,
      // clears the queue and hooks the current anchor.
      if (!this.isShowing()) {
         ArrayList pendingMenus = this.pendingMenus;
         for (MenuBuilder menu : (ArrayList<MenuBuilder>) pendingMenus) {
            this.showMenu(menu);
         }

         pendingMenus.clear();
         View anchor = this.anchorView;
         this.shownAnchorView = anchor;
         if (anchor != null) {
            // treeObserver is null before the first registration and after onCloseMenu clears it.
            // Only then is the layout listener added, while the attach listener is added on every
            // call.
            boolean isFirstVisibleMenu = this.treeObserver == null;
            ViewTreeObserver observer = this.treeObserver = anchor.getViewTreeObserver();
            if (isFirstVisibleMenu) {
               observer.addOnGlobalLayoutListener(this.globalLayoutListener);
            }

            this.shownAnchorView.addOnAttachStateChangeListener(this.attachStateListener);
         }
      }

   }

   @Override
   public final void setVerticalOffset(int y) {
      this.hasVerticalOffset = true;
      this.verticalOffset = y;
   }

   public final void showMenu(MenuBuilder menu) {
      Context context = this.context;
      LayoutInflater inflater = LayoutInflater.from(context);
      MenuAdapter adapter = new MenuAdapter(menu, inflater, this.popupFlag, R.layout.abc_cascading_menu_item_layout);
      // Before anything is showing, forceShowIcon decides the icon column. Once a level is open,
      // the new level shows icons only if one of its visible items has one. If neither applies,
      // the adapter keeps its default.
      if (!this.isShowing() && this.forceShowIcon) {
         adapter.forceShowIcon = true;
      } else if (this.isShowing()) {
         boolean hasIcon = false;
         int itemCount = menu.items.size();

         for (int i = 0; i < itemCount; ++i) {
            MenuItem it = menu.getItem(i);
            if (it.isVisible() && it.getIcon() != null) {
               hasIcon = true;
               break;
            }
         }

         adapter.forceShowIcon = hasIcon;
      }

      // Content width is measured against maxWidth and is also used below to decide which side
      // fits.
      int menuWidth = MenuPopupBase.measureContentWidth(adapter, context, this.maxWidth);
      MenuPopupWindow menuPopup = new MenuPopupWindow(context, null, this.popupStyle, 0);
      menuPopup.hoverListener = this.menuHoverListener;
      menuPopup.itemClickListener = this;
      PopupWindow popup = menuPopup.popup;
      // Makes every level report its dismissal to onDismiss.
      popup.setOnDismissListener(this);
      menuPopup.dropDownAnchorView = this.anchorView;
      menuPopup.dropDownGravity = this.absoluteGravity;
      menuPopup.modal = true;
      popup.setFocusable(true);
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
      popup.setInputMethodMode(2);
      menuPopup.setAdapter(adapter);
      menuPopup.setContentWidth(menuWidth);
      menuPopup.dropDownGravity = this.absoluteGravity;
      ArrayList showingMenus = this.showingMenus;
      CascadingMenuInfo parentInfo;
      View parentView;
      // With levels open, the parent item is found by scanning the deepest level's menu for the
      // item whose submenu is this menu. Its row view is then looked up on screen.
      if (showingMenus.size() > 0) {
         parentInfo = (CascadingMenuInfo) StringFormatter.fromEnd(1, showingMenus);
         MenuBuilder parentMenu = parentInfo.menu;
         int itemCount = parentMenu.items.size();
         MenuItem childItem = null;

         for (int i = 0; i < itemCount; ++i) {
            MenuItem item = parentMenu.getItem(i);
            if (item.hasSubMenu() && menu == item.getSubMenu()) {
               childItem = item;
               break;
            }
         }

         if (childItem == null) {
            parentView = null;
         } else {
            MenuListView listView = parentInfo.window.listView;
            ListAdapter listAdapter = listView.getAdapter();
            MenuAdapter wrappedAdapter;
            int headersCount;
            if (listAdapter instanceof HeaderViewListAdapter) {
               HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
               headersCount = headerViewListAdapter.getHeadersCount();
               wrappedAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
               wrappedAdapter = (MenuAdapter) listAdapter;
               headersCount = 0;
            }

            int count = wrappedAdapter.getCount();
            int ownIndex = -1;

            for (int i = 0; i < count; ++i) {
               if (childItem == wrappedAdapter.getItem(i)) {
                  ownIndex = i;
                  break;
               }
            }

            if (ownIndex != -1) {
               // An adapter index becomes a child index by adding header rows and subtracting the
               // first visible position. For example, index 3 with one header and first visible 2
               // gives child 2. A row scrolled out of view gives no parent view.
               int ownPosition = ownIndex + headersCount - listView.getFirstVisiblePosition();
               if (ownPosition >= 0 && ownPosition < listView.getChildCount()) {
                  parentView = listView.getChildAt(ownPosition);
               } else {
                  parentView = null;
               }
            } else {
               parentView = null;
            }
         }
      } else {
         parentView = null;
         parentInfo = null;
      }

      View itemView = parentView;
      // A submenu of a visible row is anchored to that row and placed beside the deepest open
      // list.
      if (itemView != null) {
         PopupTouchModal.setTouchModal(popup, false);
         PopupTransitions.setEnterTransition(popup, null);
         View lastListView = ((CascadingMenuInfo) showingMenus.get(showingMenus.size() - 1)).window.listView;
         int[] lookupResult = new int[2];
         lastListView.getLocationOnScreen(lookupResult);
         Rect displayFrame = new Rect();
         this.shownAnchorView.getWindowVisibleDisplayFrame(displayFrame);
         int nextPosition;
         // The previous side is kept when the menu fits: on the right it must not pass the display
         // frame's right edge, on the left it must not start below x 0. Otherwise the side flips.
         // Example: a list at x 700, 300 wide, plus a 250 menu reaches 1250, past a 1080 edge, so
         // it opens on the left.
         if (this.lastPosition == 1) {
            if (lookupResult[0] + lastListView.getWidth() + menuWidth > displayFrame.right) {
               nextPosition = 0;
            } else {
               nextPosition = 1;
            }
         } else if (lookupResult[0] - menuWidth >= 0) {
            nextPosition = 0;
         } else {
            nextPosition = 1;
         }

         boolean showOnRight = nextPosition == 1;
         this.lastPosition = nextPosition;
         menuPopup.dropDownAnchorView = itemView;
         int newHorizontalOffset;
         // The test (absoluteGravity & 5) == 5 checks for Gravity.RIGHT. Each branch picks a
         // horizontal offset from the row by side and gravity: menuWidth, minus the row width, the
         // row width, or minus menuWidth.
         if ((this.absoluteGravity & 5) == 5) {
            if (showOnRight) {
               newHorizontalOffset = menuWidth;
            } else {
               newHorizontalOffset = 0 - itemView.getWidth();
            }
         } else if (showOnRight) {
            newHorizontalOffset = itemView.getWidth();
         } else {
            newHorizontalOffset = 0 - menuWidth;
         }

         menuPopup.dropDownHorizontalOffset = newHorizontalOffset;
         menuPopup.overlapAnchorSet = true;
         menuPopup.overlapAnchor = true;
         menuPopup.setVerticalOffset(0);
      } else {
         // The root level, or a submenu whose row was not found, uses the explicit offsets and a
         // copy of the epicenter bounds.
         if (this.hasHorizontalOffset) {
            menuPopup.dropDownHorizontalOffset = this.horizontalOffset;
         }

         if (this.hasVerticalOffset) {
            menuPopup.setVerticalOffset(this.verticalOffset);
         }

         Rect epicenterBounds = this.epicenterBounds;
         menuPopup.epicenterBounds = epicenterBounds != null ? new Rect(epicenterBounds) : null;
      }

      // The level is recorded before show(), with the side chosen above, or the unchanged
      // lastPosition for a root level.
      showingMenus.add(new CascadingMenuInfo(menuPopup, menu, this.lastPosition));
      menuPopup.show();
      MenuListView listView = menuPopup.listView;
      listView.setOnKeyListener(this);
      // Only the root level gets the title header, and only when overlapAnchor is set and the menu
      // has a title. The header is disabled and not selectable, and the popup is shown again after
      // the header is added.
      if (parentInfo == null && this.overlapAnchor && menu.headerTitle != null) {
         FrameLayout header = (FrameLayout) inflater.inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
         TextView titleView = (TextView) header.findViewById(android.R.id.title);
         header.setEnabled(false);
         titleView.setText(menu.headerTitle);
         listView.addHeaderView(header, null, false);
         menuPopup.show();
      }

   }
}
