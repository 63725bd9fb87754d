/*
 * Holds typed references to the views of the optional consent layout, with a RelativeLayout as its
 * root. inflate builds the view tree and hands the root to bind. bind looks up ten required child
 * views one at a time in a fixed order. The binding is created only if every lookup succeeds. The
 * first missing view stops the lookups and causes a NullPointerException that names that view's
 * resource.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.milenex.android2.R;

public final class FragmentOptionalConsentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutUa;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout consentsList;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView termsOfUse;

  private FragmentOptionalConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutUa, @NonNull Button acceptButton,
      @NonNull LinearLayout consentsList, @NonNull LinearLayout footer,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView privacyPolicy,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull ScrollView scrollView,
      @NonNull TextView skipButton, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.aboutUa = aboutUa;
    this.acceptButton = acceptButton;
    this.consentsList = consentsList;
    this.footer = footer;
    this.loadingIndicator = loadingIndicator;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout attributes have no parent to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.velvadex.android.R, while most IDs come from the other R class.
    // The view is always inflated unattached and then added by hand. If attachToParent is true,
    // parent must be non-null, because parent.addView would fail on null.
    View root = inflater.inflate(com.velvadex.android.R.layout.fragment_optional_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalConsentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. If consents_list
    // is missing, for example, the lookup stops there and later views are never searched.
    int id;
    // Each break leaves this labeled block and skips straight to the error report after it. The
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.about_ua;
      TextView aboutUa = ViewBindings.findChildViewById(rootView, id);
      if (aboutUa == null) {
        break missingId;
      }

      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.consents_list;
      LinearLayout consentsList = ViewBindings.findChildViewById(rootView, id);
      if (consentsList == null) {
        break missingId;
      }

      // Footer, privacy policy layout and scroll view use IDs from com.velvadex.android.R. The
      // other IDs come from com.milenex.android2.R, so both resource classes must define the IDs
      // used here.
      id = com.velvadex.android.R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentOptionalConsentBinding((RelativeLayout) rootView, aboutUa, acceptButton,
          consentsList, footer, loadingIndicator, privacyPolicy, privacyPolicyLayout, scrollView,
          skipButton, termsOfUse);
    }
    // The ID is turned into its resource name, for example a name ending in id/terms_of_use, so
    // the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
