/*
 * Wraps the inflated fragment_friend_challenge_select_workout tree, a LinearLayout root holding
 * four parallel groups: calories, distance, time and workouts. Each group has a row LinearLayout,
 * an ImageView and a title TextView. inflate creates the tree and hands it to bind. bind resolves
 * the twelve ids one after another and constructs the binding only when all twelve are present.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * Holds the views of fragment_friend_challenge_select_workout.xml that its fragment reads.
 */
public final class FragmentFriendChallengeSelectWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the three views of the calories group. The distance, time and workouts groups below
   * repeat the same check, row and title shape.
   */
  @NonNull
  public final ImageView mostCaloriesCheck;

  @NonNull
  public final LinearLayout mostCaloriesRow;

  /**
   * TextView here is com.velvadex.android.ui.widget.TextView, not the platform class. The lookup's
   * generic result is cast to it, so a view of another type under this id throws
   * ClassCastException.
   */
  @NonNull
  public final TextView mostCaloriesTitle;

  @NonNull
  public final ImageView mostDistanceCheck;

  @NonNull
  public final LinearLayout mostDistanceRow;

  @NonNull
  public final TextView mostDistanceTitle;

  @NonNull
  public final ImageView mostTimeCheck;

  @NonNull
  public final LinearLayout mostTimeRow;

  @NonNull
  public final TextView mostTimeTitle;

  @NonNull
  public final ImageView mostWorkoutsCheck;

  @NonNull
  public final LinearLayout mostWorkoutsRow;

  @NonNull
  public final TextView mostWorkoutsTitle;

  private FragmentFriendChallengeSelectWorkoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView mostCaloriesCheck, @NonNull LinearLayout mostCaloriesRow, @NonNull TextView mostCaloriesTitle, @NonNull ImageView mostDistanceCheck, @NonNull LinearLayout mostDistanceRow, @NonNull TextView mostDistanceTitle, @NonNull ImageView mostTimeCheck, @NonNull LinearLayout mostTimeRow, @NonNull TextView mostTimeTitle, @NonNull ImageView mostWorkoutsCheck, @NonNull LinearLayout mostWorkoutsRow, @NonNull TextView mostWorkoutsTitle) {
    this.rootView = rootView;
    this.mostCaloriesCheck = mostCaloriesCheck;
    this.mostCaloriesRow = mostCaloriesRow;
    this.mostCaloriesTitle = mostCaloriesTitle;
    this.mostDistanceCheck = mostDistanceCheck;
    this.mostDistanceRow = mostDistanceRow;
    this.mostDistanceTitle = mostDistanceTitle;
    this.mostTimeCheck = mostTimeCheck;
    this.mostTimeRow = mostTimeRow;
    this.mostTimeTitle = mostTimeTitle;
    this.mostWorkoutsCheck = mostWorkoutsCheck;
    this.mostWorkoutsRow = mostWorkoutsRow;
    this.mostWorkoutsTitle = mostWorkoutsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendChallengeSelectWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached. A true
    // attachToParent then requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_friend_challenge_select_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, in field order.
   */
  @NonNull
  public static FragmentFriendChallengeSelectWorkoutBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so a break always leaves the
    // failing id behind.
    int id;
    missingId: {
      // Lookups run in field order, calories through workouts, each as check, row, title. If only
      // most_time_row is absent, the six calories and distance views resolve, most_time_check
      // resolves, and id is left at most_time_row when the break fires.
      id = R.id.most_calories_check;
      ImageView mostCaloriesCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostCaloriesCheck == null) {
        break missingId;
      }

      id = R.id.most_calories_row;
      LinearLayout mostCaloriesRow = ViewBindings.findChildViewById(rootView, id);
      if (mostCaloriesRow == null) {
        break missingId;
      }

      id = R.id.most_calories_title;
      TextView mostCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostCaloriesTitle == null) {
        break missingId;
      }

      id = R.id.most_distance_check;
      ImageView mostDistanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostDistanceCheck == null) {
        break missingId;
      }

      id = R.id.most_distance_row;
      LinearLayout mostDistanceRow = ViewBindings.findChildViewById(rootView, id);
      if (mostDistanceRow == null) {
        break missingId;
      }

      id = R.id.most_distance_title;
      TextView mostDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostDistanceTitle == null) {
        break missingId;
      }

      id = R.id.most_time_check;
      ImageView mostTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostTimeCheck == null) {
        break missingId;
      }

      id = R.id.most_time_row;
      LinearLayout mostTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (mostTimeRow == null) {
        break missingId;
      }

      id = R.id.most_time_title;
      TextView mostTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostTimeTitle == null) {
        break missingId;
      }

      id = R.id.most_workouts_check;
      ImageView mostWorkoutsCheck = ViewBindings.findChildViewById(rootView, id);
      if (mostWorkoutsCheck == null) {
        break missingId;
      }

      id = R.id.most_workouts_row;
      LinearLayout mostWorkoutsRow = ViewBindings.findChildViewById(rootView, id);
      if (mostWorkoutsRow == null) {
        break missingId;
      }

      id = R.id.most_workouts_title;
      TextView mostWorkoutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostWorkoutsTitle == null) {
        break missingId;
      }

      // All twelve views were found, so the binding is built here. The cast requires the root to
      // be a LinearLayout, else ClassCastException.
      return new FragmentFriendChallengeSelectWorkoutBinding((LinearLayout) rootView, mostCaloriesCheck, mostCaloriesRow, mostCaloriesTitle, mostDistanceCheck, mostDistanceRow, mostDistanceTitle, mostTimeCheck, mostTimeRow, mostTimeTitle, mostWorkoutsCheck, mostWorkoutsRow, mostWorkoutsTitle);
    }
    // Only a break reaches this line. getResourceName turns the stored numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
