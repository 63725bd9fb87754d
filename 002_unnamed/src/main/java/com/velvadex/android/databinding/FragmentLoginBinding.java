/*
 * Wraps the login screen layout and gives callers typed references to its six required children:
 * the forgot-password and log-in buttons, the email and password input fields, a progress spinner
 * and a scroll container. inflate builds the view tree and hands its root to bind. bind resolves
 * the children in a fixed order and returns a binding only when all are present, otherwise it
 * reports the missing one by resource name through ViewBindingErrors.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.button.WrapWidthButton;
import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.ProgressSpinner;

import unnamed.ViewBindingErrors;

public final class FragmentLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WrapWidthButton loginButtonForgotPassword;

  public final Button loginButtonLogIn;

  public final SingleLineInputField loginFieldEmail;

  public final SingleLineInputField loginFieldPassword;

  public final ProgressSpinner loginIndicator;

  public final NestedScrollView saveWorkoutScroll;

  private FragmentLoginBinding(ConstraintLayout rootView,
      WrapWidthButton loginButtonForgotPassword, Button loginButtonLogIn,
      SingleLineInputField loginFieldEmail, SingleLineInputField loginFieldPassword,
      ProgressSpinner loginIndicator, NestedScrollView saveWorkoutScroll) {
    this.rootView = rootView;
    this.loginButtonForgotPassword = loginButtonForgotPassword;
    this.loginButtonLogIn = loginButtonLogIn;
    this.loginFieldEmail = loginFieldEmail;
    this.loginFieldPassword = loginFieldPassword;
    this.loginIndicator = loginIndicator;
    this.saveWorkoutScroll = saveWorkoutScroll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order the fields are declared. For example, if both the email and password
   * fields are absent, only login_field_email is named in the failure, because the block is left
   * at the first null.
   */
  public static FragmentLoginBinding bind(View rootView) {
    // The id of the first missing view is kept for the failure message.
    int id;
    missingId: {
      id = R.id.login_button_forgot_password;
      WrapWidthButton loginButtonForgotPassword = (WrapWidthButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButtonForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_button_log_in;
      // A view of any class other than the imported Button under this id fails the cast with
      // ClassCastException instead of taking the missing-view path.
      Button loginButtonLogIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogIn == null) {
        break missingId;
      }

      id = R.id.login_field_email;
      SingleLineInputField loginFieldEmail = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (loginFieldEmail == null) {
        break missingId;
      }

      id = R.id.login_field_password;
      SingleLineInputField loginFieldPassword = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (loginFieldPassword == null) {
        break missingId;
      }

      id = R.id.loginIndicator;
      ProgressSpinner loginIndicator = (ProgressSpinner) ViewBindings.findChildViewById(rootView, id);
      if (loginIndicator == null) {
        break missingId;
      }

      id = R.id.save_workout_scroll;
      NestedScrollView saveWorkoutScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutScroll == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast to ConstraintLayout last, so a
      // root of another class fails only once all children were found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginButtonForgotPassword,
          loginButtonLogIn, loginFieldEmail, loginFieldPassword, loginIndicator, saveWorkoutScroll);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwMissingView returns instead of throwing, leaving the caller with null.
    return null;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so that the returned view is the layout root rather than
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
