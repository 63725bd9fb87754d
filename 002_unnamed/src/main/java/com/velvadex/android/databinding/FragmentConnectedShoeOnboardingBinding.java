/*
 * Gives callers typed handles to the views of one inflated layout, so screen code does not repeat
 * lookups. Both inflate overloads build the view tree and pass its root to bind, and a caller can
 * also pass an existing root to bind directly. bind finds each view by ID in a fixed order and
 * wraps the two card subtrees in their own binding classes. Only then does it call the private
 * constructor, so an instance exists only when every view was found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.ui.widget.Button;
import com.milenex.android2.R;

public final class FragmentConnectedShoeOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundGradient;

  @NonNull
  public final FrameLayout cardBackground;

  @NonNull
  public final FrameLayout cardWrapper;

  /**
   * This is built by ShoeOnboardingInfoCardBinding.bind from the view found under info_card. Its
   * own fields reach the card's inner views.
   */
  @NonNull
  public final ShoeOnboardingInfoCardBinding infoCard;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ShoeOnboardingQuestionCardBinding questionCard;

  @NonNull
  public final ImageView shoeImage;

  @NonNull
  public final ImageView uaLogo;

  private FragmentConnectedShoeOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundGradient, @NonNull FrameLayout cardBackground,
      @NonNull FrameLayout cardWrapper, @NonNull ShoeOnboardingInfoCardBinding infoCard,
      @NonNull Button nextButton, @NonNull ShoeOnboardingQuestionCardBinding questionCard,
      @NonNull ImageView shoeImage, @NonNull ImageView uaLogo) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.cardBackground = cardBackground;
    this.cardWrapper = cardWrapper;
    this.infoCard = infoCard;
    this.nextButton = nextButton;
    this.questionCard = questionCard;
    this.shoeImage = shoeImage;
    this.uaLogo = uaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedShoeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedShoeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the parent only supplies layout params.
    // Attaching happens below through one explicit addView. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(com.velvadex.android.R.layout.fragment_connected_shoe_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedShoeOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // missing.
      id = R.id.background_gradient;
      FrameLayout backgroundGradient = rootView.findViewById(id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.card_background;
      FrameLayout cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = com.velvadex.android.R.id.card_wrapper;
      FrameLayout cardWrapper = rootView.findViewById(id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.info_card;
      // This is looked up as a plain View because the nested bind does its own cast and child
      // lookups. If the card lacks one of its inner views, that bind throws before this method
      // finishes.
      View infoCard = rootView.findViewById(id);
      if (infoCard == null) {
        break missingId;
      }
      ShoeOnboardingInfoCardBinding binding_infoCard = ShoeOnboardingInfoCardBinding.bind(infoCard);

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.question_card;
      View questionCard = rootView.findViewById(id);
      if (questionCard == null) {
        break missingId;
      }
      ShoeOnboardingQuestionCardBinding binding_questionCard = ShoeOnboardingQuestionCardBinding.bind(questionCard);

      id = R.id.shoe_image;
      ImageView shoeImage = rootView.findViewById(id);
      if (shoeImage == null) {
        break missingId;
      }

      id = R.id.ua_logo;
      ImageView uaLogo = rootView.findViewById(id);
      if (uaLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentConnectedShoeOnboardingBinding((ConstraintLayout) rootView,
          backgroundGradient, cardBackground, cardWrapper, binding_infoCard, nextButton,
          binding_questionCard, shoeImage, uaLogo);
    }
    // This is reached only through a break. getResourceName turns the int ID into a full name such
    // as <package>:id/next_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
