/*
 * Gives typed access to the leaderboard section's views: a RecyclerView, a title text view, a
 * CardView and three more text views, plus the ConstraintLayout root. inflate builds
 * R.layout.fragment_friend_challenge_details_leaderboard and hands the root to bind. bind checks
 * each required child by id, takes the root itself as leaderboardContentRoot, and reports the
 * first missing id's resource name through ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentFriendChallengeDetailsLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendChallengeDetailLeaderboardRecyclerView;

  @NonNull
  public final TextView friendChallengeDetailLeaderboardTitle;

  /**
   * Always the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout leaderboardContentRoot;

  @NonNull
  public final TextView progressCardDescriptionTextView;

  @NonNull
  public final CardView progressCardPlaceCardView;

  @NonNull
  public final TextView progressCardTitleTextView;

  @NonNull
  public final TextView progressCardUserRankTextView;

  private FragmentFriendChallengeDetailsLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendChallengeDetailLeaderboardRecyclerView,
      @NonNull TextView friendChallengeDetailLeaderboardTitle,
      @NonNull ConstraintLayout leaderboardContentRoot,
      @NonNull TextView progressCardDescriptionTextView,
      @NonNull CardView progressCardPlaceCardView, @NonNull TextView progressCardTitleTextView,
      @NonNull TextView progressCardUserRankTextView) {
    this.rootView = rootView;
    this.friendChallengeDetailLeaderboardRecyclerView = friendChallengeDetailLeaderboardRecyclerView;
    this.friendChallengeDetailLeaderboardTitle = friendChallengeDetailLeaderboardTitle;
    this.leaderboardContentRoot = leaderboardContentRoot;
    this.progressCardDescriptionTextView = progressCardDescriptionTextView;
    this.progressCardPlaceCardView = progressCardPlaceCardView;
    this.progressCardTitleTextView = progressCardTitleTextView;
    this.progressCardUserRankTextView = progressCardUserRankTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendChallengeDetailsLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when parent is given. Adding it
    // to parent is done separately when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_details_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendChallengeDetailsLeaderboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field-name order, so if both the recycler view and the rank text are
      // missing, only the recycler view's id is reported.
      id = R.id.friend_challenge_detail_leaderboard_recycler_view;
      RecyclerView friendChallengeDetailLeaderboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailLeaderboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_leaderboard_title;
      TextView friendChallengeDetailLeaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailLeaderboardTitle == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // below rootView and would not find the root's own id. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout leaderboardContentRoot = (ConstraintLayout) rootView;

      id = R.id.progress_card_description_text_view;
      TextView progressCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.progress_card_place_card_view;
      CardView progressCardPlaceCardView = ViewBindings.findChildViewById(rootView, id);
      if (progressCardPlaceCardView == null) {
        break missingId;
      }

      id = R.id.progress_card_title_text_view;
      TextView progressCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.progress_card_user_rank_text_view;
      TextView progressCardUserRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCardUserRankTextView == null) {
        break missingId;
      }

      return new FragmentFriendChallengeDetailsLeaderboardBinding((ConstraintLayout) rootView,
          friendChallengeDetailLeaderboardRecyclerView, friendChallengeDetailLeaderboardTitle,
          leaderboardContentRoot, progressCardDescriptionTextView, progressCardPlaceCardView,
          progressCardTitleTextView, progressCardUserRankTextView);
    }
    // id still holds the last id tried, which is the missing one. getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Follows throwMissingView so that the method has a return value on every path.
    return null;
  }
}
