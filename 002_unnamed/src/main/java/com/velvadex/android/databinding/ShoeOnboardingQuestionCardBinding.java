/*
 * Gives typed handles to a question text and three option texts inside a scrolling card layout.
 * The inflate overloads build the tree and hand it to bind, and bind can also run on an existing
 * subtree, as the other screen's binding does for its question_card. Lookups run in a fixed order,
 * and the first one that fails ends the search. Only a fully found set of views reaches the
 * private constructor.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.ui.widget.TextView;
import com.milenex.android2.R;

public final class ShoeOnboardingQuestionCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three option fields are separate views with their own IDs and are not held in a list. Code
   * that handles them in turn must name each field.
   */
  @NonNull
  public final TextView coachingOption1;

  @NonNull
  public final TextView coachingOption2;

  @NonNull
  public final TextView coachingOption3;

  @NonNull
  public final TextView question;

  private ShoeOnboardingQuestionCardBinding(@NonNull ScrollView rootView,
      @NonNull TextView coachingOption1, @NonNull TextView coachingOption2,
      @NonNull TextView coachingOption3, @NonNull TextView question) {
    this.rootView = rootView;
    this.coachingOption1 = coachingOption1;
    this.coachingOption2 = coachingOption2;
    this.coachingOption3 = coachingOption3;
    this.question = question;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoeOnboardingQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoeOnboardingQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.velvadex.android.R.layout.shoe_onboarding_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoeOnboardingQuestionCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is stored before each lookup so the thrown message names the view that was absent.
      id = R.id.coaching_option_1;
      TextView coachingOption1 = rootView.findViewById(id);
      if (coachingOption1 == null) {
        break missingId;
      }

      id = R.id.coaching_option_2;
      TextView coachingOption2 = rootView.findViewById(id);
      if (coachingOption2 == null) {
        break missingId;
      }

      id = R.id.coaching_option_3;
      TextView coachingOption3 = rootView.findViewById(id);
      if (coachingOption3 == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. Any other root type throws ClassCastException, even
      // if all four children were found.
      return new ShoeOnboardingQuestionCardBinding((ScrollView) rootView, coachingOption1,
          coachingOption2, coachingOption3, question);
    }
    // This is reached only by a break. For example, if coaching_option_2 is missing, option 3 and
    // the question are never looked up, and the message ends in id/coaching_option_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
