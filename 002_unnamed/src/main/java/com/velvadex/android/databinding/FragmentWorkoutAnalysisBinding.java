/*
 * Binds the workout analysis layout to seven typed fields through the same inflate-then-bind path:
 * inflate creates the hierarchy and bind resolves each child by id. One field, nestedScrollView,
 * is the root itself rather than a looked-up child, so it is the same object that getRoot returns.
 * The first child missing from the layout stops binding and is reported by its resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.listitem.ListItem;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentWorkoutAnalysisBinding implements ViewBinding {
  /**
   * The same object as nestedScrollView; both are set from the single rootView passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView analysisGraphs;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final ProgressBar loadingSpinnerWa;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ListItem workoutAnalysisHeader;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View workoutAnalysisHeaderDivider;

  @NonNull
  public final ConstraintLayout workoutAnalysisLayout;

  private FragmentWorkoutAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView analysisGraphs, @NonNull Button learnMoreButton,
      @NonNull ProgressBar loadingSpinnerWa, @NonNull NestedScrollView nestedScrollView,
      @NonNull ListItem workoutAnalysisHeader, @NonNull View workoutAnalysisHeaderDivider,
      @NonNull ConstraintLayout workoutAnalysisLayout) {
    this.rootView = rootView;
    this.analysisGraphs = analysisGraphs;
    this.learnMoreButton = learnMoreButton;
    this.loadingSpinnerWa = loadingSpinnerWa;
    this.nestedScrollView = nestedScrollView;
    this.workoutAnalysisHeader = workoutAnalysisHeader;
    this.workoutAnalysisHeaderDivider = workoutAnalysisHeaderDivider;
    this.workoutAnalysisLayout = workoutAnalysisLayout;
  }

  /**
   * Returns the root cast in bind; callers that need it as a NestedScrollView can use this or
   * nestedScrollView interchangeably.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Resolves each child in order and reports the first missing id; see the labeled block below for
   * how the failing id reaches the message.
   */
  @NonNull
  public static FragmentWorkoutAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Every break exits here with id set to the lookup just attempted, which the message after the
    // block uses.
    missingId: {
      id = R.id.analysis_graphs;
      RecyclerView analysisGraphs = ViewBindings.findChildViewById(rootView, id);
      if (analysisGraphs == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // Example: with analysis_graphs and learn_more_button found but loading_spinner_wa absent,
      // id is R.id.loading_spinner_wa when the break runs, and the error names it.
      id = R.id.loading_spinner_wa;
      ProgressBar loadingSpinnerWa = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerWa == null) {
        break missingId;
      }

      // The root is taken directly instead of by id because findChildViewById searches only the
      // root's descendants, not the root itself; a non-NestedScrollView root throws
      // ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // id was not changed by the root cast above, so it is reassigned before the next lookup that
      // can fail.
      id = R.id.workout_analysis_header;
      ListItem workoutAnalysisHeader = ViewBindings.findChildViewById(rootView, id);
      if (workoutAnalysisHeader == null) {
        break missingId;
      }

      id = R.id.workout_analysis_header_divider;
      View workoutAnalysisHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (workoutAnalysisHeaderDivider == null) {
        break missingId;
      }

      id = R.id.workout_analysis_layout;
      ConstraintLayout workoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutAnalysisLayout == null) {
        break missingId;
      }

      return new FragmentWorkoutAnalysisBinding((NestedScrollView) rootView, analysisGraphs,
          learnMoreButton, loadingSpinnerWa, nestedScrollView, workoutAnalysisHeader,
          workoutAnalysisHeaderDivider, workoutAnalysisLayout);
    }
    // Builds the message from the id of the first missing view, using its fully qualified resource
    // name.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns instead of throwing.
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentWorkoutAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind then
    // casts to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_workout_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
