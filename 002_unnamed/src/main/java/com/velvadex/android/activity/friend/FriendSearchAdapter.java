/*
 * Shows paged user search results in a RecyclerView and tracks, per row, whether a friend request
 * has been sent. The isRequestSentList array runs parallel to the rows: the add methods grow it
 * with false entries, clear empties it, and addRequestSent flips one entry. When a query is set,
 * loadNext builds its own offset-based page request instead of using the base class paging.
 * Requests go through fetchList to userManager with this adapter as the callback. The flag array
 * can be saved to and restored from a Bundle under a key the caller gives.
 */
package com.velvadex.android.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.friendchallenge.view.GenericViewHolder;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.activity.friend.model.FriendItemUserModel;
import com.velvadex.android.databinding.FriendItemBinding;
import com.velvadex.android.ui.widget.BaseEntityListAdapter;
import com.velvadex.core.di.scope.ForApplication;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserListRef;
import com.ua.zenvenix.user.UserManagerImpl;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import unnamed.TosFetchCallback;

/**
 * Adapter for the list of user search results.
 */
public class FriendSearchAdapter extends BaseEntityListAdapter<User> {

    private FriendSearchItemListener listener;

    @ForApplication
    @Inject
    UserManager userManager;

    /**
     * Indexed by adapter position and starts empty, so it only grows through addList and
     * addUniqueList.
     */
    private boolean[] isRequestSentList = new boolean[0];

    private String query;

    private static final int MAX_LIMIT = 20;
    private static final int MAX_PAGE_OFFSET_LIMIT = 180;
    /**
     * loadNext adds MAX_LIMIT before each request, so the first page it asks for uses offset 20.
     */
    private int nextPageOffset = 0;

    private static final String ARG_REQUEST_SENT = ".requestSent";

    @Inject
    public FriendSearchAdapter() {
    }

    @Override
    public void addList(EntityList<User> entityList) {
        int oldLength = isRequestSentList.length;
        // Old flags keep their indexes and the new rows start unsent; for example, 20 existing
        // flags plus a list of 20 users gives 40 entries, with positions 20 to 39 set to false.
        isRequestSentList = Arrays.copyOf(isRequestSentList, oldLength + entityList.getSize());
        Arrays.fill(isRequestSentList, oldLength, oldLength + entityList.getSize(), false);
        super.addList(entityList);
    }

    /**
     * Notifies adapter that this user has a request sent.
     *
     * @param position the position of the user
     */
    protected void addRequestSent(int position) {
        // A position outside the array is ignored, so a stale position cannot throw.
        if (position >= 0 && position < isRequestSentList.length) {
            isRequestSentList[position] = true;
            notifyItemChanged(position);
        }
    }

    @Override
    public List<User> addUniqueList(EntityList<User> entityList) {
        // The array grows only by the users the base class actually added, which keeps the flags
        // aligned with the rows when duplicates are dropped.
        List<User> uniqueEntities = super.addUniqueList(entityList);

        int oldLength = isRequestSentList.length;
        isRequestSentList = Arrays.copyOf(isRequestSentList, oldLength + uniqueEntities.size());
        Arrays.fill(isRequestSentList, oldLength, oldLength + uniqueEntities.size(), false);

        return uniqueEntities;
    }

    @Override
    public void clear() {
        // Resetting the query and offset sends loadNext back to base class paging until setQuery
        // is called again.
        isRequestSentList = new boolean[0];
        query = null;
        nextPageOffset = 0;
        super.clear();
    }

    @Override
    public void loadNext() {
        if (query == null) {
            super.loadNext();
            return;
        }

        MmfLogger.debug(FriendSearchAdapter.class, "Load next page.");

        // compareAndSet allows only one page load at a time, and every early return below resets
        // the flag so later calls can load again.
        if (isLoading.compareAndSet(false, true)) {
            if (lastEntityList == null) {
                isLoading.set(false);
                MmfLogger.debug(FriendSearchAdapter.class, "No entity lists.");
                return;
            }
            // An empty last page ends paging, and so does the offset cap: at offset 180 the check
            // still passes and 200 is requested, then the next call stops.
            if (lastEntityList.getSize() == 0 || nextPageOffset > MAX_PAGE_OFFSET_LIMIT)
            {
                isLoading.set(false);
                MmfLogger.debug(FriendSearchAdapter.class, "No next page.");
                return;
            }
            nextPageOffset += MAX_LIMIT;
            EntityListRef<User> ref = UserListRef.getBuilder()
                    .setQueryFilter(query)
                    .setLimit(MAX_LIMIT)
                    .setNextPage(nextPageOffset)
                    .build();
            fetchList(ref, this);
        }
        else {
            MmfLogger.debug(FriendSearchAdapter.class, "Already loading next page.");
        }
    }
    
    @Override
    public void onBindDataHolder(RecyclerView.ViewHolder holder, int i) {
        // The flag is read at the same position, so the array must be at least as long as the row
        // count.
        User user = getObject(i);
        ((FriendSearchItemViewHolder) holder).bind(new FriendItemUserModel(user, isRequestSentList[i]));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup viewGroup, int i) {
        return new FriendSearchItemViewHolder(
                FriendItemBinding.inflate(
                        LayoutInflater
                                .from(viewGroup.getContext()), viewGroup, false),
                listener, imageLoader);
    }

    public void onRestoreInstanceState(String key, Bundle bundle) {
        // If the bundle has no array under this key, the current flags are kept.
        boolean[] restored = bundle.getBooleanArray(key + ARG_REQUEST_SENT);
        if (restored != null) {
            isRequestSentList = restored;
        }
    }

    public void onSavedInstanceState(String key, Bundle bundle) {
        bundle.putBooleanArray(key + ARG_REQUEST_SENT, isRequestSentList);
    }

    /**
     * The injected manager is cast to UserManagerImpl, so any other implementation fails here with
     * a ClassCastException.
     */
    @Override
    public void fetchList(EntityListRef<User> entityListRef, TosFetchCallback<EntityList<User>> fetchCallback) {
        ((UserManagerImpl) userManager).fetchUserList(entityListRef, fetchCallback);
    }

    /**
     * The listener is handed to each view holder when it is created, so it should be set before
     * rows are built.
     */
    public void init(FriendSearchItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindLoadingFooter(RecyclerView.ViewHolder loadingFooter, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateLoadingFooter(ViewGroup viewGroup, int position) {
        return new GenericViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.loading_footer, viewGroup, false));
    }

    /**
     * Setting a query does not reset nextPageOffset; only clear does.
     */
    public void setQuery(String query) {
        this.query = query;
    }

}
