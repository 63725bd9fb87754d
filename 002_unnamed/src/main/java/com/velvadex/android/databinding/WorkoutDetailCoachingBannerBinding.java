/*
 * Binds the workout_detail_coaching_banner layout, a FrameLayout whose one required child is an
 * included layout bound through WorkoutDetailGaitCoachingBarBinding. bind finds the root of the
 * include by id, binds it, and wraps both. A missing include throws, naming its id.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

public final class WorkoutDetailCoachingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; its own fields reach the included layout's children.
   */
  @NonNull
  public final WorkoutDetailGaitCoachingBarBinding formCoachingBanner;

  private WorkoutDetailCoachingBannerBinding(@NonNull FrameLayout rootView,
      @NonNull WorkoutDetailGaitCoachingBarBinding formCoachingBanner) {
    this.rootView = rootView;
    this.formCoachingBanner = formCoachingBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailCoachingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailCoachingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.workout_detail_coaching_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutDetailCoachingBannerBinding bind(@NonNull View rootView) {
    // The included layout is bound through its own binding class.
    int id;
    missingId: {
      id = R.id.form_coaching_banner;
      // Looked up as a plain View because only the nested bind needs its concrete type.
      View formCoachingBanner = ViewBindings.findChildViewById(rootView, id);
      if (formCoachingBanner == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out of
      // this method unchanged.
      WorkoutDetailGaitCoachingBarBinding binding_formCoachingBanner = WorkoutDetailGaitCoachingBarBinding.bind(formCoachingBanner);

      return new WorkoutDetailCoachingBannerBinding((FrameLayout) rootView,
          binding_formCoachingBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
