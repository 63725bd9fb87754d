/*
 * Binds the workout settings layout, whose only looked-up child is one RecyclerView under a
 * FrameLayout root. inflate creates the view and delegates to bind, which fails with the child's
 * resource name if the RecyclerView is absent.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentWorkoutSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView workoutSettingsRecycler;

  private FragmentWorkoutSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView workoutSettingsRecycler) {
    this.rootView = rootView;
    this.workoutSettingsRecycler = workoutSettingsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, the only id that can ever be reported is R.id.workout_settings_recycler.
   */
  @NonNull
  public static FragmentWorkoutSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.workout_settings_recycler;
      RecyclerView workoutSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutSettingsRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new FragmentWorkoutSettingsBinding((FrameLayout) rootView, workoutSettingsRecycler);
    }
    // Only runs after the break above, with id set to the recycler's id.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentWorkoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
