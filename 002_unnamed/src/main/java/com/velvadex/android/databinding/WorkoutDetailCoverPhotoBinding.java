/*
 * Binds the cover photo layout, whose root is a RelativeLayout, to typed fields for the cover
 * image, an empty state frame and a gradient overlay image. Callers either inflate the layout
 * through inflate or pass an existing view to bind. Either way, bind resolves the three children
 * by id and throws a NullPointerException with the resource name of the first one not found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;

/**
 * A view binding class for the layout R.layout.workout_detail_cover_photo
 */
public final class WorkoutDetailCoverPhotoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind requires the bound view to be one and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverPhoto;

  @NonNull
  public final FrameLayout emptyState;

  @NonNull
  public final ImageView gradientOverlay;

  private WorkoutDetailCoverPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverPhoto, @NonNull FrameLayout emptyState,
      @NonNull ImageView gradientOverlay) {
    this.rootView = rootView;
    this.coverPhoto = coverPhoto;
    this.emptyState = emptyState;
    this.gradientOverlay = gradientOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailCoverPhotoBinding bind(@NonNull View view) {
    int id;
    // Lookup order is cover_photo, empty_state, gradient_overlay. id always holds the one being
    // checked, so a break reports exactly that view.
    missingId: {
      id = R.id.cover_photo;
      ImageView coverPhoto = view.findViewById(id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.empty_state;
      FrameLayout emptyState = view.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      ImageView gradientOverlay = view.findViewById(id);
      if (gradientOverlay == null) {
        break missingId;
      }

      return new WorkoutDetailCoverPhotoBinding((RelativeLayout) view, coverPhoto, emptyState,
          gradientOverlay);
    }
    // Reached only through a break, so id here is the first view found missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkoutDetailCoverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailCoverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. addView attaches it
    // only when requested, and then bind checks the children.
    View root = inflater.inflate(R.layout.workout_detail_cover_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
