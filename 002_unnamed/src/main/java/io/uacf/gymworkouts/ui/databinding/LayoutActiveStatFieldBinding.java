/*
 * Binds the active stat field layout: a FrameLayout root holding a hint TextView and a Material
 * text input whose layout and edit text are looked up separately. The root serves twice, as
 * rootView and as activeStatFieldLayout. bind checks the three children in order and reports the
 * first missing ID. The inflate overloads inflate the layout and pass the result to bind.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class LayoutActiveStatFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field instead of looking it up by ID.
   */
  @NonNull
  public final FrameLayout activeStatFieldLayout;

  @NonNull
  public final TextView statHint;

  /**
   * Bound as its own field even though it sits inside statInputLayout in the view tree, so callers
   * need not search the input layout for it.
   */
  @NonNull
  public final TextInputEditText statInputEditText;

  @NonNull
  public final TextInputLayout statInputLayout;

  private LayoutActiveStatFieldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activeStatFieldLayout, @NonNull TextView statHint,
      @NonNull TextInputEditText statInputEditText, @NonNull TextInputLayout statInputLayout) {
    this.rootView = rootView;
    this.activeStatFieldLayout = activeStatFieldLayout;
    this.statHint = statHint;
    this.statInputEditText = statInputEditText;
    this.statInputLayout = statInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveStatFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveStatFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_active_stat_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveStatFieldBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-FrameLayout root throws ClassCastException even
    // when every child is present.
    FrameLayout activeStatFieldLayout = (FrameLayout) rootView;

    int id;
    // Lookup order is stat_hint, stat_input_edit_text, stat_input_layout. With only the edit text
    // absent, id is left at stat_input_edit_text and that name is reported.
    missingId: {
      id = R.id.stat_hint;
      TextView statHint = ViewBindings.findChildViewById(rootView, id);
      if (statHint == null) {
        break missingId;
      }

      id = R.id.stat_input_edit_text;
      TextInputEditText statInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (statInputEditText == null) {
        break missingId;
      }

      id = R.id.stat_input_layout;
      TextInputLayout statInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statInputLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView slot, so both fields end up holding one
      // instance.
      return new LayoutActiveStatFieldBinding((FrameLayout) rootView, activeStatFieldLayout,
          statHint, statInputEditText, statInputLayout);
    }
    // The return null after the report is reached only if throwMissingView returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
