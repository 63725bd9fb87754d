/*
 * Connects the views of the recent-workouts layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind, and both paths end in bind. bind looks up
 * all nine child views and builds the instance only when every one is found. Once built, the
 * fields keep fixed references to those views, and getRoot returns the RelativeLayout that
 * contains them.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

public final class FragmentTrainingPlanRecentWorkoutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerListener;

  @NonNull
  public final TextView estimatePace;

  @NonNull
  public final LinearLayout estimatePaceContainer;

  @NonNull
  public final TextView estimatePaceDetailsText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView trainingPlanSelectPaceDetail;

  @NonNull
  public final TextView trainingPlanSelectPaceHeader;

  private FragmentTrainingPlanRecentWorkoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerListener, @NonNull TextView estimatePace,
      @NonNull LinearLayout estimatePaceContainer, @NonNull TextView estimatePaceDetailsText,
      @NonNull Button nextButton, @NonNull RecyclerView recyclerView, @NonNull View topDivider,
      @NonNull TextView trainingPlanSelectPaceDetail,
      @NonNull TextView trainingPlanSelectPaceHeader) {
    this.rootView = rootView;
    this.containerListener = containerListener;
    this.estimatePace = estimatePace;
    this.estimatePaceContainer = estimatePaceContainer;
    this.estimatePaceDetailsText = estimatePaceDetailsText;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.trainingPlanSelectPaceDetail = trainingPlanSelectPaceDetail;
    this.trainingPlanSelectPaceHeader = trainingPlanSelectPaceHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanRecentWorkoutsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanRecentWorkoutsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below lets the inflater still use parent to build layout params,
    // while bind always receives the layout's own root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.fragment_training_plan_recent_workouts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanRecentWorkoutsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Views are checked in a fixed order, so when several are absent the error names the first
    // one; if both estimate_pace and next_button were missing, the message would name
    // estimate_pace.
    missingId: {
      id = R.id.container_listener;
      LinearLayout containerListener = ViewBindings.findChildViewById(rootView, id);
      if (containerListener == null) {
        break missingId;
      }

      id = R.id.estimate_pace;
      TextView estimatePace = ViewBindings.findChildViewById(rootView, id);
      if (estimatePace == null) {
        break missingId;
      }

      id = R.id.estimate_pace_container;
      LinearLayout estimatePaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatePaceContainer == null) {
        break missingId;
      }

      id = R.id.estimate_pace_details_text;
      TextView estimatePaceDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (estimatePaceDetailsText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.training_plan_select_pace_detail;
      TextView trainingPlanSelectPaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanSelectPaceDetail == null) {
        break missingId;
      }

      id = R.id.training_plan_select_pace_header;
      TextView trainingPlanSelectPaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainingPlanSelectPaceHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentTrainingPlanRecentWorkoutsBinding((RelativeLayout) rootView,
          containerListener, estimatePace, estimatePaceContainer, estimatePaceDetailsText,
          nextButton, recyclerView, topDivider, trainingPlanSelectPaceDetail,
          trainingPlanSelectPaceHeader);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
