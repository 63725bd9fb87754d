/*
 * Binds the edit instructions layout: a FrameLayout root wrapping a single ExpandableTextView. The
 * inflate overloads inflate the layout and hand the root to bind. bind requires the one child, and
 * it fails with the child's resource name when that child is absent.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.ExpandableTextView;

import unnamed.ViewBindingErrors;

public final class LayoutEditInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ExpandableTextView, so the view found under this ID is returned as that type; a
   * layout declaring another class under the ID would not fit this field.
   */
  @NonNull
  public final ExpandableTextView instructionsText;

  private LayoutEditInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableTextView instructionsText) {
    this.rootView = rootView;
    this.instructionsText = instructionsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params. Attachment follows separately, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_edit_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; a miss leaves id at instructionsText for the message below.
      id = R.id.instructionsText;
      ExpandableTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutEditInstructionsBinding((FrameLayout) rootView, instructionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
