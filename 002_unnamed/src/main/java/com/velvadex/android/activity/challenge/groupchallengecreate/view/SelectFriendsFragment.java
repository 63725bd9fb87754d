/*
 * Shows the current user's active friends in a searchable list and lets the user pick which of
 * them to invite. When the view is created, the fragment either restores the adapter's friendships
 * and users from saved state, or runs a background task. That task fetches ACTIVE friendships sent
 * to the current user and then fetches each friendship's from-user in one multi-get. The adapter
 * keeps those users in a list read by unfiltered position and prunes friendships with no fetched
 * user. When binding or filtering finds a user missing, it fetches that user on its own. Invites
 * are recorded by user id through the base class, which also reports whether spots are left.
 */
package com.velvadex.android.activity.challenge.groupchallengecreate.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.ui.view.BaseViewHolder;
import com.velvadex.android.ui.widget.BaseEntityListAdapter;
import com.velvadex.android.user.UserManagerHelper;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipListRef;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.friendship.FriendshipStatus;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserListRef;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectFriendsFragment extends BaseSelectFriendsFragment
{
    /**
     * Key prefix handed to the adapter so its saved entity lists sit under their own keys in the
     * fragment's bundle.
     */
    private static final String PREFIX_ENTITY_LISTS = ".EntityList";
    /**
     * Saved-state key for isFirstListFetched, so a restored fragment whose first fetch finished
     * does not fetch again.
     */
    private static final String ARG_FIRST_LIST_FETCHED = "SelectFriendsFragment.isFirstListFetched";

    @Inject
    UaExceptionHandler exceptionHandler;

    @Inject
    UserManagerHelper userManagerHelper;

    @ForApplication
    @Inject
    UserManager userManager;

    @ForApplication
    @Inject
    FriendshipManager friendshipManager;

    @ForApplication
    @Inject
    ImageCache imageCache;

    private MyFriendsAdapter adapter;
    private MyFetchInitialFriendshipTask fetchInitialFriendshipTask;
    /**
     * Set true only when the initial fetch task succeeds; it gates search and decides on restore
     * whether loadPage runs again.
     */
    private boolean isFirstListFetched;

    public static Bundle createArgs()
    {
        // No arguments are needed, so the bundle is empty.
        return new Bundle();
    }

    @Override
    protected void inject()
    {
        // Fills the @Inject fields below from the fragment's component; they stay null until this
        // runs.
        getFragmentComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey()
    {
        // No analytics key is reported for this screen.
        return null;
    }

    @Override
    public RecyclerView.Adapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void loadPage()
    {
        // A running fetch is cancelled before a new one starts, so the field refers to at most one
        // task.
        if (fetchInitialFriendshipTask != null)
        {
            fetchInitialFriendshipTask.cancel();
            fetchInitialFriendshipTask = null;
        }

        fetchInitialFriendshipTask = new MyFetchInitialFriendshipTask();
        fetchInitialFriendshipTask.execute();
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);

        // The adapter must exist before onViewCreatedSafe, which restores state into it and may
        // call loadPage.
        adapter = new MyFriendsAdapter();
        addSearchClickListener(new MySearchClickListener());
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        super.onSaveInstanceStateSafe(outState);

        // The adapter saves its friendships under PREFIX_ENTITY_LISTS and its users list under its
        // own key, so onViewCreatedSafe can restore both.
        adapter.onSavedInstanceState(PREFIX_ENTITY_LISTS, outState);
        outState.putBoolean(ARG_FIRST_LIST_FETCHED, isFirstListFetched);
    }

    @Override
    public void onStopSafe()
    {
        // Stopping cancels the initial fetch; isFirstListFetched then stays false, so a later
        // restore from saved state loads again.
        if (fetchInitialFriendshipTask != null)
        {
            fetchInitialFriendshipTask.cancel();
            fetchInitialFriendshipTask = null;
        }
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState)
    {
        super.onViewCreatedSafe(view, savedInstanceState);

        // Example: a restore with isFirstListFetched true keeps the restored list and makes no
        // request; a restore with false (task stopped or failed) and a fresh start both call
        // loadPage.
        if (savedInstanceState != null)
        {
            adapter.onRestoreInstanceState(PREFIX_ENTITY_LISTS, savedInstanceState);
            isFirstListFetched = savedInstanceState.getBoolean(ARG_FIRST_LIST_FETCHED);

            if (!isFirstListFetched)
            {
                loadPage();
            }
        }
        else
        {
            loadPage();
        }
    }

    private class MySearchClickListener implements SearchClickListener
    {
        @Override
        public void onSearchChanged(String newText)
        {
            // Before the first list arrives, typing does nothing; after it, each change calls
            // loadAllEntityLists and then filters on the new text.
            if(isFirstListFetched)
            {
                adapter.loadAllEntityLists();
                adapter.filterItems(newText);
            }
        }

        @Override
        public void onSearchRemoved()
        {
            // Removing the search clears the filter whether or not the first list was fetched.
            adapter.removeFilter();
        }
    }

    /**
     * Fetches the first list: both network calls run in onExecute, and any UaException is returned
     * as the result instead of thrown. onPostExecute then picks the view to show.
     */
    private class MyFetchInitialFriendshipTask extends ExecutorTask<Void, Void, UaException>
    {
        /**
         * Written in onExecute and read in onPostExecute; userEntityList stays null when there are
         * no friendships.
         */
        private EntityList<Friendship> friendshipEntityList;
        private EntityList<User> userEntityList;

        @Override
        protected void onPreExecute()
        {
            setView(progressBar);
        }

        @Override
        protected UaException onExecute(Void... params)
        {
            try
            {
                // Selects friendships pointing to the current user with ACTIVE status, so the
                // friend is the from-user of each.
                FriendshipListRef ref = FriendshipListRef.getBuilder()
                        .setToUser(userManager.getCurrentUserRef())
                        .setFriendshipStatus(FriendshipStatus.ACTIVE)
                        .build();

                friendshipEntityList = friendshipManager.fetchFriendList(ref);

                // With no friendships the multi-get is skipped and userEntityList stays null;
                // onPostExecute reads it only on the non-empty branch.
                if (friendshipEntityList != null && !friendshipEntityList.isEmpty())
                {
                    UserListRef.MultiGetBuilder userListRefBuilder = UserListRef.getMultiGetBuilder();

                    for (Friendship f : friendshipEntityList.getAll())
                    {
                        userListRefBuilder.addUser(f.getFromUserEntityRef());
                    }

                    userEntityList = userManager.fetchUserList(userListRefBuilder.build());
                }
            }
            catch (UaException e)
            {
                // A failure in either call ends the task with the exception; onPostExecute then
                // ignores whatever fields were already set.
                return e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(UaException e)
        {
            if (e == null)
            {
                // Even an empty result counts as the first list fetched, which enables search and
                // skips reloading on restore.
                isFirstListFetched = true;

                if (friendshipEntityList != null && !friendshipEntityList.isEmpty())
                {
                    setView(recyclerView);
                    adapter.addList(friendshipEntityList, userEntityList);
                }
                else
                {
                    setView(noContentView);
                    // false marks the empty-list case; the error branch below passes true.
                    setNoContentView(false);
                }
            }
            else
            {
                exceptionHandler.handleException(e);

                // On error, rows already in the adapter, such as restored ones, stay visible; the
                // no-content view replaces them only when the adapter is empty.
                if (adapter.isEmpty())
                {
                    setView(noContentView);
                    setNoContentView(true);
                }
            }
        }

        @Override
        protected void onFinally()
        {
            // Clears the fragment's reference when the task ends, so loadPage and onStopSafe see
            // no running task.
            fetchInitialFriendshipTask = null;
        }
    }

    /**
     * The base class holds the friendships and does the filtering. users holds each friendship's
     * User at the friendship's unfiltered position, filled in bulk by addList and one at a time by
     * MyFetchUserCallback.
     */
    public class MyFriendsAdapter extends BaseEntityListAdapter<Friendship>
    {
        /**
         * Read by unfiltered friendship position; entries may be null where a single-user fetch
         * padded the list.
         */
        private ArrayList<User> users = new ArrayList<>();
        /**
         * One listener and one image loader are shared by every view holder this adapter creates.
         */
        private MyOnFriendInviteListener friendInviteListener = new MyOnFriendInviteListener();
        private MyImageLoader imageLoader = new MyImageLoader();
        /**
         * Key for users in the saved bundle; it is used as is, without keyPrefix.
         */
        private static final String PREFIX_USERS = ".User";


        @Override
        public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType)
        {
            FriendViewHolder viewHolder = new FriendViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_list_item, parent, false), friendInviteListener);
            viewHolder.setImageLoader(imageLoader);
            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateLoadingFooter(ViewGroup parent, int viewType)
        {
            return new GenericViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_footer, parent, false));
        }

        @Override
        public void onBindDataHolder(RecyclerView.ViewHolder holder, int position)
        {
            // position is within the filtered view, while users is read at the unfiltered position
            // that getUnFilteredPosition returns.
            Friendship friendship = (Friendship) getObject(position);
            FriendViewHolder fvh = (FriendViewHolder) holder;
            int up = getUnFilteredPosition(position);
            User user = getUser(up);

            if (user == null)
            {
                // The holder is still bound below with a null user; the fetch callback binds it
                // again with the user and stores it at up.
                loadUser(up, friendship, fvh);
            }

            fvh.bind(user, getModel());
        }

        @Override
        public void onBindLoadingFooter(RecyclerView.ViewHolder holder, int position)
        {

        }

        @Override
        public void addList(EntityList<Friendship> friendshipEntityList)
        {

        }

        public void addList(EntityList<Friendship> friendshipEntityList, EntityList<User> userEntityList)
        {
            // Users are appended before pruning because removeFriendshipsWithoutUsers matches
            // against the whole users list, including earlier pages.
            users.addAll(userEntityList.getAll());
            removeFriendshipsWithoutUsers(friendshipEntityList);
            // Runs after the prune, so the helper sees only friendships that have a fetched user,
            // along with the model's joined users.
            userManagerHelper.removeJoinedFriends(friendshipEntityList, users, getModel().getJoinedUsers());

            super.addList(friendshipEntityList);
        }

        @Override
        public void fetchList(EntityListRef<Friendship> ref, FetchCallback<EntityList<Friendship>> callback)
        {
            // Later pages come from the manager's asynchronous fetch, which reports to the
            // callback passed in.
            friendshipManager.fetchFriendList(ref, callback);
        }

        @Override
        public void onFetched(final EntityList<Friendship> friendshipEntityList, UaException exception)
        {
            if (exception == null)
            {
                // Each page's from-users are fetched in one multi-get before the page is handed to
                // addList and the base class.
                UserListRef.MultiGetBuilder userListRefBuilder = UserListRef.getMultiGetBuilder();

                for (Friendship f : friendshipEntityList.getAll())
                {
                    userListRefBuilder.addUser(f.getFromUserEntityRef());
                }

                userManager.fetchUserList(userListRefBuilder.build(), new FetchCallback<EntityList<User>>()
                {
                    @Override
                    public void onFetched(EntityList<User> userEntityList, UaException userException)
                    {
                        // The lists are added only when the user list came back; the base class is
                        // told of the result either way.
                        if (userEntityList != null)
                        {
                            MyFriendsAdapter.this.addList(friendshipEntityList, userEntityList);
                        }
                        MyFriendsAdapter.super.onFetched(friendshipEntityList, userException);
                    }
                });
            }
        }

        @Override
        public boolean compareWithQuery(String query, Friendship item, int position)
        {
            // A user not yet loaded cannot match, so the item is excluded for now. A fetch with
            // filter set reruns filterItem on it once the user is stored.
            User user = getUser(position);

            if (user == null)
            {
                loadUser(position, item);
                return false;
            }

            boolean matches = false;

            String firstName = user.getFirstName();
            String lastName = user.getLastName();

            // Case-insensitive substring match on either name; a null name never matches. Example:
            // query "AN" against first name "Dana" compares "dana" with "an" and matches.
            boolean matchesFirstName = firstName != null && firstName.toLowerCase().contains(query.toLowerCase());
            boolean matchesLastName = lastName != null && lastName.toLowerCase().contains(query.toLowerCase());

            if (query != null && (matchesFirstName || matchesLastName))
            {
                matches =  true;
            }

            return matches;
        }

        @Override
        public void onSavedInstanceState(String keyPrefix, Bundle bundle)
        {
            super.onSavedInstanceState(keyPrefix, bundle);

            bundle.putParcelableArrayList(PREFIX_USERS, users);
        }

        @Override
        public void onRestoreInstanceState(String keyPrefix, Bundle savedInstanceState)
        {
            super.onRestoreInstanceState(keyPrefix, savedInstanceState);

            // Replaces users with the saved list so it lines up with the friendships the base
            // class restored.
            users = savedInstanceState.getParcelableArrayList(PREFIX_USERS);
        }

        /**
         * Drops each friendship whose from-user id is not among users, for example when the
         * multi-get left one out. After each removal it logs the id and calls itself on the
         * shortened list, which scans again from index 0. Example: ids A, B, C with users for A
         * and C: B at index 1 is removed, and the rescan of A, C finds both.
         */
        private void removeFriendshipsWithoutUsers(EntityList<Friendship> friendshipEntityList)
        {
            for(int i = 0 ; i < friendshipEntityList.getSize() ; i++)
            {
                String toUserId = friendshipEntityList.get(i).getFromUserEntityRef().getId();
                boolean match = false;

                for(User user : users)
                {
                    // Null entries left by padding in MyFetchUserCallback are skipped.
                    if(user != null && user.getId().equals(toUserId))
                    {
                        match = true;
                        break;
                    }
                }

                if(!match)
                {
                    MmfLogger.warn("Removed friendship due to missing/private user: " + friendshipEntityList.get(i).getFromUserEntityRef().getId());
                    friendshipEntityList.remove(i);
                    removeFriendshipsWithoutUsers(friendshipEntityList);
                }
            }
        }

        private User getUser(int position)
        {
            // A position at or past the end reads as null, meaning not loaded yet, which makes the
            // callers start loadUser.
            if (users.size() > position)
            {
                return users.get(position);
            }

            return null;
        }

        /**
         * This variant reruns filterItem on the friendship once its user arrives; the holder
         * variant below rebinds that row instead.
         */
        private void loadUser(int position, Friendship map)
        {
            userManager.fetchUser(map.getFromUserEntityRef(), new MyFetchUserCallback(map, position, true));
        }

        private void loadUser(int position, Friendship map, FriendViewHolder fvh)
        {
            userManager.fetchUser(map.getFromUserEntityRef(), new MyFetchUserCallback(fvh, position));
        }

        private class MyOnFriendInviteListener implements FriendViewHolder.Listener
        {
            @Override
            public boolean onInviteAdded(int position)
            {
                // When the base class reports no spots left, a warning dialog with one OK button
                // is shown, and false is returned without recording an invite.
                if (!hasSpotsLeft())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.you_can_only_invite);
                    builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();

                    alert.show();

                    return false;
                }

                // Invites are keyed by user id, read at the unfiltered position because position
                // is in the filtered view.
                int up = getUnFilteredPosition(position);
                addUserInvite(users.get(up).getRef().getId());

                return true;
            }

            @Override
            public boolean onInviteRemoved(int position)
            {
                // Removal maps the position the same way and always returns true.
                int up = getUnFilteredPosition(position);
                removeUserInvite(users.get(up).getRef().getId());

                return true;
            }
        }

        /**
         * One callback per single-user fetch, built with either a holder to rebind or a friendship
         * to refilter; a failed fetch changes nothing.
         */
        private class MyFetchUserCallback implements FetchCallback<User>
        {
            private FriendViewHolder holder;
            private int position;
            private Friendship friendship;
            private boolean filter;

            private MyFetchUserCallback(FriendViewHolder holder, int position)
            {
                this.holder = holder;
                this.position = position;
            }

            private MyFetchUserCallback(Friendship friendship, int position, boolean filter)
            {
                this.friendship = friendship;
                this.position = position;
                this.filter = filter;
            }

            @Override
            public void onFetched(User result, UaException exception)
            {
                if (exception == null)
                {
                    // holder is null when the callback was built for filtering.
                    if (holder != null)
                    {
                        holder.bind(result, getModel());
                    }

                    // users.set requires position < users.size(); getUser returns null exactly
                    // when position is at or past the size, which is the case that starts a fetch,
                    // so the list is padded with nulls up to the position first.
                    while (users.size() <= position)
                    {
                        users.add(null);
                    }
                    users.set(position, result);

                    if (filter)
                    {
                        // Reruns the filter for this friendship now that its user is stored, so
                        // compareWithQuery can match it.
                        filterItem(friendship);
                    }
                }
            }
        }
    }

    /**
     * Forwards each image request from the view holders to the injected ImageCache; the
     * rounded-corner request maps to loadRoundedCornerImage.
     */
    private class MyImageLoader implements BaseViewHolder.ImageLoader
    {
        @Override
        public ImageCache getCache()
        {
            return imageCache;
        }

        @Override
        public void loadImage(ImageView imageView, String url)
        {
            imageCache.loadImage(imageView, url);
        }

        @Override
        public void loadImage(ImageView imageView, String url, int placeHolder)
        {
            imageCache.loadImage(imageView, url, placeHolder);
        }

        @Override
        public void loadImage(ImageView imageView, int placeHolder)
        {
            imageCache.loadImage(imageView, placeHolder);
        }

        @Override
        public void loadImageRoundedCorners(ImageView imageView, String url, int placeholder, int radius)
        {
            imageCache.loadRoundedCornerImage(imageView, url, placeholder, radius);
        }
    }
}
