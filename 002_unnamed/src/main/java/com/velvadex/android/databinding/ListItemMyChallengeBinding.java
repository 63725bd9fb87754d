/*
 * Maps the list_item_my_challenge layout onto typed fields, so callers can reach its card, text
 * and image views without repeating lookups. A binding comes from bind, which works on an existing
 * view tree, or from inflate, which inflates the layout, optionally attaches it to a parent and
 * then calls bind. bind resolves each required id in a fixed order. It returns a fully populated
 * instance only when every lookup succeeds; otherwise it reports the first id it could not find.
 * Instances hold only view references, and the private constructor sets each of them once.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class ListItemMyChallengeBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the same CardView object that the caller passed to bind or
   * that inflate created.
   */
  private final CardView rootView;

  public final View myChallengeBottomBackground;

  /**
   * This view is not found by id. bind stores the root view here as well, so this field and
   * getRoot() return the same object.
   */
  public final CardView myChallengeCardView;

  public final TextView myChallengeCompleted;

  public final LinearLayout myChallengeContentLinearLayout;

  public final TextView myChallengeDateTextView;

  public final TextView myChallengeDetailTextView;

  public final ImageView myChallengeImageView;

  public final ImageView myChallengeNextMilestoneImageView;

  public final TextView myChallengeNextMilestoneSubtitle;

  public final TextView myChallengeNextMilestoneTitle;

  public final TextView myChallengeProgressTextView;

  public final TextView myChallengeTitleTextView;

  private ListItemMyChallengeBinding(CardView rootView, View myChallengeBottomBackground,
      CardView myChallengeCardView, TextView myChallengeCompleted,
      LinearLayout myChallengeContentLinearLayout, TextView myChallengeDateTextView,
      TextView myChallengeDetailTextView, ImageView myChallengeImageView,
      ImageView myChallengeNextMilestoneImageView, TextView myChallengeNextMilestoneSubtitle,
      TextView myChallengeNextMilestoneTitle, TextView myChallengeProgressTextView,
      TextView myChallengeTitleTextView) {
    this.rootView = rootView;
    this.myChallengeBottomBackground = myChallengeBottomBackground;
    this.myChallengeCardView = myChallengeCardView;
    this.myChallengeCompleted = myChallengeCompleted;
    this.myChallengeContentLinearLayout = myChallengeContentLinearLayout;
    this.myChallengeDateTextView = myChallengeDateTextView;
    this.myChallengeDetailTextView = myChallengeDetailTextView;
    this.myChallengeImageView = myChallengeImageView;
    this.myChallengeNextMilestoneImageView = myChallengeNextMilestoneImageView;
    this.myChallengeNextMilestoneSubtitle = myChallengeNextMilestoneSubtitle;
    this.myChallengeNextMilestoneTitle = myChallengeNextMilestoneTitle;
    this.myChallengeProgressTextView = myChallengeProgressTextView;
    this.myChallengeTitleTextView = myChallengeTitleTextView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView whose descendants include all eleven looked-up ids. If a view is
   * found under one of these ids but has the wrong class, its cast throws ClassCastException
   * instead of reaching the missing-view report.
   */
  public static ListItemMyChallengeBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_challenge_bottom_background;
      View myChallengeBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeBottomBackground == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup. A root that is not a CardView therefore
      // passes the bottom-background check and then fails at this line with ClassCastException.
      CardView myChallengeCardView = (CardView) rootView;

      id = R.id.my_challenge_completed;
      TextView myChallengeCompleted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeCompleted == null) {
        break missingId;
      }

      id = R.id.my_challenge_content_linear_layout;
      LinearLayout myChallengeContentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.my_challenge_date_text_view;
      TextView myChallengeDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeDateTextView == null) {
        break missingId;
      }

      id = R.id.my_challenge_detail_text_view;
      TextView myChallengeDetailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeDetailTextView == null) {
        break missingId;
      }

      id = R.id.my_challenge_image_view;
      ImageView myChallengeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeImageView == null) {
        break missingId;
      }

      id = R.id.my_challenge_next_milestone_image_view;
      ImageView myChallengeNextMilestoneImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeNextMilestoneImageView == null) {
        break missingId;
      }

      id = R.id.my_challenge_next_milestone_subtitle;
      TextView myChallengeNextMilestoneSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeNextMilestoneSubtitle == null) {
        break missingId;
      }

      id = R.id.my_challenge_next_milestone_title;
      TextView myChallengeNextMilestoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeNextMilestoneTitle == null) {
        break missingId;
      }

      id = R.id.my_challenge_progress_text_view;
      TextView myChallengeProgressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeProgressTextView == null) {
        break missingId;
      }

      id = R.id.my_challenge_title_text_view;
      TextView myChallengeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myChallengeTitleTextView == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null views, so every public
      // field of the result is non-null.
      return new ListItemMyChallengeBinding((CardView) rootView, myChallengeBottomBackground,
          myChallengeCardView, myChallengeCompleted, myChallengeContentLinearLayout,
          myChallengeDateTextView, myChallengeDetailTextView, myChallengeImageView,
          myChallengeNextMilestoneImageView, myChallengeNextMilestoneSubtitle,
          myChallengeNextMilestoneTitle, myChallengeProgressTextView, myChallengeTitleTextView);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // my_challenge_date_text_view is absent, the first three lookups succeed and the fourth breaks
    // out. This line then resolves that id's full resource name, in
    // package:id/my_challenge_date_text_view form.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null rather than a binding.
    return null;
  }

  /**
   * Builds the view tree for list_item_my_challenge and binds it. The returned binding's root is
   * the inflated card, never parent.
   */
  public static ListItemMyChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the inflated root
    // itself. A non-null parent still supplies layout params sized for that parent.
    View root = inflater.inflate(R.layout.list_item_my_challenge, parent, false);
    // Attaching by hand with addView puts the card last among parent's children. When
    // attachToParent is true, parent must be non-null or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing id is therefore reported after the view has already
    // been added to parent.
    return bind(root);
  }
}
