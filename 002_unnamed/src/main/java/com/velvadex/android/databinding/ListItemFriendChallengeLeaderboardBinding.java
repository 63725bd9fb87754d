/*
 * Provides typed access to a friend challenge leaderboard row, rooted at a ConstraintLayout. The
 * row holds an avatar image, a current-user card and text views for progress, rank and user name.
 * inflate builds the row detached from parent, attaches it on request, then calls bind. bind looks
 * up the five children in sequence and constructs the binding only when all exist; otherwise it
 * reports the first missing ID.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * An immutable collection of references to views
 */
public final class ListItemFriendChallengeLeaderboardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView friendChallengeLeaderboardAvatarImageView;
    /**
     * A CardView found by ID beneath the root, not the root itself, so its lookup can fail like
     * any other.
     */
    public final CardView friendChallengeLeaderboardCurrentUserCard;
    public final TextView friendChallengeLeaderboardItemProgressTextView;
    public final TextView friendChallengeLeaderboardItemRankTextView;
    public final TextView friendChallengeLeaderboardItemUserNameTextView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Receives views that bind has already checked are non-null. The three TextView parameters
     * share a type, so swapping the progress, rank and user-name arguments would compile but bind
     * the wrong views.
     */
    private ListItemFriendChallengeLeaderboardBinding(
            ConstraintLayout rootView,
            ImageView friendChallengeLeaderboardAvatarImageView,
            CardView friendChallengeLeaderboardCurrentUserCard,
            TextView friendChallengeLeaderboardItemProgressTextView,
            TextView friendChallengeLeaderboardItemRankTextView,
            TextView friendChallengeLeaderboardItemUserNameTextView) {
        this.rootView = rootView;
        this.friendChallengeLeaderboardAvatarImageView = friendChallengeLeaderboardAvatarImageView;
        this.friendChallengeLeaderboardCurrentUserCard = friendChallengeLeaderboardCurrentUserCard;
        this.friendChallengeLeaderboardItemProgressTextView = friendChallengeLeaderboardItemProgressTextView;
        this.friendChallengeLeaderboardItemRankTextView = friendChallengeLeaderboardItemRankTextView;
        this.friendChallengeLeaderboardItemUserNameTextView = friendChallengeLeaderboardItemUserNameTextView;
    }

    /**
     *
     * Bind an instance of {@link ListItemFriendChallengeLeaderboardBinding} using the provided view
     */
    public static ListItemFriendChallengeLeaderboardBinding bind(View rootView) {
        // Overwriting id before every search means the failure path reads the ID of the lookup
        // that returned null. For example, a missing rank text view leaves id at
        // friend_challenge_leaderboard_item_rank_text_view, and the user-name lookup is never
        // made.
        int id = R.id.friend_challenge_leaderboard_avatar_image_view;
        ImageView friendChallengeLeaderboardAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (friendChallengeLeaderboardAvatarImageView != null) {
            id = R.id.friend_challenge_leaderboard_current_user_card;
            // The cast throws ClassCastException if the view with this ID is not a CardView,
            // rather than falling through to the missing-view report.
            CardView friendChallengeLeaderboardCurrentUserCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (friendChallengeLeaderboardCurrentUserCard != null) {
                id = R.id.friend_challenge_leaderboard_item_progress_text_view;
                TextView friendChallengeLeaderboardItemProgressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (friendChallengeLeaderboardItemProgressTextView != null) {
                    id = R.id.friend_challenge_leaderboard_item_rank_text_view;
                    TextView friendChallengeLeaderboardItemRankTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (friendChallengeLeaderboardItemRankTextView != null) {
                        id = R.id.friend_challenge_leaderboard_item_user_name_text_view;
                        TextView friendChallengeLeaderboardItemUserNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (friendChallengeLeaderboardItemUserNameTextView != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            return new ListItemFriendChallengeLeaderboardBinding((ConstraintLayout) rootView, friendChallengeLeaderboardAvatarImageView, friendChallengeLeaderboardCurrentUserCard, friendChallengeLeaderboardItemProgressTextView, friendChallengeLeaderboardItemRankTextView, friendChallengeLeaderboardItemUserNameTextView);
                        }
                    }
                }
            }
        }
        // Runs only when a lookup returned null; getResourceName turns id into its full resource
        // name for the message. The return null below is what a caller gets if throwMissingView
        // returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static ListItemFriendChallengeLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching and makes it return the row's root, which
        // bind expects; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.list_item_friend_challenge_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
