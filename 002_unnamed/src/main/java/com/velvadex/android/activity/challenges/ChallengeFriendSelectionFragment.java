/*
 * Hosts the challenge friend picker. It places a SelectFriendsFragment child in content_frame,
 * keeps the selected users and their count against a cap, and shows a spots-left text and a Next
 * button. Each child that attaches gets a Binder from createBinder and stays in
 * baseSelectFriendsFragments until removeBinder. Through the binder the child updates the
 * selection and shows or hides the bottom views. The action-bar SearchView sends query changes and
 * closes to every tracked child.
 */
package com.velvadex.android.activity.challenges;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.user.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ChallengeFriendSelectionFragment extends BaseFragment implements BaseSelectFriendsFragment.BinderProvider {

	private View layoutButton;
	private Button nextButton;
	private TextView textRemaining;

	private List<BaseSelectFriendsFragment> baseSelectFriendsFragments = new ArrayList<>();
	private Set<User> usersSelected = new HashSet<>();

	/**
	 * The shown limit and the spot check both use maxInvites - 1, which is 19. hasSpotsLeft is
	 * true at 18 invites and false at 19.
	 */
	private int maxInvites = 20;
	/**
	 * Goes up only when a new user enters usersSelected and goes down on every removal callback.
	 */
	private int totalInvites = 0;

	@Inject
	public ChallengeFriendSelectionFragment(){}

	@Override
	public String getAnalyticsKey() {
		return null;
	}

	public static Bundle createArgs() {
		return new Bundle();
	}

	@Override
	public void onCreateSafe(Bundle savedInstanceState) {
		super.onCreateSafe(savedInstanceState);
		// Needed so the framework calls onCreateOptionsMenuSafe, which installs the SearchView.
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getHostActivity().setContentTitle(R.string.choose_friends);

		View view = inflater.inflate(com.milenex.android2.R.layout.fragment_challenge_friends, container, false);

		textRemaining = (TextView) view.findViewById(com.milenex.android2.R.id.textRemaining);
		nextButton = (Button) view.findViewById(com.milenex.android2.R.id.buttonNext);
		layoutButton = view.findViewById(com.milenex.android2.R.id.buttonLayout);

		setupFragment();
		updateRemainingText();
		nextButton.setOnClickListener(new MyOnButtonClickListener());

		return view;
	}

	@Override
	public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
		inflater.inflate(com.milenex.android2.R.menu.select_friend_menu, menu);
		// Built with the action bar's themed context so it takes on the toolbar styling.
		SearchView sv = new SearchView(getHostActivity().getSupportActionBar().getThemedContext());
		sv.setOnQueryTextListener(new MyOnQueryTextChangedListener());
		sv.setOnCloseListener(new MyOnSearchCloseListener());
		MenuItemCompat.setActionView(menu.findItem(com.milenex.android2.R.id.search_friend), sv);
	}

	private void setupFragment() {
		// Skips the add when a child already exists, for example one the child fragment manager
		// restored, so two lists are never stacked.
		if(getChildFragmentManager().findFragmentById(com.milenex.android2.R.id.content_frame) != null) {
			return;
		}
		getChildFragmentManager().beginTransaction()
				.add(com.milenex.android2.R.id.content_frame, new SelectFriendsFragment())
				.commit();
	}

	@Override
	public BaseSelectFriendsFragment.Binder createBinder(BaseSelectFriendsFragment selectFriendsFragment) {
		baseSelectFriendsFragments.add(selectFriendsFragment);
		return new MyBaseSelectFriendsFragmentBinder();
	}

	@Override
	public void removeBinder(BaseSelectFriendsFragment selectFriendsFragment) {
		baseSelectFriendsFragments.remove(selectFriendsFragment);
	}

	private class MyOnQueryTextChangedListener implements SearchView.OnQueryTextListener {
		@Override
		public boolean onQueryTextSubmit(String query) {
			for(BaseSelectFriendsFragment fragment : baseSelectFriendsFragments) {
				fragment.notifySearchChanged(query);
			}
			return true;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// An empty query is treated as clearing the search rather than as a search for "".
			if(newText == null || newText.isEmpty()) {
				for(BaseSelectFriendsFragment fragment : baseSelectFriendsFragments) {
					fragment.notifyOnSearchRemoved();
				}
			} else {
				for(BaseSelectFriendsFragment fragment : baseSelectFriendsFragments) {
					fragment.notifySearchChanged(newText);
				}
			}
			return true;
		}
	}

	private class MyOnSearchCloseListener implements SearchView.OnCloseListener {
		@Override
		public boolean onClose() {
			for(BaseSelectFriendsFragment fragment : baseSelectFriendsFragments) {
				fragment.notifyOnSearchRemoved();
			}
			return true;
		}
	}

	private class MyOnButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only the case with no counted invites is handled here, with a toast.
			boolean hasInvites = totalInvites > 0;

			if(!hasInvites) {
				Toast.makeText(getContext(), R.string.no_friends_selected, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private class MyBaseSelectFriendsFragmentBinder implements BaseSelectFriendsFragment.Binder {
		@Override
		public void onUserAdded(User user) {
			// HashSet.add returns false for a user already present (by User.equals/hashCode), so a
			// duplicate leaves the count and the text unchanged.
			if(usersSelected.add(user)) {
				totalInvites++;
				updateRemainingText();
			}
		}

		/**
		 * Decrements the counter on every call, whether or not the set held the user.
		 */
		@Override
		public void onUserRemoved(User user) {
			usersSelected.remove(user);
			totalInvites--;
			updateRemainingText();
		}

		@Override
		public boolean hasSpotsLeft() {
			return totalInvites < maxInvites - 1;
		}

		@Override
		public void showErrorView() {
			layoutButton.setVisibility(View.GONE);
			textRemaining.setVisibility(View.GONE);
		}

		@Override
		public void showNormalView() {
			layoutButton.setVisibility(View.VISIBLE);
			textRemaining.setVisibility(View.VISIBLE);
		}
	}

	private void updateRemainingText() {
		// Fills spots_left with the current count and the shown limit, for example 3 and 19.
		textRemaining.setText(String.format(getString(R.string.spots_left), totalInvites, maxInvites - 1));
	}
}
