/*
 * Binds a workout row whose root is a ConstraintLayout, holding five text views and a type image
 * found by ID. It uses the same cadence, date, pace and time IDs as AtlasWorkoutCardViewBinding,
 * plus its own title and type image IDs, and has no ring. bind is the only way to build it. The
 * root is cast only in the final return, so every child lookup runs before the root type is
 * checked.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class AtlasWorkoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atlasWorkoutCadence;

  @NonNull
  public final TextView atlasWorkoutDate;

  @NonNull
  public final TextView atlasWorkoutPace;

  @NonNull
  public final TextView atlasWorkoutTime;

  @NonNull
  public final TextView atlasWorkoutTitle;

  @NonNull
  public final ImageView atlasWorkoutTypeImage;

  /**
   * Private; stores the views that bind found, without further checks.
   */
  private AtlasWorkoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atlasWorkoutCadence, @NonNull TextView atlasWorkoutDate,
      @NonNull TextView atlasWorkoutPace, @NonNull TextView atlasWorkoutTime,
      @NonNull TextView atlasWorkoutTitle, @NonNull ImageView atlasWorkoutTypeImage) {
    this.rootView = rootView;
    this.atlasWorkoutCadence = atlasWorkoutCadence;
    this.atlasWorkoutDate = atlasWorkoutDate;
    this.atlasWorkoutPace = atlasWorkoutPace;
    this.atlasWorkoutTime = atlasWorkoutTime;
    this.atlasWorkoutTitle = atlasWorkoutTitle;
    this.atlasWorkoutTypeImage = atlasWorkoutTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All six text and image views are required. The first one missing is reported by resource name
   * and a NullPointerException is thrown. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static AtlasWorkoutViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it on the ID that was not found.
    int id;
    missingId: {
      id = R.id.atlas_workout_cadence;
      TextView atlasWorkoutCadence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutCadence == null) {
        break missingId;
      }

      id = R.id.atlas_workout_date;
      TextView atlasWorkoutDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutDate == null) {
        break missingId;
      }

      id = R.id.atlas_workout_pace;
      TextView atlasWorkoutPace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutPace == null) {
        break missingId;
      }

      id = R.id.atlas_workout_time;
      TextView atlasWorkoutTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutTime == null) {
        break missingId;
      }

      id = R.id.atlas_workout_title;
      TextView atlasWorkoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.atlas_workout_type_image;
      ImageView atlasWorkoutTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutTypeImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all six children were found. A root of
      // another type therefore throws ClassCastException rather than a missing-view message.
      return new AtlasWorkoutViewBinding((ConstraintLayout) rootView, atlasWorkoutCadence,
          atlasWorkoutDate, atlasWorkoutPace, atlasWorkoutTime, atlasWorkoutTitle,
          atlasWorkoutTypeImage);
    }
    // For example, if the title view is missing but the four views before it exist, id is
    // R.id.atlas_workout_title, and its resource name, of the form package:id/entry, ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Control reaches this throw only if throwMissingView returns. The exception carries the same
    // message, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
