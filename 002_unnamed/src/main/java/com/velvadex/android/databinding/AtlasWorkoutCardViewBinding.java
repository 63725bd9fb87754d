/*
 * Binds a workout card whose root is a CardView, exposing a loading ring, a content
 * ConstraintLayout, the workout text views, an icon and the ring's LinearLayout container. bind
 * looks up ten children in a fixed order, breaks out to the error path at the first one missing,
 * and the private constructor only stores the results. The ring and its layout use the same IDs as
 * in AtlasLifetimeStatsCardViewBinding, and atlas_shoe_home_workout is also used by
 * AtlasShoehomeCardGuideViewBinding. Each binding searches only under the root it is given.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.device.UaCountDownRing;

import unnamed.ViewBindingErrors;

public final class AtlasWorkoutCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up with the same ID as the ring in AtlasLifetimeStatsCardViewBinding; the field name
   * follows that ID.
   */
  @NonNull
  public final UaCountDownRing atlasLifetimeStatsLoadingCountdownRing;

  @NonNull
  public final ConstraintLayout atlasShoeHomeWorkout;

  /**
   * The same CardView as rootView. bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final CardView atlasShoeHomeWorkoutCardView;

  @NonNull
  public final TextView atlasWorkoutCadence;

  @NonNull
  public final TextView atlasWorkoutDate;

  /**
   * The only ImageView here; a view of another type at this ID fails the cast in bind.
   */
  @NonNull
  public final ImageView atlasWorkoutIcon;

  @NonNull
  public final TextView atlasWorkoutLabel;

  @NonNull
  public final TextView atlasWorkoutName;

  @NonNull
  public final TextView atlasWorkoutPace;

  @NonNull
  public final TextView atlasWorkoutTime;

  @NonNull
  public final LinearLayout progressCountdownRingLayout;

  private AtlasWorkoutCardViewBinding(@NonNull CardView rootView,
      @NonNull UaCountDownRing atlasLifetimeStatsLoadingCountdownRing,
      @NonNull ConstraintLayout atlasShoeHomeWorkout,
      @NonNull CardView atlasShoeHomeWorkoutCardView, @NonNull TextView atlasWorkoutCadence,
      @NonNull TextView atlasWorkoutDate, @NonNull ImageView atlasWorkoutIcon,
      @NonNull TextView atlasWorkoutLabel, @NonNull TextView atlasWorkoutName,
      @NonNull TextView atlasWorkoutPace, @NonNull TextView atlasWorkoutTime,
      @NonNull LinearLayout progressCountdownRingLayout) {
    this.rootView = rootView;
    this.atlasLifetimeStatsLoadingCountdownRing = atlasLifetimeStatsLoadingCountdownRing;
    this.atlasShoeHomeWorkout = atlasShoeHomeWorkout;
    this.atlasShoeHomeWorkoutCardView = atlasShoeHomeWorkoutCardView;
    this.atlasWorkoutCadence = atlasWorkoutCadence;
    this.atlasWorkoutDate = atlasWorkoutDate;
    this.atlasWorkoutIcon = atlasWorkoutIcon;
    this.atlasWorkoutLabel = atlasWorkoutLabel;
    this.atlasWorkoutName = atlasWorkoutName;
    this.atlasWorkoutPace = atlasWorkoutPace;
    this.atlasWorkoutTime = atlasWorkoutTime;
    this.progressCountdownRingLayout = progressCountdownRingLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: the root must be a CardView containing ten children with the IDs below, each of
   * the type it is cast to. The lookup order decides which ID is reported when several are absent.
   * For example, with both date and pace missing, only atlas_workout_date appears in the message.
   */
  @NonNull
  public static AtlasWorkoutCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_lifetime_stats_loading_countdown_ring;
      UaCountDownRing atlasLifetimeStatsLoadingCountdownRing = (UaCountDownRing) ViewBindings.findChildViewById(rootView, id);
      if (atlasLifetimeStatsLoadingCountdownRing == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_workout;
      ConstraintLayout atlasShoeHomeWorkout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeWorkout == null) {
        break missingId;
      }

      // Casts the root itself, after two lookups have passed. A root that is not a CardView throws
      // ClassCastException here instead of producing the missing-view message.
      CardView atlasShoeHomeWorkoutCardView = (CardView) rootView;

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

      id = R.id.atlas_workout_icon;
      ImageView atlasWorkoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutIcon == null) {
        break missingId;
      }

      id = R.id.atlas_workout_label;
      TextView atlasWorkoutLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutLabel == null) {
        break missingId;
      }

      id = R.id.atlas_workout_name;
      TextView atlasWorkoutName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasWorkoutName == null) {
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

      id = R.id.progress_countdown_ring_layout;
      LinearLayout progressCountdownRingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressCountdownRingLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. rootView is cast again, so it is the
      // same object as atlasShoeHomeWorkoutCardView.
      return new AtlasWorkoutCardViewBinding((CardView) rootView, atlasLifetimeStatsLoadingCountdownRing,
          atlasShoeHomeWorkout, atlasShoeHomeWorkoutCardView, atlasWorkoutCadence, atlasWorkoutDate,
          atlasWorkoutIcon, atlasWorkoutLabel, atlasWorkoutName, atlasWorkoutPace, atlasWorkoutTime,
          progressCountdownRingLayout);
    }
    // Only a break reaches here, so id is the ID of the first missing view, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
