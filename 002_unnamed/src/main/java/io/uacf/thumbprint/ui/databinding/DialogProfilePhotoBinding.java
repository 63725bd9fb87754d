/*
 * Binds the profile-photo dialog layout: a FrameLayout root holding a title and two option rows.
 * inflate builds the tree and passes its root to bind, which looks up the three children by id in
 * a fixed order and builds the binding only when all are found. The first missing child stops the
 * lookups, and its resource name is passed to the missing-view error helper.
 */
package io.uacf.thumbprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.thumbprint.ui.R;

import unnamed.ViewBindingErrors;

public final class DialogProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choosePhotoOption;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout takePhotoOption;

  private DialogProfilePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choosePhotoOption, @NonNull TextView dialogTitle,
      @NonNull LinearLayout takePhotoOption) {
    this.rootView = rootView;
    this.choosePhotoOption = choosePhotoOption;
    this.dialogTitle = dialogTitle;
    this.takePhotoOption = takePhotoOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path below with id still set to the id just
    // tried. For example, if dialog_title is absent, id holds R.id.dialog_title, take_photo_option
    // is never looked up, and the message names dialog_title.
    missingId: {
      id = R.id.choose_photo_option;
      LinearLayout choosePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoOption == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.take_photo_option;
      LinearLayout takePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoOption == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogProfilePhotoBinding((FrameLayout) rootView, choosePhotoOption, dialogTitle,
          takePhotoOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
