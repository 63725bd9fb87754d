/*
 * Lists suggested friends for the current user and lets them send friend requests. The view starts
 * in the progress state, and onViewCreatedSafe asks UserManager for the suggested list.
 * MyFetchUserList then shows the list, a no-connection message, or a no-data view whose button
 * opens the server search. An add tap in a row reaches MyAddFriendListener, which starts a
 * progress indicator and calls FriendshipManager. MyCreateFriendshipCallback ends the progress
 * and, on success or a 409 response, shows a toast and marks the row as requested in the adapter.
 * The scrollable flag is recomputed by the custom LinearLayoutManager and on the first scroll
 * event, which also sets the host toolbar's scroll behaviour.
 */
package com.velvadex.android.activity.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.core.di.scope.ForApplication;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaRequestFailedException;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserListRef;
import com.ua.zenvenix.user.UserSource;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Suggested Friends
 */
public class SuggestedFriendsFragment extends BaseFragment
{

	/**
	 * Shared key so beginProgress and endProgress refer to the same indicator.
	 */
	private static final String PROGRESS_CREATE_FRIENDSHIP = ".create";

	private FriendSearchAdapter adapter;
	private EmptyView emptyView;
	private RecyclerView recyclerView;
	private ProgressBar progressBar;
	/**
	 * False until measured; showEmptyView resets it because an empty view has nothing to scroll.
	 */
	private boolean scrollable = false;
	/**
	 * Once true, onScrolled stops updating the toolbar, so the behaviour is set from the first
	 * scroll event only.
	 */
	private boolean isScrollBehaviorSet = false;

	@Inject UaExceptionHandler exceptionHandler;
	@Inject Provider<FriendSearchAdapter> friendSearchAdapterProvider;
	@ForApplication @Inject FriendshipManager friendshipManager;
	@ForApplication @Inject UserManager userManager;

	/**
	 * "label" holds the user id as a Long, and "number_of_friends_added" is always the string "1"
	 * because each request adds a single user.
	 */
	private HashMap<String, Object> buildTrackSocialFriendRequestDimensions(long friendsUserId)
	{
		HashMap<String, Object> dimensions = new HashMap<>();
		dimensions.put("label", friendsUserId);
		dimensions.put("number_of_friends_added", "1");
		return dimensions;
	}

	/**
	 * Fetches the suggested friends for the current user.
	 */
	private void fetchSuggestedFriends()
	{
		// Asks for suggestions for the logged-in user, drawn from UserSource.MMF.
		UserListRef list = UserListRef.getBuilder()
				.setSuggestedFriendsFor(userManager.getCurrentUserRef())
				.setSuggestedFriendsSource(UserSource.MMF)
				.build();

		userManager.fetchUserList(list, new MyFetchUserList());
	}

	/**
	 * Convenience method to be able to launch this fragment from another fragment.
	 *
	 * @return Bundle to be used with args.
	 */
	public static Bundle createArgs()
	{
		return new Bundle();
	}

	/**
	 * Shows a confirmation toast and marks the item as requested.
	 *
	 * @param user
	 * @param itemPosition
	 */
	private void requestSent(User user, int itemPosition)
	{

		Context context = getActivity();
		int message = R.string.friend_request_sent;
		// The string resource is a format template filled with the user's display name.
		Toast.makeText(context, String.format(getString(message), user.getDisplayName()), Toast.LENGTH_SHORT).show();

		// itemPosition is the adapter position captured at tap time, so the adapter marks that
		// row.
		adapter.addRequestSent(itemPosition);
	}

	private void showEmptyView()
	{
		recyclerView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);

