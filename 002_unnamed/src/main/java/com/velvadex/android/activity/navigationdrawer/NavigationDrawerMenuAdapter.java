/*
 * Renders the navigation drawer as a RecyclerView list in which position 0 is always the profile
 * header, divider items get a divider layout, and every other item gets a menu row. init must run
 * before the list is shown, because only init sets menuItemList and context, and getItemCount
 * reads the list. A tap on the header or on a row moves the current item into lastActiveMenuItem
 * and makes the tapped item current. It then runs that item's onClick with the context cast to
 * HostActivity and sends a nav_tapped analytics event. The host can read both items back through
 * the two getters.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.ua.zenvenix.location.LocationImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.List;

import javax.inject.Inject;

import unnamed.NavigationItem;
import unnamed.UserManager2;

public class NavigationDrawerMenuAdapter extends RecyclerView.Adapter<NavigationDrawerMenuAdapter.ItemViewHolder> {

    /**
     * These three fields are filled by injection after construction (see the factory), not by the
     * constructor, so they are null until that step runs.
     */
    @Inject
    UserManager2 userManager;

    @Inject
    UserProfilePhotoHack userProfilePhotoHack;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Set only by init, which keeps the caller's list reference, so getItemCount and binding read
     * whatever that list holds at the time.
     */
    private List<NavigationItem> menuItemList;
    private Context context;

    /**
     * Both fields start as the item passed to init, and each click shifts current into last before
     * replacing current.
     */
    NavigationItem lastActiveMenuItem = null;
    NavigationItem currentActiveMenuItem = null;

    @Inject
    public NavigationDrawerMenuAdapter() { }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // View type 0 inflates the header, 2 the divider, and any other value the menu row; the
        // same type tells ItemViewHolder which child views to look up.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_header_view, parent, false);
            return new ItemViewHolder(itemView, viewType);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_drawer_divider_view, parent, false);
            return new ItemViewHolder(itemView, viewType);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_menu_item, parent, false);
            return new ItemViewHolder(itemView, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int postion) {
        // Position 0 must hold a HeaderItem, because getItemViewType returns 0 for it whatever its
        // class and the cast below would fail otherwise; divider rows (type 2) are left as
        // inflated, with nothing bound.
        NavigationItem menuItem = menuItemList.get(postion);
        if (getItemViewType(postion) == 0) {
            holder.initHeaderViewHolder((NavigationMenuItem.HeaderItem) menuItem);
        } else if (getItemViewType(postion) == 1) {
            holder.initMenuItemViewHolder(menuItem);
        }
    }

    @Override
    public int getItemCount() {
        return menuItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays with a slot rather than with an item if the list is
        // reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        NavigationItem menuItem = menuItemList.get(position);
        // Position is checked before class, so even a divider at index 0 is treated as the header;
        // for example, [header, divider, settings] gives types 0, 2, 1.
        if (position == 0) {
            return 0;
        } else if (menuItem instanceof NavigationMenuItem.MenuDividerItem) {
            return 2;
        } else {
            return 1; // menuItem
        }
    }

    /**
     * Both active-item fields are reset to itemtId, so the two getters return the same item until
     * the first click; this method does not notify the RecyclerView of the new list.
     */
    public void init(List<NavigationItem> navigationMenuItems, NavigationItem itemtId, Context context) {
        this.menuItemList = navigationMenuItems;
        this.lastActiveMenuItem = itemtId;
        this.currentActiveMenuItem = itemtId;
        this.context = context;
    }
    public NavigationItem getLastActiveMenuItem() {
        return lastActiveMenuItem;
    }

    public NavigationItem getCurrentActiveMenuItem() {
        return currentActiveMenuItem;
    }

    /**
     * Holds the child views of one row; only the views for its own type are looked up, so the rest
     * stay null and must not be used for that type.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout menuItemLayout;
        private LinearLayout headerLayout;
        private TextView menuText;
        private TextView menuSubText;
        private ImageView navIcon;
        private ImageView rightIcon;
        private TextView profileName;
        private TextView profileLocation;
        private ImageView profilePic;



        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            // Type 2 matches neither branch, so a divider holder leaves every field null.
            if (viewType == 1) {
                navIcon = itemView.findViewById(R.id.nav_icon);
                menuText = itemView.findViewById(R.id.nav_menu_text);
                menuSubText = itemView.findViewById(R.id.nav_menu_sub_text);
                rightIcon = itemView.findViewById(R.id.nav_menu_right_image);
                menuItemLayout = itemView.findViewById(R.id.menu_item_layout);
            } else if (viewType == 0) {
                profileName = itemView.findViewById(R.id.navDrawerUserName);
                profileLocation = itemView.findViewById(R.id.navDrawerUserLocation);
                profilePic = itemView.findViewById(R.id.navDrawerProfilePic);
                headerLayout = (LinearLayout) itemView.findViewById(R.id.profileButton);
            }
        }

        public void initHeaderViewHolder(NavigationMenuItem.HeaderItem headerItem) {
            // Initialize the header name & profile pic
            User user = ((UserManagerImpl) userManager).getCurrentUser();
            // The user and location are cast to their Impl classes, and userManager to
            // UserManagerImpl just above, so any other implementation fails with
            // ClassCastException here.
            if (user != null) {
                UserImpl userImpl = (UserImpl) user;
                profileName.setText(userImpl.getDisplayName());
                // The location line is shown only when the user has a location whose locality is
                // non-null and non-empty; otherwise it is hidden, so a recycled header does not
                // keep an old value.
                if(userImpl.getLocation() != null && ((LocationImpl) userImpl.getLocation()).getLocality() != null && !((LocationImpl) userImpl.getLocation()).getLocality().isEmpty()){
                    profileLocation.setVisibility(View.VISIBLE);
                    profileLocation.setText(((LocationImpl) userImpl.getLocation()).getLocality());
                }else {
                    profileLocation.setVisibility(View.GONE);
                }

                // A picture carried by the header item is shown once and then cleared from the
                // item, so later binds fall back to loading the photo through
                // userProfilePhotoHack.
                if(headerItem.getProfilePicture() != null){
                    profilePic.setImageBitmap(headerItem.getProfilePicture());
                    headerItem.setProfilePicture(null);
                }else{
                    // The same 80 dp size, converted to pixels by Utils, is used for width and
                    // height, both to check for a custom photo and to load it from the cache.
                    int profileSize = Utils.calculateDpiPixels(NavigationDrawerMenuAdapter.this.context, 80);
                    if(userImpl.getUserProfilePhoto() != null && userImpl.getUserProfilePhoto().getCustom(profileSize,profileSize) != null){
                        userProfilePhotoHack.setImageViewFromCache(profileSize, user, profilePic);
                    }else{
                        MmfLogger.error("CurrentUser.getUserProfilePhoto is null");
                    }

                }

                // An accessibility id of -1 leaves the layout's inflated id in place; any other
                // value replaces it.
                if (headerItem.getAccessibilityId() != -1)
                    headerLayout.setId(headerItem.getAccessibilityId());

                headerLayout.setOnClickListener(new MyOnMenuItemClickListener(headerItem));
            }else {
                profileName.setText(R.string.userProfile);
                MmfLogger.error(
                        "User is not logged in. Profile cannot be updated.");
            }

        }

        public void initMenuItemViewHolder(NavigationItem menuItem) {
            //Set the menu icon custom ImageView to start of menu item
            navIcon.setImageResource(menuItem.getIconRes());

            // Set text for the menu item
            menuText.setText(menuItem.getTitleRes());

            // The subtext is shown only when the item asks for it and has text; the else branch
            // hides it again, because holders are reused.
            if (menuItem.isSubTitleTextVisible() && menuItem.getSubText() != null) {
                menuSubText.setVisibility(View.VISIBLE);
                menuSubText.setText(menuItem.getSubText());
            } else {
                menuSubText.setVisibility(View.GONE);
            }
            if (menuItem.isNewIconVisible()) {
                // The new-item badge is set as the background of the right icon, not as its image.
                rightIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.drawer_new_batch));
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                rightIcon.setVisibility(View.GONE);
            }

            // Highlight the selected item that has been clicked
            if (menuItem.isHighlighted()) {
                // A highlighted row gets the selected background and text colors and, unless it is
                // a premium item, a black multiply tint on its icon; the else branch resets all
                // three so a reused row loses an old highlight.
                menuItemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.drawerItemBackgroundSelected));
                menuText.setTextColor(ContextCompat.getColor(context, R.color.drawerItemTextSelected));

                if (!(menuItem instanceof NavigationMenuItem.PremiumMenuItem)) {
                    navIcon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                }
            } else {
                menuItemLayout.setBackgroundResource(R.drawable.ripple_white);
                menuText.setTextColor(ContextCompat.getColor(context, R.color.drawerItemTextNormal));
                navIcon.clearColorFilter();
            }

            // A non-zero title color overrides the text color chosen above, whether or not the row
            // is highlighted; 0 keeps that color.
            if(menuItem.getTitleColor() != 0){
                menuText.setTextColor(menuItem.getTitleColor());
            }

            if(menuItem.getAccessibilityId() != -1){
                menuItemLayout.setId(menuItem.getAccessibilityId());
            }

            // A new listener is made on each bind and tied to the item now shown, so a reused row
            // never fires for the item it showed before.
            menuItemLayout.setOnClickListener(new MyOnMenuItemClickListener(menuItem));
        }
    }

    /**
     * Each listener holds one item; a click shifts the adapter's current item to last, makes this
     * item current, then lets the item act on the host.
     */
    public class MyOnMenuItemClickListener implements View.OnClickListener {
        private NavigationItem item;

        public MyOnMenuItemClickListener(NavigationItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // reset the last and current item selected
            lastActiveMenuItem = currentActiveMenuItem;
            currentActiveMenuItem = item;
            // The context given to init must be a HostActivity, or this cast throws.
            item.onClick((HostActivity) context);

            // The event carries the item's analytics key under tap_area and is sent only after the
            // item's own onClick returns.
            analyticsManager.trackGenericEvent("nav_tapped", AnalyticsManager.mapOf("tap_area", item.getAnalyticsKey()));
        }
    }

}
