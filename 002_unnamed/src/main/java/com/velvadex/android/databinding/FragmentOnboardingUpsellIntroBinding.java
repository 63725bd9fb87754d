/*
 * Wraps the onboarding trial explainer layout and exposes fourteen required children. These are
 * eight text views for the header, title and the ad-free, reminder, today and trial-end lines;
 * three image views for the ad-free icon and the reminder and trial-end marks; a connecting line
 * view; an inner ConstraintLayout; and a continue button. inflate builds the tree and passes its
 * root to bind, which resolves every id in field order and stops at the first missing one,
 * reporting its resource name through ViewBindingErrors. Every field is final and assigned once in
 * the private constructor, so bind is the only way to obtain an instance.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentOnboardingUpsellIntroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView adFreeIcon;

  /**
   * TextView and Button here are the app's own widget classes from com.velvadex.android.ui.widget,
   * so the casts in bind expect those classes rather than the platform ones.
   */
  public final TextView adFreeText;

  /**
   * An inner ConstraintLayout distinct from rootView, which is also a ConstraintLayout; getRoot
   * returns the outer one.
   */
  public final ConstraintLayout contentView;

  public final TextView headerText;

  /**
   * Typed as plain View, so a view of any class under mark_line binds without a cast.
   */
  public final View markLine;

  public final Button onboardingPremiumTrialExplainerButtonContinue;

  public final ImageView reminderMark;

  public final TextView reminderSubtext;

  public final TextView reminderText;

  public final TextView title;

  public final TextView todaySubtext;

  public final ImageView trialEndMark;

  public final TextView trialEndSubtext;

  public final TextView trialEndText;

  private FragmentOnboardingUpsellIntroBinding(ConstraintLayout rootView, ImageView adFreeIcon,
      TextView adFreeText, ConstraintLayout contentView, TextView headerText, View markLine,
      Button onboardingPremiumTrialExplainerButtonContinue, ImageView reminderMark,
      TextView reminderSubtext, TextView reminderText, TextView title, TextView todaySubtext,
      ImageView trialEndMark, TextView trialEndSubtext, TextView trialEndText) {
    this.rootView = rootView;
    this.adFreeIcon = adFreeIcon;
    this.adFreeText = adFreeText;
    this.contentView = contentView;
    this.headerText = headerText;
    this.markLine = markLine;
    this.onboardingPremiumTrialExplainerButtonContinue = onboardingPremiumTrialExplainerButtonContinue;
    this.reminderMark = reminderMark;
    this.reminderSubtext = reminderSubtext;
    this.reminderText = reminderText;
    this.title = title;
    this.todaySubtext = todaySubtext;
    this.trialEndMark = trialEndMark;
    this.trialEndSubtext = trialEndSubtext;
    this.trialEndText = trialEndText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The fourteen lookups run in declaration order. For example, if reminder_mark and title are
   * both missing, only reminder_mark is reported, because the block exits at the first null.
   */
  public static FragmentOnboardingUpsellIntroBinding bind(View rootView) {
    // The id of the first missing view is kept for the failure message.
    int id;
    missingId: {
      id = R.id.ad_free_icon;
      ImageView adFreeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adFreeIcon == null) {
        break missingId;
      }

      id = R.id.ad_free_text;
      TextView adFreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adFreeText == null) {
        break missingId;
      }

      id = R.id.content_view;
      // A view of another class under content_view fails here with ClassCastException rather than
      // reaching the missing-view report.
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.mark_line;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.onboarding_premium_trial_explainer_button_continue;
      // The cast targets the app's Button widget, so a view of another class under this id throws
      // ClassCastException.
      Button onboardingPremiumTrialExplainerButtonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (onboardingPremiumTrialExplainerButtonContinue == null) {
        break missingId;
      }

      id = R.id.reminder_mark;
      ImageView reminderMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reminderMark == null) {
        break missingId;
      }

      id = R.id.reminder_subtext;
      TextView reminderSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderSubtext == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_subtext;
      TextView todaySubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todaySubtext == null) {
        break missingId;
      }

      id = R.id.trial_end_mark;
      ImageView trialEndMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trialEndMark == null) {
        break missingId;
      }

      id = R.id.trial_end_subtext;
      TextView trialEndSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trialEndSubtext == null) {
        break missingId;
      }

      id = R.id.trial_end_text;
      TextView trialEndText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trialEndText == null) {
        break missingId;
      }

      // Reached only with all fourteen children non-null. The outer root is cast last, so a root
      // that is not a ConstraintLayout fails after every lookup has run.
      return new FragmentOnboardingUpsellIntroBinding((ConstraintLayout) rootView, adFreeIcon,
          adFreeText, contentView, headerText, markLine, onboardingPremiumTrialExplainerButtonContinue,
          reminderMark, reminderSubtext, reminderText, title, todaySubtext, trialEndMark, trialEndSubtext,
          trialEndText);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns without throwing.
    return null;
  }

  public static FragmentOnboardingUpsellIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, while a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding_upsell_intro, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
