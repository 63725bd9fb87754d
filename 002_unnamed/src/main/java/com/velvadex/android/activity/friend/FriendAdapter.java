package com.velvadex.android.activity.friend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.ui.HeaderViewHolderSimple;
import com.velvadex.android.ui.view.BaseRecyclerAdapter;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.user.User;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Handles all aspects of the {@link RecyclerView.Adapter} for the lists of friends and
 * pending friendships.
 */
public class FriendAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Names of each view type.
     *
     * The names describe how the item appears in the {@link RecyclerView}.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    /**
     * Item views (view type) are distinct from item types, which also fix the sort order; headers
     * and friend rows share the header/item split.
     */
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * The ordered list of items (usually users) in this list.
     *
     * It is ordered by pending first, followed by active and sorted alphabetically by first name.
     */
    private ItemHolderList itemHolders = new ItemHolderList();

    // we save an instance here so we can pass it to each
    // FriendItemViewHolder we create
    private FriendItemViewHolder.Listener listener;

    @Inject
    public FriendAdapter() {
    }

    /**
     * Adds a list of friendships.
     *
     * @param friendships the list of friendships
     * @param users       the list of users that must match friendship's IDs
     */
    public void addActiveFriendships(List<Friendship> friendships,
                                     Map<String, User> users) {
        // Null or empty input is ignored, so no header is added for an empty section.
        if (friendships != null && !friendships.isEmpty()) {
            // The flag stops a second friends header when this is called again with more
            // friendships.
            if (!itemHolders.hasActiveHeader) {
                itemHolders.add(new ItemHolder(ITEM_TYPE_FRIENDS_HEADER));
            }

            // add the friendships
            for (Friendship friendship : friendships) {
                // The user map is keyed by the sender's ID (from-user), so each friendship must
                // have its sender in the map.
                User user = users.get(friendship.getFromUserEntityRef().getId());

                // Friendships whose sender is missing from the map are skipped rather than shown
                // without a name.
                if (user != null) {
                    // we use linear search here as List.indexOf(object)
                    // may fail because we are dealing with
                    // entities that have been created separately
                    // so the == operator for equals may fail
                    if (itemHolders.get(friendship) == null) {
                        itemHolders.add(new ItemHolder(
                                user, friendship, ITEM_TYPE_ACTIVE_FRIENDSHIP));
                    }
                }
            }

            // Sorting by item type puts pending header (0), pending rows (1), friends header (2)
            // and active rows (3) in that order, with names alphabetical within a section.
            Collections.sort(itemHolders);
        }
    }

    /**
     * Adds a list of friendships.
     *
     * @param friendships the list of friendships
     * @param users       the list of users that must match friendship's IDs
     */
    public void addPendingFriendships(List<Friendship> friendships,
                                      Map<String, User> users) {
        // Same rules as for active friendships: an empty or null list adds nothing, not even the
        // header.
        if (friendships != null && !friendships.isEmpty()) {
            if (!itemHolders.hasPendingHeader) {
                itemHolders.add(new ItemHolder(ITEM_TYPE_PENDING_HEADER));
            }

            // add the friendships
            for (Friendship friendship : friendships) {
                // The user is looked up by the sender's ID, as for active friendships.
                User user = users.get(friendship.getFromUserEntityRef().getId());

                if (user != null) {
                    // we use linear search here as List.indexOf(object)
                    // may fail because we are dealing with
                    // entities that have been created separately
                    // so the == operator for equals may fail
                    if (itemHolders.get(friendship) == null) {
                        itemHolders.add(new ItemHolder(
                                user, friendship, ITEM_TYPE_PENDING_FRIENDSHIP));
                    }
                }
            }
            // The pending header has the lowest item type, so after sorting it is always at index
            // 0.
            Collections.sort(itemHolders);
        }
    }

    /**
     * The list reset also clears the header flags and counts, so the next add recreates the
     * headers.
     */
    public void clear() {
        itemHolders.clear();
        notifyDataSetChanged();
    }

    /**
     * Accepting a request keeps the same row and moves it into the friends section.
     */
    public void movePendingToFriends(Friendship friendship) {
        ItemHolder itemHolder = itemHolders.get(friendship);

        // If no row is held for this friendship, the friendship is removed by its reference
        // instead.
        if (itemHolder != null) {
            itemHolders.movePendingToActive(itemHolder);
        } else {
            removeFriendship(friendship.getRef());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = itemHolders.get(position);

        // The view type decides which holder class was created in onCreateViewHolder, so the casts
        // below match it.
        switch (ItemHolder.getViewType(itemHolder)) {
            case VIEW_TYPE_ITEM:
                FriendItemViewHolder viewHolder = (FriendItemViewHolder) holder;
                User user = ItemHolder.getUser(itemHolder);
                Friendship friendship = ItemHolder.getFriendship(itemHolder);
                // Only rows of the pending item type get the accept and ignore buttons.
                boolean isPending =
                        ItemHolder.getItemType(itemHolder) == ITEM_TYPE_PENDING_FRIENDSHIP;
                viewHolder.bind(user, friendship, isPending);
                break;
            case VIEW_TYPE_HEADER:
                HeaderViewHolderSimple headerViewHolder = (HeaderViewHolderSimple) holder;
                // Header text depends on the item type; both headers use the same view type.
                switch (ItemHolder.getItemType(itemHolder)) {
                    case ITEM_TYPE_PENDING_HEADER:
                        headerViewHolder.setText(R.string.headerPending);
                        break;
                    case ITEM_TYPE_FRIENDS_HEADER:
                        headerViewHolder.setText(R.string.friends);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case VIEW_TYPE_ITEM:
                viewHolder = new FriendItemViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.friend_item, parent, false),
                        listener);
                break;
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolderSimple(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.header_list_item_no_borders, parent, false));
                break;
            default:
                break;
        }


        // Any view type other than header or item leaves the holder null and is reported as an
        // error.
        if (viewHolder != null) {
            viewHolder.setImageLoader(imageLoader);
        } else {
            String message = "There is no holder for this view type.";
            throw new IllegalStateException(message);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return itemHolders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is taken from the held item, so it always agrees with the cast in
        // onBindViewHolder.
        return ItemHolder.getViewType(itemHolders.get(position));
    }

    /**
     * The listener must be set before holders are created, because each new holder keeps the
     * listener it is given.
     */
    public void init(FriendItemViewHolder.Listener listener) {
        this.listener = listener;
    }

    public void removeFriendship(Reference friendshipRef) {
        itemHolders.remove(friendshipRef);
    }

    public void updateUser(User user) {
        itemHolders.updateUser(user);
    }

    /**
     * A list of {@link FriendAdapter.ItemHolder}s.
     *
     * This class plays nicely with data between users and friendships to make sure
     * objects are unique in the list and removed and added properly.
     */
    private class ItemHolderList extends LinkedList<ItemHolder> {

        /**
         * Flags for whether certain category headers are present.
         *
         * Initialized to false and changed when a {@link FriendAdapter.ItemHolder} specifies
         * active or pending (or not).
         *
         * This class makes sure the headers for active and pending are nt duplicated.
         */
        private boolean hasActiveHeader;
        /**
         * The flags are kept in step by add and remove, so the adapter can check them instead of
         * scanning the list.
         */
        private boolean hasPendingHeader;

        /**
         * Used to keep a running sum of how many active and pending friendships there are.
         */
        private int activeCountTotal;
        /**
         * The pending count decides when the pending header is dropped; the active count is kept
         * the same way.
         */
        private int pendingCountTotal;

        /**
         * Adjusts totals and flags based on the indicated {@link FriendAdapter.ItemHolder}.
         *
         * To be used when removing a {@link FriendAdapter.ItemHolder} from the list.
         *
         * @param itemHolder the discarded {@link FriendAdapter.ItemHolder}
         */
        private void removeItemType(ItemHolder itemHolder) {
            // Each case undoes the matching case in saveItemType.
            switch (ItemHolder.getItemType(itemHolder)) {
                case ITEM_TYPE_PENDING_HEADER:
                    hasPendingHeader = false;
                    break;
                case ITEM_TYPE_FRIENDS_HEADER:
                    hasActiveHeader = false;
                    break;
                case ITEM_TYPE_PENDING_FRIENDSHIP:
                    pendingCountTotal--;
                    break;
                case ITEM_TYPE_ACTIVE_FRIENDSHIP:
                    activeCountTotal--;
                    break;
                default:
                    break;
            }
            // Removing the last pending row also drops the pending header.
            removePendingHeaderIfNecessary();
        }

        /**
         * Logic to make sure pending header is removed if no pending items.
         */
        private void removePendingHeaderIfNecessary() {
            // The header is looked for only at index 0, which is where sorting puts it.
            if (hasPendingHeader && pendingCountTotal == 0) {
                // This runs only while hasPendingHeader is set, so the list holds at least the
                // header and get(0) has an element.
                int itemType = ItemHolder.getItemType(ItemHolderList.this.get(0));
                if (itemType == ITEM_TYPE_PENDING_HEADER) {
                    ItemHolderList.this.remove(0);
                    FriendAdapter.this.notifyItemRemoved(0);
                }
            }
        }

        /**
         * Adjusts totals and flags based on the indicated {@link FriendAdapter.ItemHolder}.
         *
         * To be used when storing a new {@link FriendAdapter.ItemHolder} in this list.
         *
         * @param itemHolder the new {@link FriendAdapter.ItemHolder}
         */
        private void saveItemType(ItemHolder itemHolder) {
            switch (ItemHolder.getItemType(itemHolder)) {
                case ITEM_TYPE_PENDING_HEADER:
                    hasPendingHeader = true;
                    break;
                case ITEM_TYPE_FRIENDS_HEADER:
                    hasActiveHeader = true;
                    break;
                case ITEM_TYPE_PENDING_FRIENDSHIP:
                    pendingCountTotal++;
                    break;
                case ITEM_TYPE_ACTIVE_FRIENDSHIP:
                    activeCountTotal++;
                    break;
                default:
                    break;
            }
        }

        /**
         * Removes all elements of this list and also resets header flags and friendship totals.
         */
        @Override
        public void clear() {
            super.clear();

            hasPendingHeader = false;
            hasActiveHeader = false;

            pendingCountTotal = 0;
            activeCountTotal = 0;
        }

        /**
         * Returns the stored {@link FriendAdapter.ItemHolder} reference matching
         * the specified {@link Friendship}.
         *
         * @param friendship must not be null
         * @return a {@link FriendAdapter.ItemHolder} or null if there is no match
         */
        public ItemHolder get(Friendship friendship) {
            // Matching is by href, because friendship objects for the same relation may be
            // different instances.
            for (ItemHolder itemHolder : ItemHolderList.this) {
                if (ItemHolder.getFriendship(itemHolder) != null &&
                        ItemHolder.getFriendship(itemHolder).getRef().getHref()
                                .equals(friendship.getRef().getHref())) {
                    return itemHolder;
                }
            }
            return null;
        }

        /**
         * Sets the item type of the specified {@link FriendAdapter.ItemHolder}
         * to active and sorts the list again.
         *
         * Calls notify item changed and item moved.
         *
         * @param itemHolder the {@link FriendAdapter.ItemHolder} to move
         */
        public void movePendingToActive(ItemHolder itemHolder) {
            // The counts are updated in two steps: the pending count goes down, then the active
            // count goes up.
            removeItemType(itemHolder);
            // The position is taken after a dropped pending header and before the sort, so the
            // move can be reported from the old place to the new one.
            int originalSpot = this.indexOf(itemHolder);
            ItemHolder.setItemType(itemHolder, ITEM_TYPE_ACTIVE_FRIENDSHIP);
            saveItemType(itemHolder);

            // The new item type (3) sorts the row after the friends header, among the active rows
            // by name.
            Collections.sort(ItemHolderList.this);

            int newSpot = this.indexOf(itemHolder);

            // A row not found (-1) gets no notice; a row that stays in place is only rebound.
            if (originalSpot >= 0 && newSpot >= 0) {
                if (originalSpot != newSpot) {
                    FriendAdapter.this.notifyItemMoved(originalSpot, newSpot);
                }
                FriendAdapter.this.notifyItemChanged(newSpot);
            }
        }

        /**
         * Removes the specified object from the list and also flags and totals as necessary.
         *
         * @param itemHolder the {@link FriendAdapter.ItemHolder}
         * @return whether the operation was successful ({@link java.util.List#remove(Object)}
         */
        @Override
        public boolean remove(Object itemHolder) {
            // The counts and flags are updated first, even if the object is not in the list.
            removeItemType((ItemHolder) itemHolder);
            return super.remove(itemHolder);
        }

        /**
         * Scans the list and if it finds the appropriate user, then
         * it replaces the first matching instance of user with the specified user.
         *
         * @param user the user
         */
        public void updateUser(User user) {
            for (ItemHolder itemHolder : ItemHolderList.this) {
                // we use linear search here as List.indexOf(object)
                // may fail because we are dealing with
                // entities that have been created separately
                // so the == operator for equals may fail
                if (ItemHolder.getUser(itemHolder) != null && ItemHolder.getUser(itemHolder)
                        .getRef().getHref().equals(user.getRef().getHref())) {
                    ItemHolder.setUser(itemHolder, user);
                    FriendAdapter.this.notifyItemChanged(this.indexOf(itemHolder));
                    // Only the first row for the user is replaced; the user can have more than one
                    // row.
                    break; // only the first match is replaced
                }
            }
        }

        /**
         * Adds a new {@link FriendAdapter.ItemHolder}
         * to a specific position and makes sure to update totals and flags.
         *
         * @param location   the position
         * @param itemHolder the {@link FriendAdapter.ItemHolder} to add
         */
        @Override
        public void add(int location, ItemHolder itemHolder) {
            // Inserting at a position updates the counts just like appending.
            super.add(location, itemHolder);
            saveItemType(itemHolder);
        }

        /**
         * Removes the first user friendship pair matching on friendship ref ID.
         *
         * If there is a match then it is removed from the list and notifyItemRemoved is called
         * using the original location.
         *
         * @param friendshipRef a {@link Reference}&lt;{@link Friendship}&gt;
         */
        public void remove(Reference friendshipRef) {
            // find the index and delete the friendship
            // do not use indexOf() here as we are dealing with new friendship entities each time
            for (ItemHolder itemHolder : ItemHolderList.this) {
                // Header rows have no friendship, so the null check skips them.
                if (ItemHolder.getFriendship(itemHolder) != null &&
                        ItemHolder.getFriendship(itemHolder).getRef().getHref()
                                .equals(friendshipRef.getHref())) {
                    // The position is read before removal, so the notice refers to where the row
                    // was shown.
                    int location = this.indexOf(itemHolder);
                    ItemHolderList.this.remove(itemHolder);
                    if (location != -1) {
                        FriendAdapter.this.notifyItemRemoved(location);
                    }
                    // Only the first matching row is removed.
                    break;
                }
            }
        }

        /**
         * Adds a new {@link FriendAdapter.ItemHolder}
         * to the end of this list and makes sure to update totals and flags.
         *
         * @param itemHolder the {@link FriendAdapter.ItemHolder} to add
         * @return success or failure of attempt to add it
         */
        @Override
        public boolean add(ItemHolder itemHolder) {
            // Every appended item is counted, including headers, which set their flags.
            saveItemType(itemHolder);

            return super.add(itemHolder);
        }
    }

    /**
     * The values set the sort order: pending header 0, pending 1, friends header 2, active 3.
     */
    @SuppressWarnings({"PMD.NullAssignment", "PMD.AvoidFieldNameMatchingMethodName"})
    private static final int ITEM_TYPE_PENDING_HEADER = 0,
            ITEM_TYPE_ACTIVE_FRIENDSHIP = ITEM_TYPE_PENDING_HEADER + 3,
            ITEM_TYPE_PENDING_FRIENDSHIP = ITEM_TYPE_PENDING_HEADER + 1,
            ITEM_TYPE_FRIENDS_HEADER = ITEM_TYPE_PENDING_HEADER + 2;

    /**
     * One entry of the list: either a header (item type only) or a friend row (user, friendship,
     * item type).
     */
    @SuppressWarnings({"PMD.NullAssignment", "PMD.AvoidFieldNameMatchingMethodName"})
    private class ItemHolder implements Comparable<ItemHolder> {
        private int viewType;
        private int itemType;
        private User user;
        private Friendship friendship;

        // Friend rows always use the item view type; the item type says pending or active.
        private ItemHolder(User user, Friendship friendship, int itemType) {
            this.user = user;
            this.friendship = friendship;
            this.itemType = itemType;
            viewType = VIEW_TYPE_ITEM;
        }

        // Headers have no user or friendship, so the getters return null for them.
        private ItemHolder(int itemType) {
            this.itemType = itemType;
            viewType = VIEW_TYPE_HEADER;
        }

        @Override
        public int compareTo(ItemHolder other) {
            // Comparing with itself or null counts as equal.
            if (other == this || other == null) {
                return 0;
            }

            int compareValue = 0;

            // Names are compared only between friend rows of the same item type; otherwise only
            // the type difference counts.
            if (viewType == VIEW_TYPE_ITEM && other.viewType == VIEW_TYPE_ITEM
                    && itemType == other.itemType) {
                // Missing names count as empty strings, so users without names sort first in their
                // section.
                String myFirstName =
                        user.getFirstName() != null ? user.getFirstName() : "";
                String myLastName =
                        user.getLastName() != null ? user.getLastName() : "";
                String otherFirstName =
                        other.user.getFirstName() != null ? other.user.getFirstName() : "";
                String otherLastName =
                        other.user.getLastName() != null ? other.user.getLastName() : "";

                // First and last name are joined, so "Ann" + "Lee" compares as "annlee", ignoring
                // case.
                compareValue = (myFirstName + myLastName)
                        .compareToIgnoreCase(otherFirstName + otherLastName);
            }

            // Item types differ by 1 to 3, and the name comparison is added to that difference.
            return itemType - other.itemType + compareValue;
        }

        private static Friendship getFriendship(ItemHolder itemHolder) {
            return itemHolder.friendship;
        }

        private static int getItemType(ItemHolder itemHolder) {
            return itemHolder.itemType;
        }

        private static User getUser(ItemHolder itemHolder) {
            return itemHolder.user;
        }

        private static void setItemType(ItemHolder itemHolder, int itemType) {
            itemHolder.itemType = itemType;
        }

        private static void setUser(ItemHolder itemHolder, User user) {
            itemHolder.user = user;
        }

        private static int getViewType(ItemHolder itemHolder) {
            return itemHolder.viewType;
        }
    }
}
