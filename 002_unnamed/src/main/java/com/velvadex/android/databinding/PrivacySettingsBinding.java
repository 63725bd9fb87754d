/*
 * Binds the privacy settings screen. `inflate` creates the `privacy_settings` layout and passes
 * its root to `bind`, which looks up the email switch, the sharing list items, the header and
 * disclaimer texts, a link and the scroll view beneath it. Each found view is kept in a public
 * final field next to the private root, which `getRoot` returns typed as `LinearLayout`. Any
 * missing view stops binding, so a caller that holds a binding can use every field without null
 * checks.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class PrivacySettingsBinding implements ViewBinding {
  public final ListItemSwitch findByEmailSwitch;

  public final TextView learnMoreLink;

  public final TextView privacyDisclaimerText;

  public final ListItem profileSharing;

  public final TextView profileSharingHeader;

  public final ListItem routeSharing;

  public final ScrollView scrollView;

  /**
   * The root of the layout; kept private and reached through `getRoot`.
   */
  private final LinearLayout rootView;

  public final TextView workoutPrivacySetting;

  public final ListItem workoutSharing;

  /**
   * Parameter order must match the argument list in `bind`. Several parameters share the
   * `TextView` and `ListItem` types, so a swapped argument would still compile but bind the wrong
   * view.
   */
  private PrivacySettingsBinding(LinearLayout rootView, ListItemSwitch findByEmailSwitch,
      TextView learnMoreLink, TextView privacyDisclaimerText, ListItem profileSharing,
      TextView profileSharingHeader, ListItem routeSharing, ScrollView scrollView,
      TextView workoutPrivacySetting, ListItem workoutSharing) {
    this.rootView = rootView;
    this.findByEmailSwitch = findByEmailSwitch;
    this.learnMoreLink = learnMoreLink;
    this.privacyDisclaimerText = privacyDisclaimerText;
    this.profileSharing = profileSharing;
    this.profileSharingHeader = profileSharingHeader;
    this.routeSharing = routeSharing;
    this.scrollView = scrollView;
    this.workoutPrivacySetting = workoutPrivacySetting;
    this.workoutSharing = workoutSharing;
  }

  /**
   * The inflater is given false, so it returns the layout's own root rather than `parent`, which
   * `bind` needs. Attaching is then done by `addView`, so passing true requires a non-null
   * `parent`.
   */
  public static PrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids in order and stops at the first one not found under `view`. A child of
   * an unexpected class fails with `ClassCastException` at its cast instead of producing the
   * missing-view message.
   */
  public static PrivacySettingsBinding bind(View view) {
    // id holds the view id looked up last, so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.find_by_email_switch;
      ListItemSwitch findByEmailSwitchView = (ListItemSwitch) ViewBindings.findChildViewById(view, id);
      if (findByEmailSwitchView == null) {
        break missingId;
      }
      id = R.id.learn_more_link;
      TextView learnMoreLinkView = (TextView) ViewBindings.findChildViewById(view, id);
      if (learnMoreLinkView == null) {
        break missingId;
      }
      id = R.id.privacy_disclaimer_text;
      TextView privacyDisclaimerTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (privacyDisclaimerTextView == null) {
        break missingId;
      }
      id = R.id.profile_sharing;
      ListItem profileSharingView = (ListItem) ViewBindings.findChildViewById(view, id);
      if (profileSharingView == null) {
        break missingId;
      }
      id = R.id.profile_sharing_header;
      TextView profileSharingHeaderView = (TextView) ViewBindings.findChildViewById(view, id);
      if (profileSharingHeaderView == null) {
        break missingId;
      }
      id = R.id.route_sharing;
      ListItem routeSharingView = (ListItem) ViewBindings.findChildViewById(view, id);
      if (routeSharingView == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollViewView = (ScrollView) ViewBindings.findChildViewById(view, id);
      if (scrollViewView == null) {
        break missingId;
      }
      id = R.id.workout_privacy_setting;
      TextView workoutPrivacySettingView = (TextView) ViewBindings.findChildViewById(view, id);
      if (workoutPrivacySettingView == null) {
        break missingId;
      }
      id = R.id.workout_sharing;
      ListItem workoutSharingView = (ListItem) ViewBindings.findChildViewById(view, id);
      if (workoutSharingView == null) {
        break missingId;
      }
      // The root is cast to `LinearLayout` only here, after all nine child lookups have succeeded,
      // so a wrong root type surfaces only when no child is missing.
      return new PrivacySettingsBinding((LinearLayout) view, findByEmailSwitchView, learnMoreLinkView, privacyDisclaimerTextView, profileSharingView, profileSharingHeaderView, routeSharingView, scrollViewView, workoutPrivacySettingView, workoutSharingView);
    }
    // id holds the last id tried, which is the one not found. The null return is reached only if
    // throwMissingView does not throw.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
