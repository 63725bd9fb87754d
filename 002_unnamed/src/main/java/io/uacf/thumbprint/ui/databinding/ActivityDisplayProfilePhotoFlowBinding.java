/*
 * Binds the profile-photo flow activity layout, whose only view is its FrameLayout root, exposed
 * both through getRoot and as displayProfilePhotoFlowRootLayout. inflate builds the tree and calls
 * bind. bind rejects a null root through Preconditions.fail, then casts the root to FrameLayout
 * and stores the one object in both fields.
 */
package io.uacf.thumbprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.uacf.thumbprint.ui.R;

import unnamed.Preconditions;

public final class ActivityDisplayProfilePhotoFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout displayProfilePhotoFlowRootLayout;

  private ActivityDisplayProfilePhotoFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout displayProfilePhotoFlowRootLayout) {
    this.rootView = rootView;
    this.displayProfilePhotoFlowRootLayout = displayProfilePhotoFlowRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayProfilePhotoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayProfilePhotoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params. Adding the root is done separately
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_display_profile_photo_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayProfilePhotoFlowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Preconditions.fail("rootView");
      return null;
    }
    FrameLayout displayProfilePhotoFlowRootLayout = (FrameLayout) rootView;

    return new ActivityDisplayProfilePhotoFlowBinding((FrameLayout) rootView, displayProfilePhotoFlowRootLayout);
  }
}
