/*
 * Wraps the inflated fragment_goal_details tree, whose root is a FrameLayout. It exposes a
 * ProgressBar, a ScrollView and a SectionHeader directly, and six child bindings: one
 * GoalProgressCardBinding and five GoalStatItemBinding. inflate creates the tree and passes it to
 * bind. bind finds each id in field order and, for an included layout, calls that layout's own
 * bind straight away. The parent binding is constructed only after all nine lookups and all six
 * child binds succeed.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.header.SectionHeader;
import com.velvadex.android.R;

/**
 * Binds fragment_goal_details under a FrameLayout root; the progress card and the five stat rows
 * are included layouts, bound by their own bindings.
 */
public final class FragmentGoalDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final SectionHeader goalText;

  /**
   * The field holds a child binding, not the view; the included card's root view comes from its
   * getRoot().
   */
  @NonNull
  public final GoalProgressCardBinding goalProgressCard;

  /**
   * One class, GoalStatItemBinding, serves all five stats. Each field is a separate instance bound
   * over a separate included view.
   */
  @NonNull
  public final GoalStatItemBinding distanceStat;

  @NonNull
  public final GoalStatItemBinding durationStat;

  @NonNull
  public final GoalStatItemBinding caloriesStat;

  @NonNull
  public final GoalStatItemBinding workoutsStat;

  @NonNull
  public final GoalStatItemBinding totalWeeksStat;

  private FragmentGoalDetailsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading, @NonNull ScrollView content, @NonNull SectionHeader goalText, @NonNull GoalProgressCardBinding goalProgressCard, @NonNull GoalStatItemBinding distanceStat, @NonNull GoalStatItemBinding durationStat, @NonNull GoalStatItemBinding caloriesStat, @NonNull GoalStatItemBinding workoutsStat, @NonNull GoalStatItemBinding totalWeeksStat) {
    this.rootView = rootView;
    this.loading = loading;
    this.content = content;
    this.goalText = goalText;
    this.goalProgressCard = goalProgressCard;
    this.distanceStat = distanceStat;
    this.durationStat = durationStat;
    this.caloriesStat = caloriesStat;
    this.workoutsStat = workoutsStat;
    this.totalWeeksStat = totalWeeksStat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached here. attachToParent set
    // to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goalText;
      SectionHeader goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.goalProgressCard;
      View goalProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressCard == null) {
        break missingId;
      }
      // The child bind runs before the next lookup. Any failure inside the card's own binding
      // escapes from here before distanceStat is even looked up.
      GoalProgressCardBinding binding_goalProgressCard = GoalProgressCardBinding.bind(goalProgressCard);

      id = R.id.distanceStat;
      View distanceStat = ViewBindings.findChildViewById(rootView, id);
      if (distanceStat == null) {
        break missingId;
      }
      GoalStatItemBinding binding_distanceStat = GoalStatItemBinding.bind(distanceStat);

      id = R.id.durationStat;
      View durationStat = ViewBindings.findChildViewById(rootView, id);
      if (durationStat == null) {
        break missingId;
      }
      GoalStatItemBinding binding_durationStat = GoalStatItemBinding.bind(durationStat);

      id = R.id.caloriesStat;
      View caloriesStat = ViewBindings.findChildViewById(rootView, id);
      if (caloriesStat == null) {
        break missingId;
      }
      GoalStatItemBinding binding_caloriesStat = GoalStatItemBinding.bind(caloriesStat);

      id = R.id.workoutsStat;
      View workoutsStat = ViewBindings.findChildViewById(rootView, id);
      if (workoutsStat == null) {
        break missingId;
      }
      GoalStatItemBinding binding_workoutsStat = GoalStatItemBinding.bind(workoutsStat);

      id = R.id.totalWeeksStat;
      View totalWeeksStat = ViewBindings.findChildViewById(rootView, id);
      if (totalWeeksStat == null) {
        break missingId;
      }
      // If totalWeeksStat were the only missing id, the five child bindings already made above
      // would be dropped and id would name totalWeeksStat.
      GoalStatItemBinding binding_totalWeeksStat = GoalStatItemBinding.bind(totalWeeksStat);

      // The cast requires the root to be a FrameLayout, else ClassCastException.
      return new FragmentGoalDetailsBinding((FrameLayout) rootView, loading, content, goalText, binding_goalProgressCard, binding_distanceStat, binding_durationStat, binding_caloriesStat, binding_workoutsStat, binding_totalWeeksStat);
    }
    // Only a break reaches this line; getResourceName gives the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
