/*
 * Binds the workouts list layout, rooted in a FrameLayout, to five views: a progress bar, an
 * EmptyView, a RecyclerView, a SwipeRefreshLayout and a UAMessageView. inflate creates the
 * hierarchy and defers to bind, which resolves each id in turn and throws if any one is missing. A
 * returned binding therefore always has all five fields set.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.EmptyView;
import com.fennora.baselayer.component.ui.widget.UAMessageView;

public final class FragmentWorkoutsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyView trainingWorkoutsEmptyView;

  @NonNull
  public final RecyclerView trainingWorkoutsList;

  @NonNull
  public final SwipeRefreshLayout trainingWorkoutsRefreshLayout;

  @NonNull
  public final UAMessageView workoutsEmptyStateView;

  private FragmentWorkoutsListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull EmptyView trainingWorkoutsEmptyView,
      @NonNull RecyclerView trainingWorkoutsList,
      @NonNull SwipeRefreshLayout trainingWorkoutsRefreshLayout,
      @NonNull UAMessageView workoutsEmptyStateView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.trainingWorkoutsEmptyView = trainingWorkoutsEmptyView;
    this.trainingWorkoutsList = trainingWorkoutsList;
    this.trainingWorkoutsRefreshLayout = trainingWorkoutsRefreshLayout;
    this.workoutsEmptyStateView = workoutsEmptyStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of here, so the value passed to bind is the
    // inflated FrameLayout and not the container.
    View root = inflater.inflate(R.layout.fragment_workouts_list, parent, false);
    // addView is called on parent directly, so attaching with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutsListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run in the order progress bar, empty view, list, refresh layout, empty-state view;
    // the first one that returns null ends the search, and its id is the one reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.training_workouts_empty_view;
      EmptyView trainingWorkoutsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trainingWorkoutsEmptyView == null) {
        break missingId;
      }

      id = R.id.training_workouts_list;
      RecyclerView trainingWorkoutsList = ViewBindings.findChildViewById(rootView, id);
      if (trainingWorkoutsList == null) {
        break missingId;
      }

      id = R.id.training_workouts_refresh_layout;
      // The refresh layout is required like the other views; a layout that lacks it fails even if
      // the list itself is present.
      SwipeRefreshLayout trainingWorkoutsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingWorkoutsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.workouts_empty_state_view;
      UAMessageView workoutsEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (workoutsEmptyStateView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails with a
      // ClassCastException here.
      return new FragmentWorkoutsListBinding((FrameLayout) rootView, progressBar,
          trainingWorkoutsEmptyView, trainingWorkoutsList, trainingWorkoutsRefreshLayout,
          workoutsEmptyStateView);
    }
    // Reached only through a break, so id always holds the id of a view that was not found; its
    // resource name makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
