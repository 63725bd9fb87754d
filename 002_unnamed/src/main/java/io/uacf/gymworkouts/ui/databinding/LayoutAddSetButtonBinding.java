/*
 * Binds the add set button layout, a LinearLayout root holding a single TextView used as the
 * button. The inflate overloads inflate the layout and call bind, which requires that one child
 * and reports its resource name if it is absent.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutAddSetButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button; it is the only child this binding requires.
   */
  @NonNull
  public final TextView addSetButton;

  private LayoutAddSetButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView addSetButton) {
    this.rootView = rootView;
    this.addSetButton = addSetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is manual, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_add_set_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSetButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only name add_set_button when the block is left early.
    missingId: {
      id = R.id.add_set_button;
      TextView addSetButton = ViewBindings.findChildViewById(rootView, id);
      if (addSetButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAddSetButtonBinding((LinearLayout) rootView, addSetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
