/*
 * Wraps an inflated fragment_friend_challenge_participants tree whose root is a LinearLayout.
 * inflate builds the tree and hands it to bind. bind looks up the add-friends button and the
 * participants RecyclerView by id, and builds the binding only when both are found. If either is
 * absent, it throws with that id's resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvadex.android.R;

/**
 * Holds the views of fragment_friend_challenge_participants.xml that its fragment reads.
 */
public final class FragmentFriendChallengeParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFriendsButton;

  @NonNull
  public final RecyclerView friendChallengeParticipantsRecyclerView;

  private FragmentFriendChallengeParticipantsBinding(@NonNull LinearLayout rootView, @NonNull Button addFriendsButton, @NonNull RecyclerView friendChallengeParticipantsRecyclerView) {
    this.rootView = rootView;
    this.addFriendsButton = addFriendsButton;
    this.friendChallengeParticipantsRecyclerView = friendChallengeParticipantsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendChallengeParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root the parent's layout params, and false keeps the root detached.
    // A true attachToParent therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, in field order.
   */
  @NonNull
  public static FragmentFriendChallengeParticipantsBinding bind(@NonNull View rootView) {
    // id always keeps the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.add_friends_button;
      Button addFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsButton == null) {
        break missingId;
      }

      id = R.id.friend_challenge_participants_recycler_view;
      RecyclerView friendChallengeParticipantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeParticipantsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentFriendChallengeParticipantsBinding((LinearLayout) rootView, addFriendsButton, friendChallengeParticipantsRecyclerView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
