/*
 * Gives typed access to a pending-workout list row rooted in a RelativeLayout: a delete image, an
 * inner LinearLayout and two text views. Only bind is offered, so the row must already be
 * inflated. bind fails on the first of its four looked-up ids that is absent.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class PendingWorkoutListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView buttonDelete;

  /**
   * This view is not looked up. bind stores the root here too, so this field and getRoot() are the
   * same RelativeLayout.
   */
  public final RelativeLayout lMmfItemWrapper;

  public final LinearLayout lText;

  public final TextView tvMmfItem;

  public final TextView tvMmfItemButtonExtra;

  private PendingWorkoutListItemBinding(RelativeLayout rootView, ImageView buttonDelete,
      RelativeLayout lMmfItemWrapper, LinearLayout lText, TextView tvMmfItem,
      TextView tvMmfItemButtonExtra) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.lMmfItemWrapper = lMmfItemWrapper;
    this.lText = lText;
    this.tvMmfItem = tvMmfItem;
    this.tvMmfItemButtonExtra = tvMmfItemButtonExtra;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PendingWorkoutListItemBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageView buttonDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // This cast runs after buttonDelete is found. A root of another type therefore fails here
      // with ClassCastException rather than with the missing-view message.
      RelativeLayout lMmfItemWrapper = (RelativeLayout) rootView;

      id = R.id.lText;
      LinearLayout lText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lText == null) {
        break missingId;
      }

      id = R.id.tvMmfItem;
      TextView tvMmfItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMmfItem == null) {
        break missingId;
      }

      id = R.id.tvMmfItemButtonExtra;
      TextView tvMmfItemButtonExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMmfItemButtonExtra == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the result is non-null.
      return new PendingWorkoutListItemBinding((RelativeLayout) rootView, buttonDelete,
          lMmfItemWrapper, lText, tvMmfItem, tvMmfItemButtonExtra);
    }
    // For example, if tvMmfItem is absent, buttonDelete and lText were found first, and the
    // message names tvMmfItem. tvMmfItemButtonExtra is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null.
    return null;
  }
}
