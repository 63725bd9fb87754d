/*
 * Gives typed handles to the title, body text and image inside a scrolling card layout. A caller
 * either inflates the layout here or passes an already inflated root to bind. The other screen's
 * binding uses bind on its own info_card subtree. bind returns an instance only when all three
 * views are found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.ui.widget.TextView;
import com.milenex.android2.R;

public final class ShoeOnboardingInfoCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cardBodyText;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitleText;

  private ShoeOnboardingInfoCardBinding(@NonNull ScrollView rootView,
      @NonNull TextView cardBodyText, @NonNull ImageView cardImage,
      @NonNull TextView cardTitleText) {
    this.rootView = rootView;
    this.cardBodyText = cardBodyText;
    this.cardImage = cardImage;
    this.cardTitleText = cardTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoeOnboardingInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoeOnboardingInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(com.velvadex.android.R.layout.shoe_onboarding_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoeOnboardingInfoCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the ID of the missing view in it.
      id = R.id.card_body_text;
      TextView cardBodyText = rootView.findViewById(id);
      if (cardBodyText == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView cardTitleText = rootView.findViewById(id);
      if (cardTitleText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException. This also holds when
      // the view comes from another layout's info_card.
      return new ShoeOnboardingInfoCardBinding((ScrollView) rootView, cardBodyText, cardImage,
          cardTitleText);
    }
    // This is reached only through a break; the numeric ID becomes a readable name such as
    // <package>:id/card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
