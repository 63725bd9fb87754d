/*
 * Binds the change-email activity layout, whose root is itself a FrameLayout and the only view
 * exposed. inflate creates the layout and passes its root to bind, which casts it and stores it in
 * both fields, so getRoot and changeEmailRootLayout return the same object.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout changeEmailRootLayout;

  private ActivityChangeEmailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changeEmailRootLayout) {
    this.rootView = rootView;
    this.changeEmailRootLayout = changeEmailRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it. The add happens just below when asked for, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }
    FrameLayout changeEmailRootLayout = (FrameLayout) rootView;

    return new ActivityChangeEmailBinding((FrameLayout) rootView, changeEmailRootLayout);
  }
}
