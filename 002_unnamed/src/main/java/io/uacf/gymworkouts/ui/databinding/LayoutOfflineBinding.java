/*
 * Binds the offline layout: a LinearLayout root containing an AppCompatButton for retrying. The
 * inflate overloads inflate the layout and pass it to bind. bind requires the button by ID and
 * builds the binding once it is found.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as AppCompatButton; this field is the only child the binding exposes.
   */
  @NonNull
  public final AppCompatButton errorRetryButton;

  private LayoutOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton errorRetryButton) {
    this.rootView = rootView;
    this.errorRetryButton = errorRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineBinding bind(@NonNull View rootView) {
    int id;
    // error_retry_button is the single lookup, so it is the only ID this block can report as
    // missing.
    missingId: {
      id = R.id.error_retry_button;
      AppCompatButton errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutOfflineBinding((LinearLayout) rootView, errorRetryButton);
    }
    // The return null after the report is reached only if throwMissingView returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
