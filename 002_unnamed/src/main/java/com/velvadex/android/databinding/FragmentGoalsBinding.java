/*
 * Wraps the inflated fragment_goals tree, whose root is a FrameLayout. It exposes an empty-state
 * Button, a Material FloatingActionButton, the goals RecyclerView and a ProgressBar. inflate
 * creates the tree and delegates to bind. bind looks up add_empty_goal, add_goal, goals_list and
 * progress_bar in that order, and stops at the first one absent.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvadex.android.R;

/**
 * Binds fragment_goals under a FrameLayout root; all four child views are required.
 */
public final class FragmentGoalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addEmptyGoal;

  @NonNull
  public final FloatingActionButton addGoal;

  @NonNull
  public final RecyclerView goalsList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGoalsBinding(@NonNull FrameLayout rootView, @NonNull Button addEmptyGoal,
      @NonNull FloatingActionButton addGoal, @NonNull RecyclerView goalsList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addEmptyGoal = addEmptyGoal;
    this.addGoal = addGoal;
    this.goalsList = goalsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives layout params without attaching. attachToParent set to true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.add_empty_goal;
      Button addEmptyGoal = ViewBindings.findChildViewById(rootView, id);
      if (addEmptyGoal == null) {
        break missingId;
      }

      id = R.id.add_goal;
      // The generic lookup is cast to the Material FloatingActionButton, so a plain view under
      // add_goal throws ClassCastException.
      FloatingActionButton addGoal = ViewBindings.findChildViewById(rootView, id);
      if (addGoal == null) {
        break missingId;
      }

      id = R.id.goals_list;
      RecyclerView goalsList = ViewBindings.findChildViewById(rootView, id);
      if (goalsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This line is reached only when all four views exist. The root cast fails with
      // ClassCastException unless the root is a FrameLayout.
      return new FragmentGoalsBinding((FrameLayout) rootView, addEmptyGoal, addGoal, goalsList,
          progressBar);
    }
    // A break leaves id at the failed lookup, and getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
