/*
 * Binds the profile-photo display layout: a ConstraintLayout root holding one
 * SubsamplingScaleImageView. inflate builds the view tree and hands its root to bind, which looks
 * the image view up by id and builds the binding only if it is found. Otherwise bind turns the id
 * into its resource name and reports it through Preconditions.fail.
 */
package io.uacf.thumbprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.uacf.thumbprint.ui.R;

import unnamed.Preconditions;

public final class ActivityDisplayProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView displayProfilePhotoImageView;

  private ActivityDisplayProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView displayProfilePhotoImageView) {
    this.rootView = rootView;
    this.displayProfilePhotoImageView = displayProfilePhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup jump to the shared error path below. id holds the id of
    // the lookup that failed, which is what the message names.
    missingId: {
      id = R.id.display_profile_photo_image_view;
      SubsamplingScaleImageView displayProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayProfilePhotoImageView == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityDisplayProfilePhotoBinding((ConstraintLayout) rootView, displayProfilePhotoImageView);
    }
    // Converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
