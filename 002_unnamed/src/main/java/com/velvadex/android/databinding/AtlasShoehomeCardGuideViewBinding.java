/*
 * Binds a guide card whose root is a CardView, holding two buttons, a title and a ConstraintLayout
 * found by ID, plus the card itself. bind checks the four children in declaration order and stops
 * at the first one missing. The private constructor only stores what bind found, and getRoot
 * returns the card.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class AtlasShoehomeCardGuideViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button atlasShoeGuideLearnMore;

  @NonNull
  public final Button atlasShoeGuideRepeatAssessment;

  @NonNull
  public final TextView atlasShoeGuideTitle;

  @NonNull
  public final ConstraintLayout atlasShoeHomeWorkout;

  /**
   * The same CardView instance as rootView.
   */
  @NonNull
  public final CardView atlasShoeHomeWorkoutCardView;

  private AtlasShoehomeCardGuideViewBinding(@NonNull CardView rootView,
      @NonNull Button atlasShoeGuideLearnMore, @NonNull Button atlasShoeGuideRepeatAssessment,
      @NonNull TextView atlasShoeGuideTitle, @NonNull ConstraintLayout atlasShoeHomeWorkout,
      @NonNull CardView atlasShoeHomeWorkoutCardView) {
    this.rootView = rootView;
    this.atlasShoeGuideLearnMore = atlasShoeGuideLearnMore;
    this.atlasShoeGuideRepeatAssessment = atlasShoeGuideRepeatAssessment;
    this.atlasShoeGuideTitle = atlasShoeGuideTitle;
    this.atlasShoeHomeWorkout = atlasShoeHomeWorkout;
    this.atlasShoeHomeWorkoutCardView = atlasShoeHomeWorkoutCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasShoehomeCardGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_shoe_guide_learn_more;
      Button atlasShoeGuideLearnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeGuideLearnMore == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_guide_repeat_assessment;
      Button atlasShoeGuideRepeatAssessment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeGuideRepeatAssessment == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_guide_title;
      TextView atlasShoeGuideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeGuideTitle == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_workout;
      ConstraintLayout atlasShoeHomeWorkout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeWorkout == null) {
        break missingId;
      }

      // The card field is the root itself, not a looked-up child, so it cannot be missing. A root
      // that is not a CardView throws ClassCastException here, after all four children were found.
      CardView atlasShoeHomeWorkoutCardView = (CardView) rootView;

      return new AtlasShoehomeCardGuideViewBinding((CardView) rootView, atlasShoeGuideLearnMore,
          atlasShoeGuideRepeatAssessment, atlasShoeGuideTitle, atlasShoeHomeWorkout,
          atlasShoeHomeWorkoutCardView);
    }
    // id still holds the ID of the lookup that returned null, and its resource name goes into the
    // message. For example, if both buttons exist but the title does not, id is
    // R.id.atlas_shoe_guide_title.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
