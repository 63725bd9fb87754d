/*
 * Holds typed references to the views of the redesigned upsell button layout, whose root is a
 * LinearLayout. The static bind method looks up seventeen child views by resource id in a fixed
 * order. It stops at the first one it cannot find and builds an error message from that id's
 * resource name. Otherwise it passes every reference to the private constructor. The root itself
 * also fills onboardingPremiumButtonLayout, so that field and getRoot return one object. Callers
 * inflate the layout themselves and hand its root to bind.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the RedesignedUpsellButtonLayout layout.
 */
public final class RedesignedUpsellButtonLayoutBinding implements ViewBinding {
  
  /**
   * Private and exposed only through getRoot; after a successful bind it is the same object as
   * onboardingPremiumButtonLayout.
   */
  private final LinearLayout rootView;
  
  public final ConstraintLayout bottomSheet;
  
  public final TextView error;
  
  public final TextView footerText;
  
  public final LinearLayout linksLayout;
  
  public final LinearLayout monthButton;
  
  public final TextView monthlyText;
  
  /**
   * Never searched for: bind assigns the root view here, so this is a second reference to rootView
   * with the same LinearLayout type.
   */
  public final LinearLayout onboardingPremiumButtonLayout;
  
  public final TextView popularLabel;
  
  public final TextView privacyPolicy;
  
  public final Button startTrialButton;
  
  public final TextView subscriptionTermsDescription;
  
  public final TextView subscriptionTermsToggle;
  
  public final TextView termsOfUse;
  
  public final LinearLayout termsSection;
  
  /**
   * yearButton is a ConstraintLayout while monthButton is a LinearLayout; if the layout gives
   * either id a different widget type, the assignment in bind fails with a ClassCastException
   * rather than reaching the missing-view report.
   */
  public final ConstraintLayout yearButton;
  
  public final TextView yearlyLabel;
  
  public final TextView yearlySubText;
  
  public final TextView yearlyText;
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Private so instances come only from bind, which passes this constructor a non-null reference
   * for every field.
   */
  private RedesignedUpsellButtonLayoutBinding(LinearLayout rootView, ConstraintLayout bottomSheet,
      TextView error, TextView footerText, LinearLayout linksLayout, LinearLayout monthButton,
      TextView monthlyText, LinearLayout onboardingPremiumButtonLayout, TextView popularLabel,
      TextView privacyPolicy, Button startTrialButton, TextView subscriptionTermsDescription,
      TextView subscriptionTermsToggle, TextView termsOfUse, LinearLayout termsSection,
      ConstraintLayout yearButton, TextView yearlyLabel, TextView yearlySubText, TextView yearlyText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.error = error;
    this.footerText = footerText;
    this.linksLayout = linksLayout;
    this.monthButton = monthButton;
    this.monthlyText = monthlyText;
    this.onboardingPremiumButtonLayout = onboardingPremiumButtonLayout;
    this.popularLabel = popularLabel;
    this.privacyPolicy = privacyPolicy;
    this.startTrialButton = startTrialButton;
    this.subscriptionTermsDescription = subscriptionTermsDescription;
    this.subscriptionTermsToggle = subscriptionTermsToggle;
    this.termsOfUse = termsOfUse;
    this.termsSection = termsSection;
    this.yearButton = yearButton;
    this.yearlyLabel = yearlyLabel;
    this.yearlySubText = yearlySubText;
    this.yearlyText = yearlyText;
  }
  
  /**
   * Each lookup writes its id into id before searching, so on failure id names the first absent
   * view in this order. For example, if bottom_sheet is found but error is not, id holds
   * R.id.error, the message names error, and the fifteen later lookups never run.
   */
  public static RedesignedUpsellButtonLayoutBinding bind(View rootView) {
    ConstraintLayout bottomSheet;
    TextView error;
    TextView footerText;
    LinearLayout linksLayout;
    LinearLayout monthButton;
    TextView monthlyText;
    LinearLayout onboardingPremiumButtonLayout;
    TextView popularLabel;
    TextView privacyPolicy;
    Button startTrialButton;
    TextView subscriptionTermsDescription;
    TextView subscriptionTermsToggle;
    TextView termsOfUse;
    LinearLayout termsSection;
    ConstraintLayout yearButton;
    TextView yearlyLabel;
    TextView yearlySubText;
    TextView yearlyText;
    int id;
    // The labelled block lets any failed lookup jump with break straight to the error report
    // below, skipping the constructor call.
    missingId: {
      id = R.id.bottom_sheet;
      bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) { break missingId; }
      
      id = R.id.error;
      error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) { break missingId; }
      
      id = R.id.footer_text;
      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) { break missingId; }
      
      id = R.id.links_layout;
      linksLayout = ViewBindings.findChildViewById(rootView, id);
      if (linksLayout == null) { break missingId; }
      
      id = R.id.month_button;
      monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) { break missingId; }
      
      id = R.id.monthly_text;
      monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) { break missingId; }
      
      // The root is used as it is rather than searched for, and id is left unchanged. If the root
      // is not a LinearLayout, this cast throws a ClassCastException before popular_label is
      // searched.
      onboardingPremiumButtonLayout = (LinearLayout) rootView;
      
      id = R.id.popular_label;
      popularLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularLabel == null) { break missingId; }
      
      id = R.id.privacy_policy;
      privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) { break missingId; }
      
      id = R.id.start_trial_button;
      startTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (startTrialButton == null) { break missingId; }
      
      id = R.id.subscription_terms_description;
      subscriptionTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsDescription == null) { break missingId; }
      
      id = R.id.subscription_terms_toggle;
      subscriptionTermsToggle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsToggle == null) { break missingId; }
      
      id = R.id.terms_of_use;
      termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) { break missingId; }
      
      id = R.id.terms_section;
      termsSection = ViewBindings.findChildViewById(rootView, id);
      if (termsSection == null) { break missingId; }
      
      id = R.id.year_button;
      yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) { break missingId; }
      
      id = R.id.yearly_label;
      yearlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLabel == null) { break missingId; }
      
      id = R.id.yearly_sub_text;
      yearlySubText = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubText == null) { break missingId; }
      
      id = R.id.yearly_text;
      yearlyText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyText == null) { break missingId; }
      
      // Reached only when all seventeen lookups found a view; the root is cast again here to fill
      // the private rootView field.
      return new RedesignedUpsellButtonLayoutBinding((LinearLayout) rootView, bottomSheet, error,
          footerText, linksLayout, monthButton, monthlyText, onboardingPremiumButtonLayout,
          popularLabel, privacyPolicy, startTrialButton, subscriptionTermsDescription,
          subscriptionTermsToggle, termsOfUse, termsSection, yearButton, yearlyLabel,
          yearlySubText, yearlyText);
    }
    // getResourceName turns the integer id held from the failed lookup into its full resource
    // name, using the Resources of rootView's context, so the message shows a readable name
    // instead of a number.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
