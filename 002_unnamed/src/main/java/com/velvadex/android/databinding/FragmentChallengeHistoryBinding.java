/*
 * Binds the fragment_challenge_history layout, whose root is a SwipeRefreshLayout containing an
 * empty-state container and a RecyclerView. bind looks up the two children by id, then takes the
 * swipe layout from the root itself instead of searching for it. As a result, the root is exposed
 * both through getRoot and as a public field. A missing child's resource name is passed to
 * ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentChallengeHistoryBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final LinearLayout challengeHistoryEmptyStateContainer;

  public final RecyclerView challengeHistoryRecyclerView;

  /**
   * This is the same object as rootView, because bind assigns both from the root it receives.
   * getRoot() and this field are therefore interchangeable.
   */
  public final SwipeRefreshLayout challengeHistorySwipeRefreshLayout;

  private FragmentChallengeHistoryBinding(SwipeRefreshLayout rootView,
      LinearLayout challengeHistoryEmptyStateContainer,
      RecyclerView challengeHistoryRecyclerView,
      SwipeRefreshLayout challengeHistorySwipeRefreshLayout) {
    this.rootView = rootView;
    this.challengeHistoryEmptyStateContainer = challengeHistoryEmptyStateContainer;
    this.challengeHistoryRecyclerView = challengeHistoryRecyclerView;
    this.challengeHistorySwipeRefreshLayout = challengeHistorySwipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentChallengeHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeHistoryBinding bind(View rootView) {
    int id;
    // Only the two child lookups can break out of this block, so on the failure path id is always
    // one of those two child ids.
    missingId: {
      id = R.id.challenge_history_empty_state_container;
      LinearLayout challengeHistoryEmptyStateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.challenge_history_recycler_view;
      RecyclerView challengeHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryRecyclerView == null) {
        break missingId;
      }

      // The swipe layout is taken from the root instead of looked up, because findChildViewById
      // searches only below the root and would not match the root's own id. The cast throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout challengeHistorySwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentChallengeHistoryBinding((SwipeRefreshLayout) rootView,
          challengeHistoryEmptyStateContainer, challengeHistoryRecyclerView,
          challengeHistorySwipeRefreshLayout);
    }
    // Resolves the failing child id, either the empty-state container or the recycler view, to its
    // resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
