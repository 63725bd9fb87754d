/*
 * Binds the fragment_create_friend_challenge layout. Its ConstraintLayout root holds a header
 * image, a name input, a repeat switch and a call-to-action button, plus rows with text views for
 * activity type, date, duration, friends and workout type. inflate creates the tree and passes it
 * to bind, which resolves all fifteen child views by id in a fixed order and stores them in public
 * final fields. A lookup returning null ends the search, and the failure is reported with the
 * resource name of that id. The binding exists only when all fifteen views are found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentCreateFriendChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout activityTypeRow;

  public final TextView activityTypeText;

  public final TextInputEditText challengeNameEditText;

  public final MaterialButton createFriendChallengeCtaButton;

  public final ImageView createFriendChallengeHeaderImageView;

  public final LinearLayout dateRow;

  public final TextView dateText;

  public final TextView dateTitle;

  public final LinearLayout durationRow;

  public final TextView durationText;

  public final TextView friendsCountText;

  public final SwitchMaterial isRepeatingSwitch;

  public final LinearLayout selectFriendsRow;

  public final LinearLayout workoutTypeRow;

  public final TextView workoutTypeText;

  /**
   * Private, so a binding can only come from bind, which has checked every argument for null.
   */
  private FragmentCreateFriendChallengeBinding(ConstraintLayout rootView,
      LinearLayout activityTypeRow, TextView activityTypeText,
      TextInputEditText challengeNameEditText,
      MaterialButton createFriendChallengeCtaButton,
      ImageView createFriendChallengeHeaderImageView, LinearLayout dateRow,
      TextView dateText, TextView dateTitle, LinearLayout durationRow,
      TextView durationText, TextView friendsCountText,
      SwitchMaterial isRepeatingSwitch, LinearLayout selectFriendsRow,
      LinearLayout workoutTypeRow, TextView workoutTypeText) {
    this.rootView = rootView;
    this.activityTypeRow = activityTypeRow;
    this.activityTypeText = activityTypeText;
    this.challengeNameEditText = challengeNameEditText;
    this.createFriendChallengeCtaButton = createFriendChallengeCtaButton;
    this.createFriendChallengeHeaderImageView = createFriendChallengeHeaderImageView;
    this.dateRow = dateRow;
    this.dateText = dateText;
    this.dateTitle = dateTitle;
    this.durationRow = durationRow;
    this.durationText = durationText;
    this.friendsCountText = friendsCountText;
    this.isRepeatingSwitch = isRepeatingSwitch;
    this.selectFriendsRow = selectFriendsRow;
    this.workoutTypeRow = workoutTypeRow;
    this.workoutTypeText = workoutTypeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view tree already inflated from this layout, not only one produced by inflate.
   */
  public static FragmentCreateFriendChallengeBinding bind(View rootView) {
    int id;
    // Lookups follow a fixed order, and id is reassigned before each one. When the block is left
    // early, id therefore holds the first id that failed. For example, with both date_row and
    // workout_type_row missing, date_row is reported.
    missingId: {
      id = R.id.activity_type_row;
      LinearLayout activityTypeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityTypeRow == null) {
        break missingId;
      }

      id = R.id.activity_type_text;
      TextView activityTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTypeText == null) {
        break missingId;
      }

      id = R.id.challenge_name_edit_text;
      // The casts to the Material types throw ClassCastException if the layout uses another class
      // for these ids. That is a separate failure from the missing-view path.
      TextInputEditText challengeNameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (challengeNameEditText == null) {
        break missingId;
      }

      id = R.id.create_friend_challenge_cta_button;
      MaterialButton createFriendChallengeCtaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createFriendChallengeCtaButton == null) {
        break missingId;
      }

      id = R.id.create_friend_challenge_header_image_view;
      ImageView createFriendChallengeHeaderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createFriendChallengeHeaderImageView == null) {
        break missingId;
      }

      id = R.id.date_row;
      LinearLayout dateRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.duration_row;
      LinearLayout durationRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.friends_count_text;
      TextView friendsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendsCountText == null) {
        break missingId;
      }

      id = R.id.is_repeating_switch;
      SwitchMaterial isRepeatingSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (isRepeatingSwitch == null) {
        break missingId;
      }

      id = R.id.select_friends_row;
      LinearLayout selectFriendsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectFriendsRow == null) {
        break missingId;
      }

      id = R.id.workout_type_row;
      LinearLayout workoutTypeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workoutTypeRow == null) {
        break missingId;
      }

      id = R.id.workout_type_text;
      TextView workoutTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workoutTypeText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new FragmentCreateFriendChallengeBinding((ConstraintLayout) rootView,
          activityTypeRow, activityTypeText, challengeNameEditText, createFriendChallengeCtaButton,
          createFriendChallengeHeaderImageView, dateRow, dateText, dateTitle, durationRow,
          durationText, friendsCountText, isRepeatingSwitch, selectFriendsRow, workoutTypeRow,
          workoutTypeText);
    }
    // Runs only after a break. getResourceName resolves the integer id to its package:type/entry
    // name for the message, and bind returns null only if throwMissingView returns.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentCreateFriendChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets root supply layout params without attaching the
    // view. The view is attached below only when requested, and root must then be non-null.
    View view = inflater.inflate(R.layout.fragment_create_friend_challenge, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
