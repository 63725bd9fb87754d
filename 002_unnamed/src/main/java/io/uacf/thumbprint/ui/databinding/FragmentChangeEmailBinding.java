/*
 * Binds the change-email form layout: a RelativeLayout root holding a description text, two email
 * input fields, a button and a loading spinner. inflate builds the tree and passes its root to
 * bind, which finds the five children by id one after another and creates the binding only when
 * every one exists. On the first missing child it stops, resolves that id to a resource name and
 * passes a message containing it to the missing-view error helper.
 */
package io.uacf.thumbprint.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.uacf.thumbprint.ui.R;

import unnamed.ViewBindingErrors;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton changeEmailButton;

  @NonNull
  public final TextView emailChangeDescription;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextInputEditText newEmail;

  @NonNull
  public final TextInputEditText retypeEmail;

  private FragmentChangeEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton changeEmailButton, @NonNull TextView emailChangeDescription,
      @NonNull ProgressBar loadingSpinner, @NonNull TextInputEditText newEmail,
      @NonNull TextInputEditText retypeEmail) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.emailChangeDescription = emailChangeDescription;
    this.loadingSpinner = loadingSpinner;
    this.newEmail = newEmail;
    this.retypeEmail = retypeEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params here. The add below happens only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it names the view that
    // was missing. For example, if new_email is absent, the button, description and spinner were
    // already found, retype_email is never searched for, and the message names new_email.
    missingId: {
      id = R.id.change_email_button;
      AppCompatButton changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.email_change_description;
      TextView emailChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailChangeDescription == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.new_email;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view path.
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.retype_email;
      TextInputEditText retypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (retypeEmail == null) {
        break missingId;
      }

      return new FragmentChangeEmailBinding((RelativeLayout) rootView, changeEmailButton,
          emailChangeDescription, loadingSpinner, newEmail, retypeEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
