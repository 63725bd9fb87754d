/*
 * Binds the email-verification activity layout, a single FrameLayout that is both the root and
 * emailVerificationRootLayout. Inflation funnels into bind, which performs no child lookups: after
 * a null check it casts the root and stores the same reference twice.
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

public final class ActivityEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emailVerificationRootLayout;

  private ActivityEmailVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emailVerificationRootLayout) {
    this.rootView = rootView;
    this.emailVerificationRootLayout = emailVerificationRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }
    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout emailVerificationRootLayout = (FrameLayout) rootView;

    return new ActivityEmailVerificationBinding((FrameLayout) rootView, emailVerificationRootLayout);
  }
}
