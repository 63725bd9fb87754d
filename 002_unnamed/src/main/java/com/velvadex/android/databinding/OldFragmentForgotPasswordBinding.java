/*
 * Binds the children of the old_fragment_forgot_password layout, whose root is a RelativeLayout,
 * to typed fields: an email text field, a password TextInputLayout, a submit button, an indicator
 * container and several text views. inflate builds the tree from the layout and passes its root to
 * bind. bind finds eight required children in a fixed order and builds the instance, or throws a
 * NullPointerException naming the first child not found. Most text widgets use the app's own
 * TextView, EditText and Button classes from its ui.widget package.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;

public final class OldFragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactSupport;

  /**
   * Declared with the fully qualified platform type because, in this file, the imported name
   * TextView refers to com.velvadex.android.ui.widget.TextView. bind looks it up with the same
   * platform type.
   */
  @NonNull
  public final android.widget.TextView devicesDebugToolEnabledTextView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPasswordExplanation;

  @NonNull
  public final LinearLayout forgotPasswordIndicator;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final Button submit;

  private OldFragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactSupport,
      @NonNull android.widget.TextView devicesDebugToolEnabledTextView,
      @NonNull EditText email, @NonNull TextView forgotPasswordExplanation,
      @NonNull LinearLayout forgotPasswordIndicator, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView resetPassword, @NonNull Button submit) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.devicesDebugToolEnabledTextView = devicesDebugToolEnabledTextView;
    this.email = email;
    this.forgotPasswordExplanation = forgotPasswordExplanation;
    this.forgotPasswordIndicator = forgotPasswordIndicator;
    this.passwordLayout = passwordLayout;
    this.resetPassword = resetPassword;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not the parent, is returned. It is attached
    // by hand below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.old_fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so breaking out of this block leaves the ID of the
    // first absent child. With contact_support present and devicesDebugToolEnabledTextView absent,
    // the message names devicesDebugToolEnabledTextView and no later child is searched.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.devicesDebugToolEnabledTextView;
      android.widget.TextView devicesDebugToolEnabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (devicesDebugToolEnabledTextView == null) {
        break missingId;
      }

      // This ID comes from io.branch.referral.R rather than the app's R class. The search matches
      // any descendant that carries that integer ID.
      id = io.branch.referral.R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_explanation;
      TextView forgotPasswordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordExplanation == null) {
        break missingId;
      }

      id = R.id.forgot_password_indicator;
      LinearLayout forgotPasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.submit;
      // The generic lookup casts the found view to the app's Button type at this assignment, so a
      // plain platform Button under R.id.submit would raise ClassCastException here.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight children are found, so a root of
      // another type raises ClassCastException rather than the missing-view exception.
      return new OldFragmentForgotPasswordBinding((RelativeLayout) rootView, contactSupport,
          devicesDebugToolEnabledTextView, email, forgotPasswordExplanation,
          forgotPasswordIndicator, passwordLayout, resetPassword, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The integer ID becomes a name of the form package:id/entry via getResourceName before it is
    // put into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