		scrollable = false;
	}

	private void showNoData()
	{
		// The button opens the server search with a null query, so that screen starts without
		// search text.
		emptyView.configureButton(R.string.gearSearch, new MyOnSearchClick());
		emptyView.configureText(R.string.no_suggested_friends, R.string.friend_search_suggest);
		showEmptyView();
	}

	private void showProgressView()
	{
		recyclerView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void showRecyclerView()
	{
		recyclerView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.friendcontactsearch, container, false);
		recyclerView = view.findViewById(R.id.friend_social_search_list);
		progressBar = view.findViewById(R.id.progress_bar_center);
		emptyView = view.findViewById(R.id.empty_view);

		// The adapter gets its row listener before it is attached to the RecyclerView, so every
		// bound row can report add taps.
		adapter = friendSearchAdapterProvider.get();
		adapter.init(new MyAddFriendListener());

		recyclerView.setHasFixedSize(true);
		// Uses the inner LinearLayoutManager subclass below, not the library class directly, so
		// layouts update scrollable.
		RecyclerView.LayoutManager lM = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(lM);
		recyclerView.addOnScrollListener(new OnScrollListener());
		recyclerView.setAdapter(adapter);

		// Stays in the progress state until MyFetchUserList picks another view.
		showProgressView();

		return view;
	}

	@Override
	public String getAnalyticsKey()
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void inject()
	{
		getFragmentComponent().inject(this);
	}

	public boolean isScrollable()
	{
		return scrollable;
	}

	@Override
	public void onCreateSafe(Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreatedSafe(View view, Bundle savedInstanceState)
	{
		// Fetched here rather than in onCreateSafe because the callback switches views that exist
		// only after onCreateViewSafe.
		fetchSuggestedFriends();
	}

	/**
	 * Adapter callback to handle add bindings
	 */
	private class MyAddFriendListener implements FriendSearchItemViewHolder.Listener
	{

		@Override
		public void onFriendRequest(User user, int itemPosition)
		{
			// The ref id must be numeric text, or Long.parseLong throws before any request is
			// made.
			buildTrackSocialFriendRequestDimensions(Long.parseLong(user.getRef().getId()));

			// create the http request
			progressController.beginProgress(PROGRESS_CREATE_FRIENDSHIP);
			// Sends the request with an empty string as the second argument. The callback keeps
			// the user and position so the right row can be updated.
			friendshipManager.createNewFriendRequest(user.getRef(), "", new MyCreateFriendshipCallback(user, itemPosition));
		}
	}

	/**
	 * Fetches list of suggested friends
	 */
	private class MyFetchUserList implements FetchCallback<EntityList<User>>
	{
		@Override
		public void onFetched(EntityList<User> userEntityList, UaException exception)
		{
			// The fetch may finish after the fragment is detached. In that case the views are left
			// untouched.
			if (isAdded())
			{
				// A non-empty list without an error shows rows. Any exception shows the
				// no-connection message. A null or empty list without an error falls through to
				// showNoData.
				if (exception == null && userEntityList != null && !userEntityList.isEmpty())
				{
					adapter.addUniqueList(userEntityList);
					showRecyclerView();
				}
				else if (exception != null)
				{
					exceptionHandler.handleException(exception);
					emptyView.showNoConnectionMessage();
					showEmptyView();
				}
				else
				{
					showNoData();
				}
			}
		}
	}

	/**
	 * Receives callback for an http request on the current friendship
	 */
	private class MyCreateFriendshipCallback implements CreateCallback<Friendship>
	{
		private User user;
		private int position;

		private MyCreateFriendshipCallback(User user, int position)
		{
			this.user = user;
			this.position = position;
		}

		// When new friend request fails with 409 it means the friend
		// request has already been sent. We handle it like it was a successful request.
		@Override
		public void onCreated(Friendship friendship, UaException exception)
		{
			// As with the fetch, nothing is done once the fragment is detached, including ending
			// the progress.
			if (isAdded())
			{
				progressController.endProgress(PROGRESS_CREATE_FRIENDSHIP);
				// this is the normal flow for this function
				if (exception == null)
				{
					requestSent(user, position);
				}
				else if (exception instanceof UaRequestFailedException
						&& ((UaRequestFailedException) exception).getResponseCode() == 409)
				{
					requestSent(user, position);
				}
				else
				{
					// Any other failure goes to the shared handler, and the row keeps its add
					// button.
					exceptionHandler.handleException(exception);
				}
			}
		}
	}

	private class OnScrollListener extends RecyclerView.OnScrollListener
	{
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			// canScrollVertically(1) tells whether content extends below. It is measured on the
			// first scroll and pushed to the host toolbar once.
			if (!isScrollBehaviorSet)
			{
				scrollable = recyclerView.canScrollVertically(1);
				isScrollBehaviorSet = true;
				getHostActivity().setToolbarScrollBehaviour(isScrollable());
			}
		}
	}

	private class MyOnSearchClick implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			getHostActivity().show(FriendServerSearchFragment.class, FriendServerSearchFragment.createArgs(null));
		}
	}

	// Re-evaluates whether the list can scroll after each layout while it is scrolled to the top
	private class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager
	{
		public LinearLayoutManager(Context context)
		{
			super(context);
		}

		@Override
		public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state)
		{
			super.onLayoutChildren(recycler, state);

			// canScrollVertically(-1) is false only at the top of the list. Only then is
			// scrollable recomputed, for example after addUniqueList adds rows and triggers a new
			// layout.
			if (!recyclerView.canScrollVertically(-1))
			{
				scrollable = recyclerView.canScrollVertically(1);
			}
		}
	}
}
