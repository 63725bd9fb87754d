/*
 * Binds a list item card rooted in a CardView with eleven required children: five TextViews from
 * the app's widget package, five ImageViews and one plain View. It offers two entry points:
 * inflate builds the view tree from R.layout.list_item_brand_challenge_history and passes it to
 * bind, and bind alone wraps a view the caller inflated. bind looks up every child by id in a
 * fixed order and either builds the binding or hands the resource name of the first missing id to
 * ViewBindingErrors. Callers then read all children through the public final fields without
 * further searches.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class ListItemBrandChallengeHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView challengeHistoryItemAdditionalMilestoneTextView;

  @NonNull
  public final TextView challengeHistoryItemDescriptionTextView;

  /**
   * Typed as a plain View, the only child not typed as a text or image view, so a view of any
   * class at that id satisfies the lookup.
   */
  @NonNull
  public final View challengeHistoryItemDividerView;

  @NonNull
  public final ImageView challengeHistoryItemFirstIconImageView;

  @NonNull
  public final ImageView challengeHistoryItemFourthIconImageView;

  @NonNull
  public final TextView challengeHistoryItemGoalTextView;

  @NonNull
  public final ImageView challengeHistoryItemHeroImageView;

  @NonNull
  public final ImageView challengeHistoryItemSecondIconImageView;

  @NonNull
  public final ImageView challengeHistoryItemThirdIconImageView;

  @NonNull
  public final TextView challengeHistoryItemTitleTextView;

  @NonNull
  public final TextView challengeHistoryNoMilestoneTextView;

  /**
   * Takes eleven children besides the root; five are TextViews and five are ImageViews, so
   * same-typed arguments could be swapped without a compile error and must match the call in bind
   * by name.
   */
  private ListItemBrandChallengeHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView challengeHistoryItemAdditionalMilestoneTextView,
      @NonNull TextView challengeHistoryItemDescriptionTextView,
      @NonNull View challengeHistoryItemDividerView,
      @NonNull ImageView challengeHistoryItemFirstIconImageView,
      @NonNull ImageView challengeHistoryItemFourthIconImageView,
      @NonNull TextView challengeHistoryItemGoalTextView,
      @NonNull ImageView challengeHistoryItemHeroImageView,
      @NonNull ImageView challengeHistoryItemSecondIconImageView,
      @NonNull ImageView challengeHistoryItemThirdIconImageView,
      @NonNull TextView challengeHistoryItemTitleTextView,
      @NonNull TextView challengeHistoryNoMilestoneTextView) {
    this.rootView = rootView;
    this.challengeHistoryItemAdditionalMilestoneTextView = challengeHistoryItemAdditionalMilestoneTextView;
    this.challengeHistoryItemDescriptionTextView = challengeHistoryItemDescriptionTextView;
    this.challengeHistoryItemDividerView = challengeHistoryItemDividerView;
    this.challengeHistoryItemFirstIconImageView = challengeHistoryItemFirstIconImageView;
    this.challengeHistoryItemFourthIconImageView = challengeHistoryItemFourthIconImageView;
    this.challengeHistoryItemGoalTextView = challengeHistoryItemGoalTextView;
    this.challengeHistoryItemHeroImageView = challengeHistoryItemHeroImageView;
    this.challengeHistoryItemSecondIconImageView = challengeHistoryItemSecondIconImageView;
    this.challengeHistoryItemThirdIconImageView = challengeHistoryItemThirdIconImageView;
    this.challengeHistoryItemTitleTextView = challengeHistoryItemTitleTextView;
    this.challengeHistoryNoMilestoneTextView = challengeHistoryNoMilestoneTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrandChallengeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups follow the alphabetical order of the field names, not first-second-third-fourth, so
    // the fourth icon is checked before the goal text, hero image, second and third icons. With
    // both the second and fourth icons missing, the error names the fourth.
    missingId: {
      // The additional milestone text is checked first, so a layout without it fails before any
      // other child is searched for.
      id = R.id.challenge_history_item_additional_milestone_text_view;
      TextView challengeHistoryItemAdditionalMilestoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemAdditionalMilestoneTextView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_description_text_view;
      TextView challengeHistoryItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_divider_view;
      // No cast narrows this lookup beyond View, so the only way it fails is a null result when
      // nothing carries this id.
      View challengeHistoryItemDividerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemDividerView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_first_icon_image_view;
      ImageView challengeHistoryItemFirstIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemFirstIconImageView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_fourth_icon_image_view;
      ImageView challengeHistoryItemFourthIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemFourthIconImageView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_goal_text_view;
      TextView challengeHistoryItemGoalTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemGoalTextView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_hero_image_view;
      ImageView challengeHistoryItemHeroImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemHeroImageView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_second_icon_image_view;
      ImageView challengeHistoryItemSecondIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemSecondIconImageView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_third_icon_image_view;
      ImageView challengeHistoryItemThirdIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemThirdIconImageView == null) {
        break missingId;
      }

      id = R.id.challenge_history_item_title_text_view;
      TextView challengeHistoryItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryItemTitleTextView == null) {
        break missingId;
      }

      // The only id outside the challenge_history_item_ prefix; it is still required, so bind
      // fails if the layout lacks it.
      id = R.id.challenge_history_no_milestone_text_view;
      TextView challengeHistoryNoMilestoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeHistoryNoMilestoneTextView == null) {
        break missingId;
      }

      // A CardView root is required by this cast; a different root type throws ClassCastException
      // after all eleven lookups have succeeded.
      return new ListItemBrandChallengeHistoryBinding((CardView) rootView,
          challengeHistoryItemAdditionalMilestoneTextView,
          challengeHistoryItemDescriptionTextView,
          challengeHistoryItemDividerView,
          challengeHistoryItemFirstIconImageView,
          challengeHistoryItemFourthIconImageView,
          challengeHistoryItemGoalTextView,
          challengeHistoryItemHeroImageView,
          challengeHistoryItemSecondIconImageView,
          challengeHistoryItemThirdIconImageView,
          challengeHistoryItemTitleTextView,
          challengeHistoryNoMilestoneTextView);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; for example, a
    // missing hero image puts the resource name of R.id.challenge_history_item_hero_image_view
    // into the message.
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static ListItemBrandChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the parent only supplies layout parameters and the
    // view is added later by addView; with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_brand_challenge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same checks as a caller-supplied view, so a layout
    // file lacking any child fails here just as bind would.
    return bind(root);
  }
}
