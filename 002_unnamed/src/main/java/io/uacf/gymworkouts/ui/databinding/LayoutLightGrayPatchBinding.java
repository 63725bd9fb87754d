/*
 * Binds the light gray patch layout, which exposes no child views. The binding holds only the
 * ConstraintLayout root. bind does no ID lookups; it only checks for a null root and then casts
 * the root.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutLightGrayPatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLightGrayPatchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightGrayPatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightGrayPatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches manually, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_light_gray_patch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightGrayPatchBinding bind(@NonNull View rootView) {
    // Guards a null root even though the parameter is annotated @NonNull. The message here is the
    // literal rootView, not a resource name, because no ID was looked up.
    if (rootView == null) {
      ViewBindingErrors.throwMissingView("rootView");
      return null;
    }

    // The only check on a non-null root is this cast, which throws ClassCastException unless the
    // root is a ConstraintLayout.
    return new LayoutLightGrayPatchBinding((ConstraintLayout) rootView);
  }
}
