/*
 * Holds typed references to the views of the friend challenge details layout, so callers reach
 * each one without their own lookups. inflate builds the tree from
 * R.layout.fragment_friend_challenge_details, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order and wraps the admin row in its
 * own ListItemFriendSelectionBinding. Only when every lookup succeeds does it pass them all to the
 * private constructor. Otherwise the first id not found is turned into a resource name and
 * reported through ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.fennora.baselayer.component.progressbar.UaProgressBar;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Instances come only from bind, through the private constructor, so each public field refers to a
 * view that was present in the bound tree when bind ran. The fields are final, so they keep
 * pointing at those same views even if the tree is changed later.
 */
public final class FragmentFriendChallengeDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. It is the layout's top-level view, is not found
   * through a child lookup, and is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView friendChallengeAdditionalUserCountTextView;

  @NonNull
  public final TextView friendChallengeDetailActivityNameTextView;

  @NonNull
  public final CardView friendChallengeDetailActivityTypeCardView;

  @NonNull
  public final TextView friendChallengeDetailActivityTypeTextView;

  /**
   * Unlike the other public fields, this is a nested binding rather than a view: bind finds the
   * admin row by id and wraps it with ListItemFriendSelectionBinding.bind, so the row's own
   * children are reached through this object.
   */
  @NonNull
  public final ListItemFriendSelectionBinding friendChallengeDetailAdminLayout;

  @NonNull
  public final TextView friendChallengeDetailAdminTitleTextView;

  @NonNull
  public final TextView friendChallengeDetailChallengeDetailsTitleTextView;

  @NonNull
  public final TextView friendChallengeDetailChallengeTitleTextView;

  @NonNull
  public final CardView friendChallengeDetailChallengeTypeCardView;

  @NonNull
  public final ImageView friendChallengeDetailChallengeTypeIconImageView;

  @NonNull
  public final TextView friendChallengeDetailChallengeTypeShortDescriptionTextView;

  @NonNull
  public final TextView friendChallengeDetailChallengeTypeTextView;

  @NonNull
  public final ConstraintLayout friendChallengeDetailConstraintLayout;

  @NonNull
  public final LinearLayout friendChallengeDetailContentContainer;

  @NonNull
  public final ImageView friendChallengeDetailDurationIconImageView;

  @NonNull
  public final TextView friendChallengeDetailDurationTextView;

  /**
   * The five avatar image views are declared in alphabetical order of their names (fifth, first,
   * fourth, second, third), not in numeric order, so code that handles them by position must pick
   * each one by its name.
   */
  @NonNull
  public final ImageView friendChallengeDetailFifthAvatarImageView;

  @NonNull
  public final ImageView friendChallengeDetailFirstAvatarImageView;

  @NonNull
  public final ImageView friendChallengeDetailFourthAvatarImageView;

  @NonNull
  public final TextView friendChallengeDetailHowToWinDetailTextView;

  @NonNull
  public final TextView friendChallengeDetailHowToWinTitleTextView;

  @NonNull
  public final LinearLayout friendChallengeDetailItemAvatarContainer;

  /**
   * The join action is typed as MaterialButton, whereas the leave/end action below uses the app's
   * own Button widget type; code that handles both must work with the two declared types.
   */
  @NonNull
  public final MaterialButton friendChallengeDetailJoinCtaButton;

  @NonNull
  public final Button friendChallengeDetailLeaveEndButtonView;

  /**
   * Two loading indicators are held: this platform ProgressBar and the UaProgressBar in
   * friendChallengeDetailProgressLoader further down. They are separate views with separate ids,
   * and each is checked on its own in bind.
   */
  @NonNull
  public final ProgressBar friendChallengeDetailLoadingProgressBar;

  @NonNull
  public final ImageView friendChallengeDetailParticipationImageView;

  @NonNull
  public final TextView friendChallengeDetailParticipationTextView;

  @NonNull
  public final UaProgressBar friendChallengeDetailProgressLoader;

  @NonNull
  public final ImageView friendChallengeDetailSecondAvatarImageView;

  @NonNull
  public final ImageView friendChallengeDetailThirdAvatarImageView;

  @NonNull
  public final ImageView friendChallengeDetailTopImageView;

  /**
   * Container view that can host a fragment. bind only checks that it exists; it does not add or
   * look up any fragment in it.
   */
  @NonNull
  public final FragmentContainerView leaderboardFragment;

  /**
   * Called only from bind, after each argument has been found non-null. Parameters follow the same
   * alphabetical order as the fields, so adding a view means inserting it at the matching place in
   * the fields, this parameter list, the assignments and the constructor call in bind.
   */
  private FragmentFriendChallengeDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView friendChallengeAdditionalUserCountTextView,
      @NonNull TextView friendChallengeDetailActivityNameTextView,
      @NonNull CardView friendChallengeDetailActivityTypeCardView,
      @NonNull TextView friendChallengeDetailActivityTypeTextView,
      @NonNull ListItemFriendSelectionBinding friendChallengeDetailAdminLayout,
      @NonNull TextView friendChallengeDetailAdminTitleTextView,
      @NonNull TextView friendChallengeDetailChallengeDetailsTitleTextView,
      @NonNull TextView friendChallengeDetailChallengeTitleTextView,
      @NonNull CardView friendChallengeDetailChallengeTypeCardView,
      @NonNull ImageView friendChallengeDetailChallengeTypeIconImageView,
      @NonNull TextView friendChallengeDetailChallengeTypeShortDescriptionTextView,
      @NonNull TextView friendChallengeDetailChallengeTypeTextView,
      @NonNull ConstraintLayout friendChallengeDetailConstraintLayout,
      @NonNull LinearLayout friendChallengeDetailContentContainer,
      @NonNull ImageView friendChallengeDetailDurationIconImageView,
      @NonNull TextView friendChallengeDetailDurationTextView,
      @NonNull ImageView friendChallengeDetailFifthAvatarImageView,
      @NonNull ImageView friendChallengeDetailFirstAvatarImageView,
      @NonNull ImageView friendChallengeDetailFourthAvatarImageView,
      @NonNull TextView friendChallengeDetailHowToWinDetailTextView,
      @NonNull TextView friendChallengeDetailHowToWinTitleTextView,
      @NonNull LinearLayout friendChallengeDetailItemAvatarContainer,
      @NonNull MaterialButton friendChallengeDetailJoinCtaButton,
      @NonNull Button friendChallengeDetailLeaveEndButtonView,
      @NonNull ProgressBar friendChallengeDetailLoadingProgressBar,
      @NonNull ImageView friendChallengeDetailParticipationImageView,
      @NonNull TextView friendChallengeDetailParticipationTextView,
      @NonNull UaProgressBar friendChallengeDetailProgressLoader,
      @NonNull ImageView friendChallengeDetailSecondAvatarImageView,
      @NonNull ImageView friendChallengeDetailThirdAvatarImageView,
      @NonNull ImageView friendChallengeDetailTopImageView,
      @NonNull FragmentContainerView leaderboardFragment) {
    this.rootView = rootView;
    this.friendChallengeAdditionalUserCountTextView = friendChallengeAdditionalUserCountTextView;
    this.friendChallengeDetailActivityNameTextView = friendChallengeDetailActivityNameTextView;
    this.friendChallengeDetailActivityTypeCardView = friendChallengeDetailActivityTypeCardView;
    this.friendChallengeDetailActivityTypeTextView = friendChallengeDetailActivityTypeTextView;
    this.friendChallengeDetailAdminLayout = friendChallengeDetailAdminLayout;
    this.friendChallengeDetailAdminTitleTextView = friendChallengeDetailAdminTitleTextView;
    this.friendChallengeDetailChallengeDetailsTitleTextView = friendChallengeDetailChallengeDetailsTitleTextView;
    this.friendChallengeDetailChallengeTitleTextView = friendChallengeDetailChallengeTitleTextView;
    this.friendChallengeDetailChallengeTypeCardView = friendChallengeDetailChallengeTypeCardView;
    this.friendChallengeDetailChallengeTypeIconImageView = friendChallengeDetailChallengeTypeIconImageView;
    this.friendChallengeDetailChallengeTypeShortDescriptionTextView = friendChallengeDetailChallengeTypeShortDescriptionTextView;
    this.friendChallengeDetailChallengeTypeTextView = friendChallengeDetailChallengeTypeTextView;
    this.friendChallengeDetailConstraintLayout = friendChallengeDetailConstraintLayout;
    this.friendChallengeDetailContentContainer = friendChallengeDetailContentContainer;
    this.friendChallengeDetailDurationIconImageView = friendChallengeDetailDurationIconImageView;
    this.friendChallengeDetailDurationTextView = friendChallengeDetailDurationTextView;
    this.friendChallengeDetailFifthAvatarImageView = friendChallengeDetailFifthAvatarImageView;
    this.friendChallengeDetailFirstAvatarImageView = friendChallengeDetailFirstAvatarImageView;
    this.friendChallengeDetailFourthAvatarImageView = friendChallengeDetailFourthAvatarImageView;
    this.friendChallengeDetailHowToWinDetailTextView = friendChallengeDetailHowToWinDetailTextView;
    this.friendChallengeDetailHowToWinTitleTextView = friendChallengeDetailHowToWinTitleTextView;
    this.friendChallengeDetailItemAvatarContainer = friendChallengeDetailItemAvatarContainer;
    this.friendChallengeDetailJoinCtaButton = friendChallengeDetailJoinCtaButton;
    this.friendChallengeDetailLeaveEndButtonView = friendChallengeDetailLeaveEndButtonView;
    this.friendChallengeDetailLoadingProgressBar = friendChallengeDetailLoadingProgressBar;
    this.friendChallengeDetailParticipationImageView = friendChallengeDetailParticipationImageView;
    this.friendChallengeDetailParticipationTextView = friendChallengeDetailParticipationTextView;
    this.friendChallengeDetailProgressLoader = friendChallengeDetailProgressLoader;
    this.friendChallengeDetailSecondAvatarImageView = friendChallengeDetailSecondAvatarImageView;
    this.friendChallengeDetailThirdAvatarImageView = friendChallengeDetailThirdAvatarImageView;
    this.friendChallengeDetailTopImageView = friendChallengeDetailTopImageView;
    this.leaderboardFragment = leaderboardFragment;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout given to bind on every call; every other
   * field holds a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * bind is always applied to the inflated root, so getRoot on the result is the new FrameLayout
   * and never parent, whichever way attachToParent is set.
   */
  @NonNull
  public static FragmentFriendChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while still returning the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_details, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so callers passing true must also pass a parent; with false, a null
      // parent is allowed and the root is returned unattached.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a required view is missing, the root has
    // already been added to parent by the time the error is reported.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was built from this layout, not only one made by inflate. rootView
   * itself must be a FrameLayout because it is cast when the binding is created, and each view
   * found by id is assigned to a variable of its declared type.
   */
  @NonNull
  public static FragmentFriendChallengeDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so whenever the block is left early it still holds the id
      // that failed. Lookups run in alphabetical order of field names, which decides which view is
      // reported when several are missing: if both the top image view and the leaderboard
      // container are absent, only the top image view's id is reported.
      id = R.id.friend_challenge_additional_user_count_text_View;
      // ViewBindings.findChildViewById searches below rootView rather than rootView itself, and
      // returns null when no descendant carries the id.
      TextView friendChallengeAdditionalUserCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeAdditionalUserCountTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_activity_name_text_view;
      TextView friendChallengeDetailActivityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailActivityNameTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_activity_type_card_view;
      CardView friendChallengeDetailActivityTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailActivityTypeCardView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_activity_type_text_view;
      TextView friendChallengeDetailActivityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailActivityTypeTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_admin_layout;
      // Found as a plain View because only its presence is checked here; its inner views are typed
      // by the nested binding in the next step.
      View friendChallengeDetailAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailAdminLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so the admin row's children
      // are resolved as part of building this binding.
      ListItemFriendSelectionBinding binding_friendChallengeDetailAdminLayout = ListItemFriendSelectionBinding.bind(friendChallengeDetailAdminLayout);

      id = R.id.friend_challenge_detail_admin_title_text_view;
      TextView friendChallengeDetailAdminTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailAdminTitleTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_details_title_text_view;
      TextView friendChallengeDetailChallengeDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_title_text_view;
      TextView friendChallengeDetailChallengeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeTitleTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_type_card_view;
      CardView friendChallengeDetailChallengeTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeTypeCardView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_type_icon_image_view;
      ImageView friendChallengeDetailChallengeTypeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeTypeIconImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_type_short_description_text_view;
      TextView friendChallengeDetailChallengeTypeShortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeTypeShortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_challenge_type_text_view;
      TextView friendChallengeDetailChallengeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailChallengeTypeTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_constraint_layout;
      ConstraintLayout friendChallengeDetailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailConstraintLayout == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_content_container;
      LinearLayout friendChallengeDetailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_duration_icon_image_view;
      ImageView friendChallengeDetailDurationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailDurationIconImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_duration_text_view;
      TextView friendChallengeDetailDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailDurationTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_fifth_avatar_image_view;
      ImageView friendChallengeDetailFifthAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailFifthAvatarImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_first_avatar_image_view;
      ImageView friendChallengeDetailFirstAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailFirstAvatarImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_fourth_avatar_image_view;
      ImageView friendChallengeDetailFourthAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailFourthAvatarImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_how_to_win_detail_text_view;
      TextView friendChallengeDetailHowToWinDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailHowToWinDetailTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_how_to_win_title_text_view;
      TextView friendChallengeDetailHowToWinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailHowToWinTitleTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_item_avatar_container;
      LinearLayout friendChallengeDetailItemAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailItemAvatarContainer == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_join_cta_button;
      MaterialButton friendChallengeDetailJoinCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailJoinCtaButton == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_leave_end_button_view;
      Button friendChallengeDetailLeaveEndButtonView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailLeaveEndButtonView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_loading_progress_bar;
      ProgressBar friendChallengeDetailLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_participation_image_view;
      ImageView friendChallengeDetailParticipationImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailParticipationImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_participation_text_view;
      TextView friendChallengeDetailParticipationTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailParticipationTextView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_progress_loader;
      UaProgressBar friendChallengeDetailProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailProgressLoader == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_second_avatar_image_view;
      ImageView friendChallengeDetailSecondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailSecondAvatarImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_third_avatar_image_view;
      ImageView friendChallengeDetailThirdAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailThirdAvatarImageView == null) {
        break missingId;
      }

      id = R.id.friend_challenge_detail_top_image_view;
      ImageView friendChallengeDetailTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendChallengeDetailTopImageView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.leaderboard_fragment;
      FragmentContainerView leaderboardFragment = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFragment == null) {
        break missingId;
      }

      // This cast is the only check on rootView's own type: a root that is not a FrameLayout fails
      // here with ClassCastException, after all child lookups have already passed.
      return new FragmentFriendChallengeDetailsBinding((FrameLayout) rootView,
          friendChallengeAdditionalUserCountTextView, friendChallengeDetailActivityNameTextView,
          friendChallengeDetailActivityTypeCardView, friendChallengeDetailActivityTypeTextView,
          binding_friendChallengeDetailAdminLayout, friendChallengeDetailAdminTitleTextView,
          friendChallengeDetailChallengeDetailsTitleTextView, friendChallengeDetailChallengeTitleTextView,
          friendChallengeDetailChallengeTypeCardView, friendChallengeDetailChallengeTypeIconImageView,
          friendChallengeDetailChallengeTypeShortDescriptionTextView,
          friendChallengeDetailChallengeTypeTextView, friendChallengeDetailConstraintLayout,
          friendChallengeDetailContentContainer, friendChallengeDetailDurationIconImageView,
          friendChallengeDetailDurationTextView, friendChallengeDetailFifthAvatarImageView,
          friendChallengeDetailFirstAvatarImageView, friendChallengeDetailFourthAvatarImageView,
          friendChallengeDetailHowToWinDetailTextView, friendChallengeDetailHowToWinTitleTextView,
          friendChallengeDetailItemAvatarContainer, friendChallengeDetailJoinCtaButton,
          friendChallengeDetailLeaveEndButtonView, friendChallengeDetailLoadingProgressBar,
          friendChallengeDetailParticipationImageView, friendChallengeDetailParticipationTextView,
          friendChallengeDetailProgressLoader, friendChallengeDetailSecondAvatarImageView,
          friendChallengeDetailThirdAvatarImageView, friendChallengeDetailTopImageView,
          leaderboardFragment);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name in the
    // package:type/entry form, so the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // The null return follows throwMissingView so that every path of the method yields a value.
    return null;
  }
}
