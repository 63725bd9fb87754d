/*
 * Binds the change-password activity layout, a lone FrameLayout root that is also exposed as
 * changePasswordRootLayout. Both inflate overloads end in bind, which does no child lookups: it
 * checks the root for null, casts it to FrameLayout and stores the same object in both fields.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout changePasswordRootLayout;

  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changePasswordRootLayout) {
    this.rootView = rootView;
    this.changePasswordRootLayout = changePasswordRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On a null root the error helper is called; null follows only because the method must return
    // a value on this path.
    if (rootView == null) {
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }
    // A root of any other view type makes this cast throw ClassCastException.
    FrameLayout changePasswordRootLayout = (FrameLayout) rootView;

    return new ActivityChangePasswordBinding((FrameLayout) rootView, changePasswordRootLayout);
  }
}
