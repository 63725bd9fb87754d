/*
 * Binds a stats card whose root is a CardView, looking up each required child by resource ID and
 * keeping it in a public final field. The static bind method is the only way to build an instance,
 * because the constructor is private. It checks the children in a fixed order and stops at the
 * first one that is missing. Five of the children are included layouts, so bind passes each one to
 * AtlasStatsViewBinding.bind or AtlasLargeStatsViewBinding.bind and keeps the nested binding
 * instead of the raw view. getRoot returns the same CardView that bind received.
 */
package com.velvadex.android.databinding;

import android.view.View;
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

public final class AtlasLifetimeStatsCardViewBinding implements ViewBinding {
  /**
   * The card passed to bind. The same object is also stored in atlasShoeHomeLifetimeStatsCardView,
   * so both fields refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout activityDistanceStatsView;

  /**
   * Nested binding for an included stats layout. Its own bind has already found statLabel and
   * statValue inside it, so callers reach those text views through this field.
   */
  @NonNull
  public final AtlasStatsViewBinding activityDistanceStatsViewLayout;

  @NonNull
  public final LinearLayout activityStepsStatsView;

  @NonNull
  public final AtlasStatsViewBinding activityStepsStatsViewLayout;

  @NonNull
  public final TextView atlasLifetimeStatsLabel;

  @NonNull
  public final UaCountDownRing atlasLifetimeStatsLoadingCountdownRing;

  @NonNull
  public final ConstraintLayout atlasShoeHomeLifetimeStats;

  /**
   * The same CardView as rootView and getRoot, assigned from the View given to bind rather than
   * found by lookup.
   */
  @NonNull
  public final CardView atlasShoeHomeLifetimeStatsCardView;

  @NonNull
  public final LinearLayout progressCountdownRingLayout;

  @NonNull
  public final LinearLayout totalStepsStatsView;

  /**
   * The only nested binding of the large stats type; the other four use AtlasStatsViewBinding.
   */
  @NonNull
  public final AtlasLargeStatsViewBinding totalStepsStatsViewLayout;

  @NonNull
  public final LinearLayout workoutDistanceStatsView;

  @NonNull
  public final AtlasStatsViewBinding workoutDistanceStatsViewLayout;

  @NonNull
  public final LinearLayout workoutStepsStatsView;

