/*
 * Binds the review step of creating a friend challenge, whose root is a FrameLayout holding eight
 * required children: the create button, a progress loader, the invitee list, four text views and a
 * top image. inflate always creates the layout detached and hands it to bind, which resolves the
 * children in constructor order and builds no partial binding. The constructor only stores what
 * bind found, so every instance has all eight views.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennora.baselayer.component.progressbar.UaProgressBar;
import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * Holds the views of fragment_friend_challenge_create_review.xml that its fragment reads.
 */
public final class FragmentFriendChallengeCreateReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton createFriendChallengeCtaButton;

  @NonNull
  public final UaProgressBar createFriendChallengeProgressLoader;

  @NonNull
  public final RecyclerView friendChallengeCreateReviewFriendsRecyclerView;

  /**
   * TextView is the app's own widget class from com.velvadex.android.ui.widget, so the four text
   * ids must be inflated as that class or their lookups fail the cast in bind.
   */
  @NonNull
  public final TextView friendChallengeCreateReviewInviteCountTextView;

  @NonNull
  public final TextView friendChallengeCreateReviewStartDateTextView;

  @NonNull
  public final TextView friendChallengeCreateReviewSummaryTextView;

  @NonNull
  public final TextView friendChallengeCreateReviewTitleTextView;

  @NonNull
  public final ImageView friendChallengeCreateReviewTopImageView;

  /**
   * Private: instances come only from bind, after every lookup there has returned a view.
   */
  private FragmentFriendChallengeCreateReviewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton createFriendChallengeCtaButton, @NonNull UaProgressBar createFriendChallengeProgressLoader, @NonNull RecyclerView friendChallengeCreateReviewFriendsRecyclerView, @NonNull TextView friendChallengeCreateReviewInviteCountTextView, @NonNull TextView friendChallengeCreateReviewStartDateTextView, @NonNull TextView friendChallengeCreateReviewSummaryTextView, @NonNull TextView friendChallengeCreateReviewTitleTextView, @NonNull ImageView friendChallengeCreateReviewTopImageView) {
    this.rootView = rootView;
    this.createFriendChallengeCtaButton = createFriendChallengeCtaButton;
    this.createFriendChallengeProgressLoader = createFriendChallengeProgressLoader;
    this.friendChallengeCreateReviewFriendsRecyclerView = friendChallengeCreateReviewFriendsRecyclerView;
    this.friendChallengeCreateReviewInviteCountTextView = friendChallengeCreateReviewInviteCountTextView;
    this.friendChallengeCreateReviewStartDateTextView = friendChallengeCreateReviewStartDateTextView;
    this.friendChallengeCreateReviewSummaryTextView = friendChallengeCreateReviewSummaryTextView;
    this.friendChallengeCreateReviewTitleTextView = friendChallengeCreateReviewTitleTextView;
    this.friendChallengeCreateReviewTopImageView = friendChallengeCreateReviewTopImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself; the lookups search only below it, so none of the eight
    // fields is the root.
    return rootView;
  }

  @NonNull
  public static FragmentFriendChallengeCreateReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for the root's layout params; attachToParent true needs a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_create_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, in field order.
   */
  @NonNull
  public static FragmentFriendChallengeCreateReviewBinding bind(@NonNull View rootView) {
    // Carries the current lookup's id out of the labelled block; after a break it names the
    // missing view, e.g. R.id.friend_challenge_create_review_summary_text_view when the first five
    // views were found.
    int id;
    missingId: {
      id = R.id.create_friend_challenge_cta_button;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast on assignment, so a wrongly typed view throws ClassCastException instead of being
      // reported as missing.
      MaterialButton createFriendChallengeCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (createFriendChallengeCtaButton == null) {
        break missingId;
      }

      id = R.id.create_friend_challenge_progress_loader;
      UaProgressBar createFriendChallengeProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (createFriendChallengeProgressLoader == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_friends_recycler_view;
      // The invitee list is checked for presence only; no adapter or layout manager is set here.
      RecyclerView friendChallengeCreateReviewFriendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewFriendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_invite_count_text_view;
      TextView friendChallengeCreateReviewInviteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewInviteCountTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_start_date_text_view;
      TextView friendChallengeCreateReviewStartDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewStartDateTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_summary_text_view;
      TextView friendChallengeCreateReviewSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewSummaryTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_title_text_view;
      TextView friendChallengeCreateReviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewTitleTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_create_review_top_image_view;
      ImageView friendChallengeCreateReviewTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeCreateReviewTopImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed, so a missing child
      // is reported even if the root has another type.
      return new FragmentFriendChallengeCreateReviewBinding((FrameLayout) rootView, createFriendChallengeCtaButton, createFriendChallengeProgressLoader, friendChallengeCreateReviewFriendsRecyclerView, friendChallengeCreateReviewInviteCountTextView, friendChallengeCreateReviewStartDateTextView, friendChallengeCreateReviewSummaryTextView, friendChallengeCreateReviewTitleTextView, friendChallengeCreateReviewTopImageView);
    }
    // getResourceName turns the int id into a qualified name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception's message ends with that qualified name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
