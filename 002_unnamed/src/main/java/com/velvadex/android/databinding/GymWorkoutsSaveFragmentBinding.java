/*
 * Binds the gym_workouts_save_fragment layout, whose root is a LinearLayout with no child views
 * exposed. The binding only carries that root, and inflate simply creates the tree, optionally
 * attaches it, and wraps it through bind.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

public final class GymWorkoutsSaveFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GymWorkoutsSaveFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymWorkoutsSaveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymWorkoutsSaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gym_workouts_save_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymWorkoutsSaveFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case bind rejects, and the exception's
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a LinearLayout, such as this layout's root.
    return new GymWorkoutsSaveFragmentBinding((LinearLayout) rootView);
  }
}