  @NonNull
  public final AtlasStatsViewBinding workoutStepsStatsViewLayout;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null; the constructor just stores them.
   */
  private AtlasLifetimeStatsCardViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout activityDistanceStatsView,
      @NonNull AtlasStatsViewBinding activityDistanceStatsViewLayout,
      @NonNull LinearLayout activityStepsStatsView,
      @NonNull AtlasStatsViewBinding activityStepsStatsViewLayout,
      @NonNull TextView atlasLifetimeStatsLabel,
      @NonNull UaCountDownRing atlasLifetimeStatsLoadingCountdownRing,
      @NonNull ConstraintLayout atlasShoeHomeLifetimeStats,
      @NonNull CardView atlasShoeHomeLifetimeStatsCardView,
      @NonNull LinearLayout progressCountdownRingLayout,
      @NonNull LinearLayout totalStepsStatsView,
      @NonNull AtlasLargeStatsViewBinding totalStepsStatsViewLayout,
      @NonNull LinearLayout workoutDistanceStatsView,
      @NonNull AtlasStatsViewBinding workoutDistanceStatsViewLayout,
      @NonNull LinearLayout workoutStepsStatsView,
      @NonNull AtlasStatsViewBinding workoutStepsStatsViewLayout) {
    this.rootView = rootView;
    this.activityDistanceStatsView = activityDistanceStatsView;
    this.activityDistanceStatsViewLayout = activityDistanceStatsViewLayout;
    this.activityStepsStatsView = activityStepsStatsView;
    this.activityStepsStatsViewLayout = activityStepsStatsViewLayout;
    this.atlasLifetimeStatsLabel = atlasLifetimeStatsLabel;
    this.atlasLifetimeStatsLoadingCountdownRing = atlasLifetimeStatsLoadingCountdownRing;
    this.atlasShoeHomeLifetimeStats = atlasShoeHomeLifetimeStats;
    this.atlasShoeHomeLifetimeStatsCardView = atlasShoeHomeLifetimeStatsCardView;
    this.progressCountdownRingLayout = progressCountdownRingLayout;
    this.totalStepsStatsView = totalStepsStatsView;
    this.totalStepsStatsViewLayout = totalStepsStatsViewLayout;
    this.workoutDistanceStatsView = workoutDistanceStatsView;
    this.workoutDistanceStatsViewLayout = workoutDistanceStatsViewLayout;
    this.workoutStepsStatsView = workoutStepsStatsView;
    this.workoutStepsStatsViewLayout = workoutStepsStatsViewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CardView whose descendants include every ID below, each with
   * the view type it is cast to. A child of the wrong type throws ClassCastException at its cast.
   * The cast of the root itself runs only after the first seven lookups have passed.
   */
  @NonNull
  public static AtlasLifetimeStatsCardViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Labeled block: every failed lookup breaks out to the error path after it, and only the final
    // return inside it skips that path.
    missingId: {
      id = R.id.activity_distance_stats_view;
      LinearLayout activityDistanceStatsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityDistanceStatsView == null) {
        break missingId;
      }

      id = R.id.activity_distance_stats_view_layout;
      // The include is fetched as a plain View and passed to AtlasStatsViewBinding.bind, which
      // casts it to LinearLayout and requires statLabel and statValue inside it. A miss there is
      // reported by that inner bind with the inner ID, before any later outer view is checked.
      View activityDistanceStatsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDistanceStatsViewLayout == null) {
        break missingId;
      }
      AtlasStatsViewBinding binding_activityDistanceStatsViewLayout = AtlasStatsViewBinding.bind(activityDistanceStatsViewLayout);

      id = R.id.activity_steps_stats_view;
      LinearLayout activityStepsStatsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityStepsStatsView == null) {
        break missingId;
      }

      id = R.id.activity_steps_stats_view_layout;
      View activityStepsStatsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityStepsStatsViewLayout == null) {
        break missingId;
      }
      AtlasStatsViewBinding binding_activityStepsStatsViewLayout = AtlasStatsViewBinding.bind(activityStepsStatsViewLayout);

      id = R.id.atlas_lifetime_stats_label;
      TextView atlasLifetimeStatsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasLifetimeStatsLabel == null) {
        break missingId;
      }

      id = R.id.atlas_lifetime_stats_loading_countdown_ring;
      UaCountDownRing atlasLifetimeStatsLoadingCountdownRing = (UaCountDownRing) ViewBindings.findChildViewById(rootView, id);
      if (atlasLifetimeStatsLoadingCountdownRing == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_lifetime_stats;
      ConstraintLayout atlasShoeHomeLifetimeStats = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeLifetimeStats == null) {
        break missingId;
      }

      // No lookup here, because the card field is the root itself, so it cannot be null. A root
      // that is not a CardView throws ClassCastException at this point, even though seven children
      // were already found.
      CardView atlasShoeHomeLifetimeStatsCardView = (CardView) rootView;

      id = R.id.progress_countdown_ring_layout;
      LinearLayout progressCountdownRingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressCountdownRingLayout == null) {
        break missingId;
      }

      id = R.id.total_steps_stats_view;
      LinearLayout totalStepsStatsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalStepsStatsView == null) {
        break missingId;
      }

      id = R.id.total_steps_stats_view_layout;
      View totalStepsStatsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsStatsViewLayout == null) {
        break missingId;
      }
      AtlasLargeStatsViewBinding binding_totalStepsStatsViewLayout = AtlasLargeStatsViewBinding.bind(totalStepsStatsViewLayout);

      id = R.id.workout_distance_stats_view;
      LinearLayout workoutDistanceStatsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workoutDistanceStatsView == null) {
        break missingId;
      }

      id = R.id.workout_distance_stats_view_layout;
      View workoutDistanceStatsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutDistanceStatsViewLayout == null) {
        break missingId;
      }
      AtlasStatsViewBinding binding_workoutDistanceStatsViewLayout = AtlasStatsViewBinding.bind(workoutDistanceStatsViewLayout);

      id = R.id.workout_steps_stats_view;
      LinearLayout workoutStepsStatsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workoutStepsStatsView == null) {
        break missingId;
      }

      id = R.id.workout_steps_stats_view_layout;
      View workoutStepsStatsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutStepsStatsViewLayout == null) {
        break missingId;
      }
      AtlasStatsViewBinding binding_workoutStepsStatsViewLayout = AtlasStatsViewBinding.bind(workoutStepsStatsViewLayout);

      // Reached only when all fourteen lookups returned views. rootView is cast again for the
      // first argument, so it is the same object as atlasShoeHomeLifetimeStatsCardView.
      return new AtlasLifetimeStatsCardViewBinding((CardView) rootView, activityDistanceStatsView,
          binding_activityDistanceStatsViewLayout, activityStepsStatsView,
          binding_activityStepsStatsViewLayout, atlasLifetimeStatsLabel,
          atlasLifetimeStatsLoadingCountdownRing, atlasShoeHomeLifetimeStats,
          atlasShoeHomeLifetimeStatsCardView, progressCountdownRingLayout, totalStepsStatsView,
          binding_totalStepsStatsViewLayout, workoutDistanceStatsView,
          binding_workoutDistanceStatsViewLayout, workoutStepsStatsView,
          binding_workoutStepsStatsViewLayout);
    }
    // Runs only after a break, so id is the first ID in bind's order that was not found.
    // getResourceName turns it into a name of the form package:id/entry; for example, it ends in
    // id/total_steps_stats_view when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ViewBindingErrors.throwMissingView; the return below is reached only if
    // that call returns normally.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
