/*
 * Binds the dialog_text_input layout, a LinearLayout root holding an EditText, a ProgressBar and a
 * submit button. inflate builds the tree and passes its root to bind. bind requires all three
 * children and returns a binding with final references to them, or throws an exception naming the
 * first missing id.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;

public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as the app's own Button widget class rather than android.widget.Button, so the view
   * with submit_button as its id must be that class.
   */
  @NonNull
  public final Button submitButton;

  private DialogTextInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull ProgressBar progress, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.progress = progress;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly
   * after inflating.
   */
  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order input_field, progress, submit_button. If progress and submit_button
    // are both absent, only progress is named.
    missingId: {
      id = R.id.input_field;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the layout's root view, not one of
      // its children.
      return new DialogTextInputBinding((LinearLayout) rootView, inputField, progress,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
