/*
 * Binds the fragment_contextual_upsell_button layout. Its ConstraintLayout root holds an image, a
 * trial button, a container, two text views, a plain background view and an included layout with
 * its own binding. Only bind is offered, so callers must already have the inflated view tree. bind
 * looks up the views in field order and wraps the included layout through
 * PremiumProductButtonsLayoutBinding.bind. It builds the binding only when every lookup succeeds;
 * otherwise it reports the id of the first one missing.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentContextualUpsellButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView defaultMvpImage;

  /**
   * This Button is the app's ui.widget class, not the Button type declared in the
   * connection-details and create-goal bindings.
   */
  public final Button freeTrialButton;

  public final FrameLayout mvpUpsellButtonContainer;

  public final PremiumProductButtonsLayoutBinding premiumProductButtonsLayout;

  public final TextView upsellBodyText;

  public final TextView upsellSubText;

  public final View whiteBackgroundBottomHalf;

  private FragmentContextualUpsellButtonBinding(ConstraintLayout rootView,
      ImageView defaultMvpImage, Button freeTrialButton,
      FrameLayout mvpUpsellButtonContainer,
      PremiumProductButtonsLayoutBinding premiumProductButtonsLayout,
      TextView upsellBodyText, TextView upsellSubText,
      View whiteBackgroundBottomHalf) {
    this.rootView = rootView;
    this.defaultMvpImage = defaultMvpImage;
    this.freeTrialButton = freeTrialButton;
    this.mvpUpsellButtonContainer = mvpUpsellButtonContainer;
    this.premiumProductButtonsLayout = premiumProductButtonsLayout;
    this.upsellBodyText = upsellBodyText;
    this.upsellSubText = upsellSubText;
    this.whiteBackgroundBottomHalf = whiteBackgroundBottomHalf;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContextualUpsellButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.default_mvp_image;
      ImageView defaultMvpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultMvpImage == null) {
        break missingId;
      }

      id = R.id.free_trial_button;
      Button freeTrialButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (freeTrialButton == null) {
        break missingId;
      }

      id = R.id.mvp_upsell_button_container;
      FrameLayout mvpUpsellButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mvpUpsellButtonContainer == null) {
        break missingId;
      }

      id = R.id.premium_product_buttons_layout;
      // Fetched as a plain View with no cast; the nested binding below resolves the views inside
      // it.
      View premiumProductButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumProductButtonsLayout == null) {
        break missingId;
      }
      // The nested bind runs before upsell_body_text and the later ids are looked up. Any failure
      // it raises for its own views therefore surfaces ahead of a view missing later in this list.
      PremiumProductButtonsLayoutBinding binding_premiumProductButtonsLayout = PremiumProductButtonsLayoutBinding.bind(premiumProductButtonsLayout);

      id = R.id.upsell_body_text;
      TextView upsellBodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellBodyText == null) {
        break missingId;
      }

      id = R.id.upsell_sub_text;
      TextView upsellSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellSubText == null) {
        break missingId;
      }

      id = R.id.white_background_bottom_half;
      // No cast is applied, so any view class with this id is accepted.
      View whiteBackgroundBottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackgroundBottomHalf == null) {
        break missingId;
      }

      return new FragmentContextualUpsellButtonBinding((ConstraintLayout) rootView, defaultMvpImage,
          freeTrialButton, mvpUpsellButtonContainer, binding_premiumProductButtonsLayout,
          upsellBodyText, upsellSubText, whiteBackgroundBottomHalf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

}
