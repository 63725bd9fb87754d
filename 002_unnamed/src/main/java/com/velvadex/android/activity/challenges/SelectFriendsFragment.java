/*
 * Lets the user pick friends to invite from a RecyclerView that lists the current user's active
 * friendships with each friend's name, location and photo. loadPage fetches the friend list, and
 * its callback passes the result to MyFriendsAdapter. The adapter keeps User objects and selection
 * flags in arrays that follow the full, unfiltered list; Users are fetched lazily as rows bind or
 * as search needs them. Search filters rows by first or last name, and selections are passed to
 * the base class's invite list. The adapter's contents and the first-fetch flag are saved to and
 * restored from the instance-state bundle.
 */
package com.velvadex.android.activity.challenges;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.gear.UaExceptionHandler;
import com.velvadex.android.ui.widget.BaseEntityListAdapter;
import com.milenex.android2.R;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipListRef;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.friendship.FriendshipStatus;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class SelectFriendsFragment extends BaseSelectFriendsFragment {

    private static final String ENTITY_LIST_KEY = ".EntityList";
    private static final String STATE_FIRST_LIST = "SelectFriendsFragment.isFirstListFetched";
    /**
     * These two keys are written to the bundle exactly as shown; they do not include the key
     * argument that is passed to the adapter's save and restore methods.
     */
    private static final String USER_KEY = ".User";
    private static final String KEY_IS_SELECTED = ".IsSelected";

    @Inject FriendshipManager friendshipManager;
    @Inject UserManager userManager;
    @Inject UaExceptionHandler exceptionHandler;

    /**
     * Becomes true only after a fetch succeeds. Until then search changes are ignored, and a
     * restore from saved state triggers a new fetch.
     */
    private boolean isFirstListFetched;
    private MyFriendsAdapter adapter;

    public static Bundle createArgs() {
        return new Bundle();
    }

    public SelectFriendsFragment() {
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState){
        super.onCreateSafe(savedInstanceState);
        // The adapter is created here so it already exists when onViewCreatedSafe restores state
        // into it.
        adapter = new MyFriendsAdapter();
        addSearchClickListener(new MySearchClickListener());
    }

    private class MySearchClickListener implements SearchClickListener {
        @Override
        public void onSearchChanged(String query) {
            // Queries are dropped until the first friend list has arrived, because the adapter has
            // no rows to filter before then.
            if(isFirstListFetched){
                adapter.loadAllEntityLists();
                adapter.filterItems(query);
            }
        }
        @Override
        public void onSearchRemoved() {
            adapter.removeFilter();
        }
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        super.onViewCreatedSafe(view, savedInstanceState);

        // On restore the rows come from the bundle, and the network fetch is repeated only if the
        // earlier one had not succeeded before the state was saved.
        if(savedInstanceState != null){
            adapter.onRestoreInstanceState(ENTITY_LIST_KEY, savedInstanceState);
            isFirstListFetched = savedInstanceState.getBoolean(STATE_FIRST_LIST);
            if(!isFirstListFetched){
                loadPage();
            }
        } else {
            loadPage();
        }
    }

    @Override
    protected void loadPage() {
        // The progress bar stays visible until MyFetchFriendshipsCallback swaps in another view.
        setView(progressBar);
        friendshipManager.fetchFriendList(FriendshipListRef.getBuilder()
                        .setToUser(userManager.getCurrentUserRef())
                        .setFriendshipStatus(FriendshipStatus.ACTIVE)
                        .build(),
                new MyFetchFriendshipsCallback());
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        super.onSaveInstanceStateSafe(outState);
        // The adapter stores its list under ENTITY_LIST_KEY, and its users and selection flags
        // under their own fixed keys.
        adapter.onSavedInstanceState(ENTITY_LIST_KEY, outState);
        outState.putBoolean(STATE_FIRST_LIST, isFirstListFetched);
    }

    private class MyFetchFriendshipsCallback implements FetchCallback<EntityList<Friendship>> {
        @Override
        public void onFetched(EntityList<Friendship> friendshipEntityList, UaException e) {
            // An empty or null result shows the no-content view with false, and an error shows it
            // with true. An error leaves isFirstListFetched unchanged, so a later restore fetches
            // again.
            if(e == null){
                isFirstListFetched = true;
                if(friendshipEntityList != null && !friendshipEntityList.isEmpty()) {
                    setView(recyclerView);
                    adapter.addList(friendshipEntityList);
                } else {
                    setView(noContentView);
                    setNoContentView(false);
                }
            } else {
                exceptionHandler.handleError(e);
                // On error the no-content view is shown only while the adapter has no rows, so
                // rows from earlier pages stay on screen.
                if(adapter.isEmpty()){
                    setView(noContentView);
                    setNoContentView(true);
                }
            }
        }
    }


    public class MyFriendsAdapter extends BaseEntityListAdapter<Friendship> {

        /**
         * users and isSelected follow unfiltered positions. addList adds one null user and one
         * false flag for each new item, and the null entries are filled in as user fetches finish.
         */
        private ArrayList<User> users;
        private boolean[] isSelected;
        private MyOnFriendInviteListener friendInviteListener;

        public MyFriendsAdapter(){
            users = new ArrayList<>();
            isSelected = new boolean[0];
            friendInviteListener = new MyOnFriendInviteListener();
        }

        @Override
        public void fetchList(EntityListRef<Friendship> ref, FetchCallback<EntityList<Friendship>> callback) {
            // The base adapter calls this to load further pages of the list.
            friendshipManager.fetchFriendList(ref, callback);
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType) {
            return new FriendViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.friend_list_item,
                            parent,
                            false),
                    friendInviteListener);
        }

        @Override
        public void onBindDataHolder(RecyclerView.ViewHolder holder, int position) {
            Friendship friendship = getObject(position);
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            // getObject works from the displayed, possibly filtered position, while users and
            // isSelected follow the full list, so the position is converted before it is used to
            // index them.
            position = getUnFilteredPosition(position);

            // A recycled holder may still have a user fetch in flight for its previous row;
            // cancelling it keeps that result from being drawn into this row.
            if(friendViewHolder.request != null) {
                friendViewHolder.request.cancel();
            }
            friendViewHolder.removeViewContent();
            User user = getUser(position);

            // When the user is not yet known, a spinner is shown and the fetch callback later
            // fills the holder and caches the user.
            if(user == null){
                friendViewHolder.progressBarItem.setVisibility(View.VISIBLE);
                loadUser(position, friendship, friendViewHolder);
            } else {
                populateHolder(friendViewHolder, user);
            }

            // The selection state is set on every bind because holders are reused across
            // positions.
            if(getIsSelected(position)){
                friendViewHolder.setSelected(true);
            } else {
                friendViewHolder.setSelected(false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateLoadingFooter(ViewGroup parent, int viewType) {
            return new GenericViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.loading_footer,
                            parent,
                            false));
        }
        @Override
        public void onBindLoadingFooter(RecyclerView.ViewHolder holder, int position){}

        @Override
        public void onSavedInstanceState(String key, Bundle outState) {
            super.onSavedInstanceState(key, outState);
            outState.putParcelableArrayList(USER_KEY, users);
            outState.putBooleanArray(KEY_IS_SELECTED, isSelected);
        }

        @Override
        public void onRestoreInstanceState(String key, Bundle savedInstanceState) {
            super.onRestoreInstanceState(key, savedInstanceState);
            users = savedInstanceState.getParcelableArrayList(USER_KEY);
            isSelected = savedInstanceState.getBooleanArray(KEY_IS_SELECTED);
        }

        @Override
        public void addList(EntityList<Friendship> entityList) {
            // Example: with 10 users and 10 flags, a page of 5 grows both to 15, the new entries
            // being null and false. This happens before super.addList, so the arrays already cover
            // the new rows when they bind.
            int size = entityList.getSize();
            for(int x=0; x<size; x++){
                users.add(null);
            }
            isSelected = Arrays.copyOf(isSelected, isSelected.length + size);
            super.addList(entityList);
        }

        @Override
        public boolean compareWithQuery(String query, Friendship object, int position) {
            boolean isTrue;
            User user = getUser(position);
            // A row whose user is unknown is hidden for now; the fetch started here calls
            // filterItem when it arrives, and the row is then matched against the query.
            if(user == null){
                // The user is fetched first; the item is filtered again once it arrives
                isTrue = false;
                loadUser(position, object);
            } else {
                String firstName = user.getFirstName();
                String lastName = user.getLastName();

                // Matching is a case-insensitive substring test, so the query "an" matches a first
                // name "Daniel" or a last name "Hanson".
                boolean firstNameFound = (firstName != null && firstName.toLowerCase().contains(query.toLowerCase()));
                boolean lastNameFound = (lastName != null && lastName.toLowerCase().contains(query.toLowerCase()));
                isTrue = (query != null && (firstNameFound || lastNameFound));
            }

            return isTrue;
        }

        private User getUser(int position){
            // Returns null both for positions past the end and for users not yet fetched.
            return users.size() > position ?
                    users.get(position) : null;
        }

        private boolean getIsSelected(int position){
            // Positions past the end of the array count as not selected.
            return isSelected.length > position && isSelected[position];
        }

        private void populateHolder(FriendViewHolder holder, User user){
            // With both names the full_name format is used; with only a first name, the
            // simple_string format; with no first name the name text is not set here.
            if (user.getFirstName() != null && user.getLastName() != null) {
                holder.name.setText(
                        String.format(
                                getString(com.velvadex.android.R.string.full_name),
                                user.getFirstName(),
                                user.getLastName()));
            } else if (user.getFirstName() != null) {
                holder.name.setText(
                        String.format(
                                getString(com.velvadex.android.R.string.simple_string),
                                user.getFirstName()));
            }

            // Both locality and region must be non-empty for full_location; otherwise the region
            // alone, or failing that the locality alone, is shown.
            if (user.getLocation() != null &&
                    user.getLocation().getLocality() != null &&
                    user.getLocation().getRegion() != null &&
                    !user.getLocation().getLocality().isEmpty() &&
                    !user.getLocation().getRegion().isEmpty()) {
                holder.subName.setText(
                        String.format(
                                getString(com.velvadex.android.R.string.full_location),
                                user.getLocation().getLocality(),
                                user.getLocation().getRegion()));
            } else if(user.getLocation() != null &&
                    user.getLocation().getRegion() != null) {
                holder.subName.setText(
                        String.format(
                                getString(com.velvadex.android.R.string.simple_string),
                                user.getLocation().getRegion()));
            } else if(user.getLocation() != null &&
                    user.getLocation().getLocality() != null) {
                holder.subName.setText(
                        String.format(
                                getString(com.velvadex.android.R.string.simple_string),
                                user.getLocation().getLocality()));
            }

            // The URL is null when the user has no profile photo; the avatar drawable resource is
            // passed along with it.
            ImageCache.getInstance(getContext()).loadImage(
                    holder.friendImage,
                    user.getUserProfilePhoto() != null ?
                            user.getUserProfilePhoto().getMedium() : null,
                    com.velvadex.android.R.drawable.avatar_run_male_80);
        }

        private void loadUser(int position, Friendship friendship, FriendViewHolder holder){
            // The request is kept on the holder so that a later bind of the same holder can cancel
            // it.
            holder.request = userManager.fetchUser(
                    friendship.getFromUserEntityRef(),
                    new MyFetchUserCallback(holder, position));
        }

        private void loadUser(int position, Friendship friendship){
            // This request is not stored anywhere, so it cannot be cancelled when rows are
            // rebound.
            userManager.fetchUser(
                    friendship.getFromUserEntityRef(),
                    new MyFetchUserCallback(friendship, position, true));
        }

        /**
         * Runs in one of two modes. The holder constructor is used when a row binds and fills that
         * row; the friendship constructor is used by search and re-filters the item.
         */
        private class MyFetchUserCallback implements FetchCallback<User> {
            private FriendViewHolder holder;
            private int position;
            private Friendship friendship;
            private boolean filter;

            private MyFetchUserCallback(FriendViewHolder holder, int position){
                this.holder = holder;
                this.position = position;
            }

            private MyFetchUserCallback(Friendship friendship, int position, boolean filter){
                this.friendship = friendship;
                this.position = position;
                this.filter = filter;
            }

            @Override
            public void onFetched(User user, UaException e) {
                // Errors are ignored, so the row spinner stays visible and the user entry stays
                // null, to be fetched again on a later bind.
                if(e == null){
                    if(holder != null) {
                        holder.progressBarItem.setVisibility(View.GONE);
                        populateHolder(holder, user);
                    }
                    // The position was captured when the fetch started and is an unfiltered index,
                    // matching the layout of users.
                    users.set(position, user);
                    if(filter) {
                        filterItem(friendship);
                    }
                }
            }
        }

        private class MyOnFriendInviteListener implements FriendViewHolder.Listener{
            @Override
            public void onInviteAdded(int position, FriendViewHolder holder) {
                // Holder positions are displayed positions and are converted so they index the
                // full-list arrays.
                position = getUnFilteredPosition(position);
                // An invite is added only while the base class reports spots left and the position
                // lies within the selection flags.
                if(hasSpotsLeft() && isSelected.length > position) {
                    addUserInvite(users.get(position));
                    holder.setSelected(true);
                    isSelected[position] = true;
                }
            }

            @Override
            public void onInviteRemoved(int position, FriendViewHolder holder) {
                position = getUnFilteredPosition(position);
                // Removal has no spot check; it only needs the position to lie within the
                // selection flags.
                if(isSelected.length > position) {
                    removeUserInvite(users.get(position));
                    holder.setSelected(false);
                    isSelected[position] = false;
                }
            }
        }
    }
}
