/*
 * Binds the goal_list_item layout and exposes its RelativeLayout root plus eleven child views as
 * final fields. Both inflate overloads end in bind. bind looks each view up by id and fails with a
 * NullPointerException naming the first one missing, so a binding object exists only when every
 * view was found. The text views are typed as the app's ui.widget TextView, so the layout must use
 * that class for those ids or the assignment in bind throws ClassCastException.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class GoalListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView goalSubText;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final LinearLayout goalTitleLayout;

  @NonNull
  public final TextView percentSign;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView processingText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; none of the fields
   * can be null.
   */
  private GoalListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton favoriteButton,
      @NonNull FrameLayout frameLayout, @NonNull TextView goalSubText, @NonNull TextView goalText,
      @NonNull LinearLayout goalTitleLayout, @NonNull TextView percentSign,
      @NonNull TextView percentage, @NonNull TextView processingText, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.frameLayout = frameLayout;
    this.goalSubText = goalSubText;
    this.goalText = goalText;
    this.goalTitleLayout = goalTitleLayout;
    this.percentSign = percentSign;
    this.percentage = percentage;
    this.processingText = processingText;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; parent still
    // supplies layout params for the root. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.goal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding the missing view's id, which
    // skips the constructor call.
    missingId: {
      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.goalSubText;
      TextView goalSubText = ViewBindings.findChildViewById(rootView, id);
      if (goalSubText == null) {
        break missingId;
      }

      id = R.id.goalText;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.goalTitleLayout;
      LinearLayout goalTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleLayout == null) {
        break missingId;
      }

      id = R.id.percentSign;
      TextView percentSign = ViewBindings.findChildViewById(rootView, id);
      if (percentSign == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.processingText;
      TextView processingText = ViewBindings.findChildViewById(rootView, id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if bind
      // is handed a root that is not a RelativeLayout.
      return new GoalListItemBinding((RelativeLayout) rootView, favoriteButton, frameLayout,
          goalSubText, goalText, goalTitleLayout, percentSign, percentage, processingText, progress,
          progressLayout, titleContainer);
    }
    // For example, if only goalText is absent, id is R.id.goalText here and its full resource name
    // goes into the message. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
