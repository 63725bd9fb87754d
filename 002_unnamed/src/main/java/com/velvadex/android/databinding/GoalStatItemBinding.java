/*
 * Binds a stat row rooted in a LinearLayout: bind finds the label text view and then the value
 * text view under the given root by id and returns a binding that keeps both, or reports whichever
 * id it failed to find first.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class GoalStatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView goalStatLabel;

  @NonNull
  public final AppCompatTextView goalStatValue;

  private GoalStatItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView goalStatLabel, @NonNull AppCompatTextView goalStatValue) {
    this.rootView = rootView;
    this.goalStatLabel = goalStatLabel;
    this.goalStatValue = goalStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalStatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The label is looked up first, so if both views are missing only goalStatLabel's resource
    // name reaches the error message.
    missingId: {
      id = R.id.goalStatLabel;
      AppCompatTextView goalStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalStatLabel == null) {
        break missingId;
      }

      id = R.id.goalStatValue;
      AppCompatTextView goalStatValue = ViewBindings.findChildViewById(rootView, id);
      if (goalStatValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups have succeeded.
      return new GoalStatItemBinding((LinearLayout) rootView, goalStatLabel, goalStatValue);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
