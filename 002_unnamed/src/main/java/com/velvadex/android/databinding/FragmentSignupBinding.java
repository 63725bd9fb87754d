/*
 * Exposes the views of the fragment_signup layout as typed fields on one object: a scroll view
 * holding a form of input fields, two dropdown menus, a sign-up button and a progress bar. inflate
 * creates the view tree and always returns the result of bind. bind searches the tree for eleven
 * IDs in a fixed order and calls the private constructor only if all are present. The first absent
 * ID stops the search and is reported by resource name through ViewBindingErrors.throwMissingView.
 * Here the root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.fennora.baselayer.component.listitem.ListItemDropdownMenu;
import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so bind's final cast throws ClassCastException if the
   * layout root is any other type, after all eleven lookups have already run.
   */
  private final LinearLayout rootView;

  public final LinearLayout formContents;

  public final ScrollView joinForm;

  public final MaterialButton onboardingSignupButtonSignUp;

  public final SingleLineInputField onboardingSignupCellBirthday;

  /**
   * Country and gender share the ListItemDropdownMenu type. If a layout changes either one to
   * another class, its cast in bind fails.
   */
  public final ListItemDropdownMenu onboardingSignupCellCountry;

  public final ListItemDropdownMenu onboardingSignupCellGender;

  public final SingleLineInputField onboardingSignupFieldEmail;

  public final SingleLineInputField onboardingSignupFieldFirstName;

  public final SingleLineInputField onboardingSignupFieldLastName;

  public final SingleLineInputField onboardingSignupFieldPassword;

  public final ProgressBar progressBar;

  /**
   * The constructor is private so every binding comes through bind, which ensures none of the
   * eleven views is null.
   */
  private FragmentSignupBinding(LinearLayout rootView,
      LinearLayout formContents, ScrollView joinForm,
      MaterialButton onboardingSignupButtonSignUp,
      SingleLineInputField onboardingSignupCellBirthday,
      ListItemDropdownMenu onboardingSignupCellCountry,
      ListItemDropdownMenu onboardingSignupCellGender,
      SingleLineInputField onboardingSignupFieldEmail,
      SingleLineInputField onboardingSignupFieldFirstName,
      SingleLineInputField onboardingSignupFieldLastName,
      SingleLineInputField onboardingSignupFieldPassword,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.formContents = formContents;
    this.joinForm = joinForm;
    this.onboardingSignupButtonSignUp = onboardingSignupButtonSignUp;
    this.onboardingSignupCellBirthday = onboardingSignupCellBirthday;
    this.onboardingSignupCellCountry = onboardingSignupCellCountry;
    this.onboardingSignupCellGender = onboardingSignupCellGender;
    this.onboardingSignupFieldEmail = onboardingSignupFieldEmail;
    this.onboardingSignupFieldFirstName = onboardingSignupFieldFirstName;
    this.onboardingSignupFieldLastName = onboardingSignupFieldLastName;
    this.onboardingSignupFieldPassword = onboardingSignupFieldPassword;
    this.progressBar = progressBar;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type declared by ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, so its root gets layout params based
   * on parent while the method still returns the root. addView then attaches it only when asked. A
   * null parent with attachToParent true throws NullPointerException.
   */
  public static FragmentSignupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById matches only descendants of rootView and never rootView itself, so every ID
   * here must belong to a child somewhere in the tree. Example: if onboarding_signup_cell_gender
   * is missing, the five lookups before it succeed and id keeps
   * R.id.onboarding_signup_cell_gender. The email, name, password and progress bar lookups are
   * then skipped.
   */
  public static FragmentSignupBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.form_contents;
      LinearLayout formContents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContents == null) {
        break missingId;
      }

      id = R.id.joinForm;
      ScrollView joinForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (joinForm == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_button_sign_up;
      MaterialButton onboardingSignupButtonSignUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupButtonSignUp == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_cell_birthday;
      SingleLineInputField onboardingSignupCellBirthday = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupCellBirthday == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_cell_country;
      ListItemDropdownMenu onboardingSignupCellCountry = (ListItemDropdownMenu) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupCellCountry == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_cell_gender;
      ListItemDropdownMenu onboardingSignupCellGender = (ListItemDropdownMenu) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupCellGender == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_field_email;
      SingleLineInputField onboardingSignupFieldEmail = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupFieldEmail == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_field_first_name;
      SingleLineInputField onboardingSignupFieldFirstName = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupFieldFirstName == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_field_last_name;
      SingleLineInputField onboardingSignupFieldLastName = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupFieldLastName == null) {
        break missingId;
      }

      id = R.id.onboarding_signup_field_password;
      SingleLineInputField onboardingSignupFieldPassword = (SingleLineInputField) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSignupFieldPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, because it is not one of the searched IDs.
      return new FragmentSignupBinding((LinearLayout) rootView, formContents, joinForm,
          onboardingSignupButtonSignUp, onboardingSignupCellBirthday, onboardingSignupCellCountry,
          onboardingSignupCellGender, onboardingSignupFieldEmail, onboardingSignupFieldFirstName,
          onboardingSignupFieldLastName, onboardingSignupFieldPassword, progressBar);
    }
    // id still holds the value set just before the failed lookup, so getResourceName gives that
    // view's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
