/*
 * Holds typed references to the views of the fragment_tos layout: a WebView, two text views, a
 * layout around the privacy text, a progress bar and an accept button. The text views and the
 * button use imported custom classes, not the android.widget ones. bind fills the fields through
 * six child lookups in a fixed order and builds the binding only when all succeed. Otherwise the
 * first missing ID goes, by resource name, to ViewBindingErrors.throwMissingView. inflate always
 * ends by calling bind.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentTosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This Button and the TextView fields below are imported custom classes, not android.widget
   * types. The layout's views must be those classes for the casts in bind to succeed.
   */
  public final Button acceptButton;

  public final WebView consentSummary;

  public final TextView privacyPolicy;

  public final LinearLayout privacyPolicyLayout;

  public final TextView termsOfUse;

  public final ProgressBar tosProgressBar;

  private FragmentTosBinding(ConstraintLayout rootView, Button acceptButton,
      WebView consentSummary, TextView privacyPolicy,
      LinearLayout privacyPolicyLayout, TextView termsOfUse,
      ProgressBar tosProgressBar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.consentSummary = consentSummary;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsOfUse = termsOfUse;
    this.tosProgressBar = tosProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without attaching, so the returned root is the layout's own view. When
   * attachToParent is true, the root is added to parent, which must then be non-null.
   */
  public static FragmentTosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking privacy_policy_layout passes three lookups and keeps id at
   * R.id.privacy_policy_layout. It skips terms_of_use and tos_progress_bar, and the error names
   * privacy_policy_layout.
   */
  public static FragmentTosBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.consent_summary;
      WebView consentSummary = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (consentSummary == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.tos_progress_bar;
      ProgressBar tosProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tosProgressBar == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentTosBinding((ConstraintLayout) rootView, acceptButton, consentSummary,
          privacyPolicy, privacyPolicyLayout, termsOfUse, tosProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
