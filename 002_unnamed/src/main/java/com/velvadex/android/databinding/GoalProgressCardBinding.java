/*
 * Wraps a card layout whose root is a CardView and keeps direct references to five views inside
 * it: a circular progress indicator, an ImageView, a LinearLayoutCompat container and two
 * AppCompatTextViews. The static bind method looks each child up by id under the given root, in a
 * fixed order. It either builds the binding from all five or hands the resource name of the first
 * id it could not find to ViewBindingErrors. Afterwards callers reach the card through getRoot and
 * the children through the public final fields, with no further lookups.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class GoalProgressCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ImageView progressFull;

  @NonNull
  public final LinearLayoutCompat workoutsContainer;

  @NonNull
  public final AppCompatTextView workoutsNumberHeader;

  @NonNull
  public final AppCompatTextView workoutsNumberSubheader;

  private GoalProgressCardBinding(@NonNull CardView rootView,
      @NonNull CircularProgressIndicator progress, @NonNull ImageView progressFull,
      @NonNull LinearLayoutCompat workoutsContainer,
      @NonNull AppCompatTextView workoutsNumberHeader,
      @NonNull AppCompatTextView workoutsNumberSubheader) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressFull = progressFull;
    this.workoutsContainer = workoutsContainer;
    this.workoutsNumberHeader = workoutsNumberHeader;
    this.workoutsNumberSubheader = workoutsNumberSubheader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalProgressCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each step stores the id in id before searching, so when a lookup returns null and breaks
    // out, id names exactly that view. For example, if progress is found but progress_full is not,
    // the message carries the resource name of R.id.progress_full. Every break comes after an
    // assignment to id, which is what lets id be read after the block.
    missingId: {
      id = R.id.progress;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_full;
      ImageView progressFull = ViewBindings.findChildViewById(rootView, id);
      if (progressFull == null) {
        break missingId;
      }

      id = R.id.workouts_container;
      LinearLayoutCompat workoutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutsContainer == null) {
        break missingId;
      }

      id = R.id.workouts_number_header;
      AppCompatTextView workoutsNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (workoutsNumberHeader == null) {
        break missingId;
      }

      id = R.id.workouts_number_subheader;
      AppCompatTextView workoutsNumberSubheader = ViewBindings.findChildViewById(rootView, id);
      if (workoutsNumberSubheader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CardView, even when all
      // five children were found.
      return new GoalProgressCardBinding((CardView) rootView, progress, progressFull,
          workoutsContainer, workoutsNumberHeader, workoutsNumberSubheader);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
