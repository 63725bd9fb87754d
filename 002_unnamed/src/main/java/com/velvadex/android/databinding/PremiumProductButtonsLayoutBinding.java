/*
 * Binds the premium product buttons layout from a root view that already exists. `bind` finds each
 * required child under that root, including a scroll container, several button groups with their
 * upgrade buttons, description, disclaimer, terms and error texts, and a fade mask. It passes them
 * all through the private constructor into public final fields. The class has no `inflate` method,
 * so the caller must obtain the layout's root and pass it to `bind`. The root is stored twice, as
 * `rootView` and as `premiumProductButtonsLayout`, so both refer to one object.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class PremiumProductButtonsLayoutBinding implements ViewBinding {
  public final NestedScrollView bottomSheet;

  /**
   * `bind` requires `button_layout`, `custom_button_layout` and `new_button_layout` all to be
   * present, so one layout must contain all three groups together.
   */
  public final LinearLayout buttonLayout;

  public final TextView croatiaDisclaimerSubText;

  public final TextView croatiaDisclaimerTitle;

  public final LinearLayout customButtonLayout;

  public final TextView customDescription;

  public final TextView customFooterText;

  /**
   * The upgrade buttons use the app's own `Button` class, which is the one `bind` casts to, so the
   * layout must declare them as that widget.
   */
  public final Button customUpgrade;

  public final TextView description;

  public final TextView error;

  public final LinearLayout linksLayout;

  public final Button majorUpgrade;

  public final Button minorUpgrade;

  public final LinearLayout newButtonLayout;

  /**
   * `bind` casts `new_compliance_button_layout` to `CoordinatorLayout`, so the layout element must
   * be of that class or binding fails with `ClassCastException`.
   */
  public final CoordinatorLayout newComplianceButtonLayout;

  public final TextView newDescription;

  /**
   * This field is typed as `LinearLayout`, not `Button`, because `bind` casts the
   * `new_major_upgrade_button` view to `LinearLayout`. Changing that element's type in the layout
   * requires changing this field and its cast together.
   */
  public final LinearLayout newMajorUpgradeButton;

  public final Button newMinorUpgrade;

  public final Button newMinorUpgradeButton;

  public final TextView newSubdescription;

  public final TextView percentSaved;

  /**
   * The private root, the same object as `premiumProductButtonsLayout`; `getRoot` exposes it.
   */
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: `bind` passes the root view here, so it and `getRoot()`
   * return the same `LinearLayout`.
   */
  public final LinearLayout premiumProductButtonsLayout;

  public final TextView privacyPolicy;

  public final TextView subdescription;

  public final TextView subscriptionTermsDescription;

  public final TextView subscriptionTermsTitle;

  public final TextView termsOfUse;

  /**
   * Typed as plain `View`, so `bind` applies no cast and a view of any class with the
   * `text_fade_mask` id is accepted.
   */
  public final View textFadeMask;

  public final TextView yearMainText;

  public final TextView yearSubText;

  /**
   * Arguments are positional and most share the `TextView` or `Button` types, so this order must
   * match the call in `bind` exactly. The compiler cannot catch two swapped `TextView` arguments,
   * which would silently bind each field to the other's view.
   */
  private PremiumProductButtonsLayoutBinding(LinearLayout rootView,
      NestedScrollView bottomSheet, LinearLayout buttonLayout,
      TextView croatiaDisclaimerSubText, TextView croatiaDisclaimerTitle,
      LinearLayout customButtonLayout, TextView customDescription, TextView customFooterText,
      Button customUpgrade, TextView description, TextView error, LinearLayout linksLayout,
      Button majorUpgrade, Button minorUpgrade, LinearLayout newButtonLayout,
      CoordinatorLayout newComplianceButtonLayout, TextView newDescription,
      LinearLayout newMajorUpgradeButton, Button newMinorUpgrade, Button newMinorUpgradeButton,
      TextView newSubdescription, TextView percentSaved, LinearLayout premiumProductButtonsLayout,
      TextView privacyPolicy, TextView subdescription, TextView subscriptionTermsDescription,
      TextView subscriptionTermsTitle, TextView termsOfUse, View textFadeMask,
      TextView yearMainText, TextView yearSubText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonLayout = buttonLayout;
    this.croatiaDisclaimerSubText = croatiaDisclaimerSubText;
    this.croatiaDisclaimerTitle = croatiaDisclaimerTitle;
    this.customButtonLayout = customButtonLayout;
    this.customDescription = customDescription;
    this.customFooterText = customFooterText;
    this.customUpgrade = customUpgrade;
    this.description = description;
    this.error = error;
    this.linksLayout = linksLayout;
    this.majorUpgrade = majorUpgrade;
    this.minorUpgrade = minorUpgrade;
    this.newButtonLayout = newButtonLayout;
    this.newComplianceButtonLayout = newComplianceButtonLayout;
    this.newDescription = newDescription;
    this.newMajorUpgradeButton = newMajorUpgradeButton;
    this.newMinorUpgrade = newMinorUpgrade;
    this.newMinorUpgradeButton = newMinorUpgradeButton;
    this.newSubdescription = newSubdescription;
    this.percentSaved = percentSaved;
    this.premiumProductButtonsLayout = premiumProductButtonsLayout;
    this.privacyPolicy = privacyPolicy;
    this.subdescription = subdescription;
    this.subscriptionTermsDescription = subscriptionTermsDescription;
    this.subscriptionTermsTitle = subscriptionTermsTitle;
    this.termsOfUse = termsOfUse;
    this.textFadeMask = textFadeMask;
    this.yearMainText = yearMainText;
    this.yearSubText = yearSubText;
  }

  /**
   * Takes a view already inflated from the matching layout and looks up each id beneath it in a
   * fixed order. The first id not found ends the lookups, so a layout missing several ids reports
   * only the earliest in this sequence. For example, if both `error` and `year_sub_text` are
   * absent, the message names `error` and `year_sub_text` is never tried.
   */
  public static PremiumProductButtonsLayoutBinding bind(View view) {
    // id holds the view id looked up last, so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheetView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      id = R.id.button_layout;
      LinearLayout buttonLayoutView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (buttonLayoutView == null) {
        break missingId;
      }
      id = R.id.croatia_disclaimer_sub_text;
      TextView croatiaDisclaimerSubTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (croatiaDisclaimerSubTextView == null) {
        break missingId;
      }
      id = R.id.croatia_disclaimer_title;
      TextView croatiaDisclaimerTitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (croatiaDisclaimerTitleView == null) {
        break missingId;
      }
      id = R.id.custom_button_layout;
      LinearLayout customButtonLayoutView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (customButtonLayoutView == null) {
        break missingId;
      }
      id = R.id.custom_description;
      TextView customDescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (customDescriptionView == null) {
        break missingId;
      }
      id = R.id.custom_footer_text;
      TextView customFooterTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (customFooterTextView == null) {
        break missingId;
      }
      id = R.id.custom_upgrade;
      Button customUpgradeView = (Button) ViewBindings.findChildViewById(view, id);
      if (customUpgradeView == null) {
        break missingId;
      }
      id = R.id.description;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.error;
      TextView errorView = (TextView) ViewBindings.findChildViewById(view, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.links_layout;
      LinearLayout linksLayoutView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linksLayoutView == null) {
        break missingId;
      }
      id = R.id.major_upgrade;
      Button majorUpgradeView = (Button) ViewBindings.findChildViewById(view, id);
      if (majorUpgradeView == null) {
        break missingId;
      }
      id = R.id.minor_upgrade;
      Button minorUpgradeView = (Button) ViewBindings.findChildViewById(view, id);
      if (minorUpgradeView == null) {
        break missingId;
      }
      id = R.id.new_button_layout;
      LinearLayout newButtonLayoutView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (newButtonLayoutView == null) {
        break missingId;
      }
      id = R.id.new_compliance_button_layout;
      // A view of the wrong class fails at a cast like this one with `ClassCastException`, not
      // with the missing-view message, because the checks only test for null.
      CoordinatorLayout newComplianceButtonLayoutView = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
      if (newComplianceButtonLayoutView == null) {
        break missingId;
      }
      id = R.id.new_description;
      TextView newDescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (newDescriptionView == null) {
        break missingId;
      }
      id = R.id.new_major_upgrade_button;
      LinearLayout newMajorUpgradeButtonView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (newMajorUpgradeButtonView == null) {
        break missingId;
      }
      id = R.id.new_minor_upgrade;
      Button newMinorUpgradeView = (Button) ViewBindings.findChildViewById(view, id);
      if (newMinorUpgradeView == null) {
        break missingId;
      }
      id = R.id.new_minor_upgrade_button;
      Button newMinorUpgradeButtonView = (Button) ViewBindings.findChildViewById(view, id);
      if (newMinorUpgradeButtonView == null) {
        break missingId;
      }
      id = R.id.new_subdescription;
      TextView newSubdescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (newSubdescriptionView == null) {
        break missingId;
      }
      id = R.id.percent_saved;
      TextView percentSavedView = (TextView) ViewBindings.findChildViewById(view, id);
      if (percentSavedView == null) {
        break missingId;
      }
      // The root is cast here, between the `percent_saved` and `privacy_policy` lookups. A root
      // that is not a `LinearLayout` therefore fails only after the earlier lookups succeed; if an
      // earlier id is missing, the missing-view error comes first.
      LinearLayout rootViewView = (LinearLayout) view;
      id = R.id.privacy_policy;
      TextView privacyPolicyView = (TextView) ViewBindings.findChildViewById(view, id);
      if (privacyPolicyView == null) {
        break missingId;
      }
      id = R.id.subdescription;
      TextView subdescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subdescriptionView == null) {
        break missingId;
      }
      id = R.id.subscription_terms_description;
      TextView subscriptionTermsDescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subscriptionTermsDescriptionView == null) {
        break missingId;
      }
      id = R.id.subscription_terms_title;
      TextView subscriptionTermsTitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subscriptionTermsTitleView == null) {
        break missingId;
      }
      id = R.id.terms_of_use;
      TextView termsOfUseView = (TextView) ViewBindings.findChildViewById(view, id);
      if (termsOfUseView == null) {
        break missingId;
      }
      id = R.id.text_fade_mask;
      // No cast is needed because `findChildViewById` already returns `View`, which matches the
      // field type.
      View textFadeMaskView = ViewBindings.findChildViewById(view, id);
      if (textFadeMaskView == null) {
        break missingId;
      }
      id = R.id.year_main_text;
      TextView yearMainTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (yearMainTextView == null) {
        break missingId;
      }
      id = R.id.year_sub_text;
      TextView yearSubTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (yearSubTextView == null) {
        break missingId;
      }
      // `rootViewView` appears twice, once as `rootView` and once as
      // `premiumProductButtonsLayout`; keep both positions when editing this list.
      return new PremiumProductButtonsLayoutBinding(rootViewView, bottomSheetView, buttonLayoutView, croatiaDisclaimerSubTextView, croatiaDisclaimerTitleView, customButtonLayoutView, customDescriptionView, customFooterTextView, customUpgradeView, descriptionView, errorView, linksLayoutView, majorUpgradeView, minorUpgradeView, newButtonLayoutView, newComplianceButtonLayoutView, newDescriptionView, newMajorUpgradeButtonView, newMinorUpgradeView, newMinorUpgradeButtonView, newSubdescriptionView, percentSavedView, rootViewView, privacyPolicyView, subdescriptionView, subscriptionTermsDescriptionView, subscriptionTermsTitleView, termsOfUseView, textFadeMaskView, yearMainTextView, yearSubTextView);
    }
    // Reached only by break. id names the view that was missing. If throwMissingView returns instead of
    // throwing, null is returned.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /**
   * The covariant return type gives callers a `LinearLayout` without casting, where the
   * `ViewBinding` interface declares plain `View`.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
