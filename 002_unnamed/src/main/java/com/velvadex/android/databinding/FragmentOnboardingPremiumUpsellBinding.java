/*
 * Wraps the onboarding premium upsell layout. It holds a skip text, a nested binding for the
 * upsell button layout, a FrameLayout held as scrollView, a title text and a recycler for the
 * perks list. inflate creates the tree and passes its root to bind, which resolves the children
 * one by one and stops at the first missing id, naming it through ViewBindingErrors. The nested
 * button binding is built inside bind from its container view, so the whole structure is ready
 * once bind returns.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentOnboardingPremiumUpsellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView onboardingPremiumUpsellButtonSkip;

  /**
   * Holds the nested binding for the included button layout rather than its container view, for
   * which this class keeps no field.
   */
  public final RedesignedUpsellButtonLayoutBinding onboardingUpsellButtonLayout;

  public final FrameLayout scrollView;

  public final TextView titleText;

  public final RecyclerView upsellPerksList;

  private FragmentOnboardingPremiumUpsellBinding(ConstraintLayout rootView,
      TextView onboardingPremiumUpsellButtonSkip,
      RedesignedUpsellButtonLayoutBinding onboardingUpsellButtonLayout, FrameLayout scrollView,
      TextView titleText, RecyclerView upsellPerksList) {
    this.rootView = rootView;
    this.onboardingPremiumUpsellButtonSkip = onboardingPremiumUpsellButtonSkip;
    this.onboardingUpsellButtonLayout = onboardingUpsellButtonLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.upsellPerksList = upsellPerksList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A child with the right id but the wrong class fails its cast with ClassCastException instead
   * of producing the missing-view report.
   */
  public static FragmentOnboardingPremiumUpsellBinding bind(View rootView) {
    // The id of the first missing view is kept for the failure message.
    int id;
    missingId: {
      id = R.id.onboarding_premium_upsell_button_skip;
      TextView onboardingPremiumUpsellButtonSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingPremiumUpsellButtonSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_upsell_button_layout;
      View onboardingUpsellButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUpsellButtonLayout == null) {
        break missingId;
      }
      // Runs only after the container was found non-null and before scroll_view is looked up, so a
      // failure inside the included layout stops the remaining lookups.
      RedesignedUpsellButtonLayoutBinding binding_onboardingUpsellButtonLayout = RedesignedUpsellButtonLayoutBinding.bind(onboardingUpsellButtonLayout);

      id = R.id.scroll_view;
      FrameLayout scrollView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.upsell_perks_list;
      RecyclerView upsellPerksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (upsellPerksList == null) {
        break missingId;
      }

      // All five children have been found by here, and the root is cast to ConstraintLayout last.
      return new FragmentOnboardingPremiumUpsellBinding((ConstraintLayout) rootView,
          onboardingPremiumUpsellButtonSkip, binding_onboardingUpsellButtonLayout, scrollView,
          titleText, upsellPerksList);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns normally.
    return null;
  }

  public static FragmentOnboardingPremiumUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_onboarding_premium_upsell, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
