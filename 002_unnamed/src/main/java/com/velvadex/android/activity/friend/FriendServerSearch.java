/*
 * Searches the server for users matching a text query and lets the user send friend requests from
 * the results. A query arrives either through the argument bundle built by createArgs or through
 * the SearchView placed in the options menu. Both paths go through submitQuery, which cancels any
 * running fetch, clears the adapter and asks UserManager for a user list. MyFetchUserListCallback
 * then shows exactly one of the progress bar, the result list or the empty view. Tapping a
 * result's request action calls FriendshipManager, and MyCreateFriendCallback marks that row as
 * sent.
 */
package com.velvadex.android.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.core.di.scope.ForApplication;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.Request;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaRequestFailedException;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserListRef;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class FriendServerSearch extends BaseFragment
{
    /**
     * Key under which createArgs stores the query and under which onViewCreatedSafe reads it back.
     */
    private static final String SEARCH_KEYWORD = "mmfsearch";

    /**
     * The fragment needs arguments, because onViewCreatedSafe calls getString on getArguments()
     * with no null check.
     */
    static public Bundle createArgs(String search)
    {
        Bundle args = new Bundle();
        args.putString(SEARCH_KEYWORD, search);

        return args;
    }

    @ForApplication @Inject UserManager userManager;
    @ForApplication @Inject FriendshipManager friendshipManager;
    @ForApplication @Inject InputMethodManager imm;
    @Inject UaExceptionHandler exceptionHandler;
    /**
     * Injected as a Provider so that onCreateViewSafe obtains an adapter each time the view is
     * built.
     */
    @Inject Provider<FriendSearchAdapter> friendSearchAdapterProvider;
    @Inject AnalyticsManager analyticsManager;

    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private ProgressBar progressBar;
    private FriendSearchAdapter friendSearchAdapter;
    /**
     * A single callback instance serves every fetch. Responses from a canceled request are told
     * apart only by the CLIENT_CANCELED check, not by the callback instance.
     */
    private MyFetchUserListCallback fetchUserListCallback;
    /**
     * Handle of the fetch in flight, kept so submitQuery can cancel it before starting another
     * one; it is null when no fetch has been made.
     */
    private Request fetchRequest;
    /**
     * Null until onCreateOptionsMenuSafe has run.
     */
    private SearchView searchView;
    /**
     * Assigned only from the arguments in onViewCreatedSafe; text submitted through the SearchView
     * does not update it.
     */
    private String query;

    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState)
    {
        getHostActivity().setContentTitle(R.string.search_results);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.friendserversearch, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.friend_search_list);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        friendSearchAdapter = friendSearchAdapterProvider.get();
        // The item listener is set before the adapter is attached to the list.
        friendSearchAdapter.init(new MyViewHolderItemListener());

        recyclerView.setAdapter(friendSearchAdapter);

        setHasOptionsMenu(true);

        // Must exist before onViewCreatedSafe calls submitQuery, which hands it to fetchUserList.
        fetchUserListCallback = new MyFetchUserListCallback();

        // The query field is first assigned in onViewCreatedSafe, which runs after this method. So
        // on a first creation it is still null here, the no-results view is shown, and the later
        // submitQuery switches to the progress bar.
        if (query != null && query.length() > 0)
        {
            showProgressBar();
        }
        else
        {
            showNoDataView();
        }

        return view;
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState)
    {
        query = getArguments().getString(SEARCH_KEYWORD);
        if (query != null && query.length() > 0)
        {
            submitQuery(query);
        }
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater)
    {
        MenuItem searchItem = menu.add(getString(R.string.searchMMF));
        MenuItemIconCompat.setIcon(getContext(), searchItem, R.drawable.ic_action_search);
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        // Built with the action bar's themed context, so the host activity must have a support
        // action bar at this point.
        searchView = new SearchView(getHostActivity().getSupportActionBar().getThemedContext());
        searchView.setQueryHint(getString(R.string.searchMMF));
        searchView.setOnQueryTextListener(new MyOnQueryTextChangedListener());

        MenuItemCompat.setActionView(searchItem, searchView);
    }

    private void showProgressBar()
    {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void showRecyclerView()
    {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView()
    {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private class MyOnQueryTextChangedListener implements SearchView.OnQueryTextListener
    {
        @Override
        public boolean onQueryTextSubmit(String searchString)
        {
            // Null or empty submissions start no search but still return true, so the submit
            // counts as handled.
            if (searchString != null && !searchString.isEmpty())
            {
                submitQuery(searchString);
            }

            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText)
        {
            // Typing alone never triggers a search; searches run only on submit.
            return true;
        }
    }

    private void submitQuery(String searchString)
    {
        // A canceled request that still reports back with CLIENT_CANCELED is ignored by the
        // callback, so an older query cannot overwrite the newer one.
        if (fetchRequest != null)
        {
            fetchRequest.cancel();
            fetchRequest = null;
        }

        // Clearing first keeps the new results from being merged with those of the previous query.
        friendSearchAdapter.clear();

        // makes request for user list
        showProgressBar();
        UserListRef userListRef = UserListRef.getBuilder().setQueryFilter(searchString).build();
        fetchRequest = userManager.fetchUserList(userListRef, fetchUserListCallback);

        // This step is skipped while searchView is still null.
        if (searchView != null)
        {
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    private class MyFetchUserListCallback implements FetchCallback<EntityList<User>>
    {
        @Override
        public void onFetched(EntityList<User> data, UaException exception)
        {
            // A cancellation is not an error: returning leaves the progress bar of the newer
            // request in place.
            if (exception != null && exception.getCode() == UaException.Code.CLIENT_CANCELED)
            {
                return;
            }

            // An empty list with no exception falls to showNoDataView. Any exception other than
            // cancellation goes to the handler and shows the no-connection message.
            if (exception == null && data != null && !data.isEmpty())
            {
                friendSearchAdapter.addUniqueList(data);

                showRecyclerView();
            }
            else
            {
                if (exception != null)
                {
                    exceptionHandler.handleException(exception);
                    emptyView.showNoConnectionMessage();
                    showEmptyView();
                }
                else
                {
                    showNoDataView();
                }
            }
        }
    }

    /**
     * Used both for a search that returned nothing and by onCreateViewSafe when there is no query.
     */
    private void showNoDataView()
    {
        emptyView.configureText(R.string.noResults, 0);
        emptyView.configureButton(0, null);
        showEmptyView();
    }

    // listens for clicks on items to request friendship
    private class MyViewHolderItemListener implements FriendSearchItemViewHolder.Listener
    {
        @Override
        public void onFriendRequest(User user, int position)
        {
            // The analytics event is tracked right after the request is issued, before its result
            // is known. The user's ref id must parse as a long for Long.parseLong to succeed.
            friendshipManager.createNewFriendRequest(user.getRef(), "", new MyCreateFriendCallback(user, position));

            analyticsManager.trackSocialFriendRequest(
                buildTrackSocialFriendRequestDimensions(
                Long.parseLong(user.getRef().getId())));
        }
    }

    private class MyCreateFriendCallback implements CreateCallback<Friendship>
    {
        /**
         * Captured at click time, so the toast can name the user and the adapter can mark the
         * clicked row.
         */
        private User user;
        private int position;

        private MyCreateFriendCallback(User user, int position)
        {
            this.user = user;
            this.position = position;
        }

        @Override
        public void onCreated(Friendship newFriendship, UaException exception)
        {
            if (exception == null)
            {
                requestSent();
            }
            // a 409 (conflict) response is treated the same as a sent request
            else if (exception instanceof UaRequestFailedException &&
                ((UaRequestFailedException) exception).getResponseCode() == 409)
            {
                requestSent();
            }
            else
            {
                // Other failures go to the shared handler, and the row is not marked as sent.
                exceptionHandler.handleException(exception);
            }
        }

        private void requestSent()
        {
            // The user's display name is substituted into the friend_request_sent format string.
            Toast.makeText(getActivity(),
                    String.format(getString(R.string.friend_request_sent), user.getDisplayName()),
                    Toast.LENGTH_SHORT).show();

            friendSearchAdapter.addRequestSent(position);
        }
    }

    @Override
    public String getAnalyticsKey()
    {
        return "friends_find_users";
    }

    /**
     * For example, userId 12345 gives {"label": 12345L, "number_of_friends_added": "1"}: the id is
     * boxed as a Long, while the count is a String.
     */
    private Map<String, Object> buildTrackSocialFriendRequestDimensions(long userId)
    {
        Map<String, Object> dims = new HashMap<>();
        dims.put("label", userId);
        dims.put("number_of_friends_added", "1");
        return dims;
    }

}
