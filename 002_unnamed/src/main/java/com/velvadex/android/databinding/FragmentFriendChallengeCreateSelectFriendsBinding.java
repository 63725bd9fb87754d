/*
 * Binds the friend selection step of creating a friend challenge: a confirm button, a progress
 * bar, the friend list, its swipe-refresh container and an empty view, all under a LinearLayout
 * root. inflate creates the layout detached and calls bind, which looks up the five children in
 * order and throws at the first absent one, so a returned binding never has a null field.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.EmptyView;

/**
 * Holds the views of fragment_friend_challenge_create_select_friends.xml that its fragment reads.
 */
public final class FragmentFriendChallengeCreateSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectFriendConfirmButton;

  @NonNull
  public final ProgressBar selectFriendProgressBar;

  @NonNull
  public final RecyclerView selectFriendRecyclerView;

  @NonNull
  public final SwipeRefreshLayout selectFriendSwipeRefreshLayout;

  /**
   * EmptyView is the app's own class, so the view under select_friends_empty_view must be inflated
   * as that type or its lookup fails the cast.
   */
  @NonNull
  public final EmptyView selectFriendsEmptyView;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentFriendChallengeCreateSelectFriendsBinding(@NonNull LinearLayout rootView, @NonNull Button selectFriendConfirmButton, @NonNull ProgressBar selectFriendProgressBar, @NonNull RecyclerView selectFriendRecyclerView, @NonNull SwipeRefreshLayout selectFriendSwipeRefreshLayout, @NonNull EmptyView selectFriendsEmptyView) {
    this.rootView = rootView;
    this.selectFriendConfirmButton = selectFriendConfirmButton;
    this.selectFriendProgressBar = selectFriendProgressBar;
    this.selectFriendRecyclerView = selectFriendRecyclerView;
    this.selectFriendSwipeRefreshLayout = selectFriendSwipeRefreshLayout;
    this.selectFriendsEmptyView = selectFriendsEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendChallengeCreateSelectFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise parent only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_create_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, in field order.
   */
  @NonNull
  public static FragmentFriendChallengeCreateSelectFriendsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed; e.g. if the swipe-refresh layout is
    // absent, id is R.id.select_friend_swipe_refresh_layout and the three views already found are
    // discarded.
    int id;
    missingId: {
      id = R.id.select_friend_confirm_button;
      Button selectFriendConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendConfirmButton == null) {
        break missingId;
      }

      id = R.id.select_friend_progress_bar;
      ProgressBar selectFriendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendProgressBar == null) {
        break missingId;
      }

      id = R.id.select_friend_recycler_view;
      // findChildViewById searches rootView's descendants, so the list is found whether it sits
      // directly under the root or deeper, such as inside the swipe-refresh layout.
      RecyclerView selectFriendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_friend_swipe_refresh_layout;
      SwipeRefreshLayout selectFriendSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.select_friends_empty_view;
      EmptyView selectFriendsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendsEmptyView == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before any cast of the root.
      return new FragmentFriendChallengeCreateSelectFriendsBinding((LinearLayout) rootView, selectFriendConfirmButton, selectFriendProgressBar, selectFriendRecyclerView, selectFriendSwipeRefreshLayout, selectFriendsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the qualified name from getResourceName, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
