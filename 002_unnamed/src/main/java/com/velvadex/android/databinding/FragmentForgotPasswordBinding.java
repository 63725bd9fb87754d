/*
 * Binds the forgot-password screen's six required children under a ConstraintLayout root. bind
 * looks them up in a fixed order inside a labelled block, breaks out at the first one absent and
 * throws a NullPointerException naming it. inflate creates the layout detached from parent and
 * then calls bind, so it fails the same way.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.button.WrapWidthButton;
import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.ProgressSpinner;
import com.velvadex.android.ui.widget.TextView;

/**
 * Holds the views of the fragment_forgot_password layout, found once by id in bind.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WrapWidthButton contactSupport;

  /**
   * TextView here is the app's own widget class from com.velvadex.android.ui.widget, not
   * android.widget.TextView, so both text ids must be inflated as that class or their casts in
   * bind fail.
   */
  public final TextView devicesDebugToolEnabledTextView;

  public final SingleLineInputField email;

  public final TextView forgotPasswordExplanation;

  public final ProgressSpinner forgotPasswordIndicator;

  public final Button submit;

  private FragmentForgotPasswordBinding(ConstraintLayout rootView, WrapWidthButton contactSupport,
      TextView devicesDebugToolEnabledTextView, SingleLineInputField email,
      TextView forgotPasswordExplanation, ProgressSpinner forgotPasswordIndicator, Button submit) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.devicesDebugToolEnabledTextView = devicesDebugToolEnabledTextView;
    this.email = email;
    this.forgotPasswordExplanation = forgotPasswordExplanation;
    this.forgotPasswordIndicator = forgotPasswordIndicator;
    this.submit = submit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentForgotPasswordBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, e.g. R.id.email
    // when contact support and the debug text view were found but email was not.
    int id;
    missingId: {
      id = R.id.contact_support;
      // findChildViewById searches below rootView, and the explicit cast means a view of another
      // class under this id throws ClassCastException rather than counting as missing.
      WrapWidthButton contactSupport = (WrapWidthButton) ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.devicesDebugToolEnabledTextView;
      TextView devicesDebugToolEnabledTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devicesDebugToolEnabledTextView == null) {
        break missingId;
      }

      id = R.id.email;
      SingleLineInputField email = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_explanation;
      TextView forgotPasswordExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordExplanation == null) {
        break missingId;
      }

      id = R.id.forgot_password_indicator;
      ProgressSpinner forgotPasswordIndicator = (ProgressSpinner) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only once all six children are found, so a missing child is reported even
      // if the root has another type.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, contactSupport,
          devicesDebugToolEnabledTextView, email, forgotPasswordExplanation, forgotPasswordIndicator,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no binding on this path; the message ends with the qualified name from
    // getResourceName, such as package:id/submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
