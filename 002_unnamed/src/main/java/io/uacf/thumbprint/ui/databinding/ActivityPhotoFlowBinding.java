/*
 * Binds the photo-flow activity layout, whose FrameLayout root is the only view and is also
 * published as photoFlowRootLayout. Both inflate overloads end in bind, which checks for a null
 * root, casts it to FrameLayout and puts the same object in both fields.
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

import unnamed.ViewBindingErrors;

public final class ActivityPhotoFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout photoFlowRootLayout;

  private ActivityPhotoFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout photoFlowRootLayout) {
    this.rootView = rootView;
    this.photoFlowRootLayout = photoFlowRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_flow, parent, false);
    if (attachToParent) {
      // The root is added after inflation rather than by the inflater, so bind receives the same
      // root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFlowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The error helper is called on a null root; the null return after it is reached only if
      // that helper returns.
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }
    FrameLayout photoFlowRootLayout = (FrameLayout) rootView;

    return new ActivityPhotoFlowBinding((FrameLayout) rootView, photoFlowRootLayout);
  }
}
