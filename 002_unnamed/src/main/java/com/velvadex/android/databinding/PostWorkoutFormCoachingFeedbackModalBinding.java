/*
 * Gives typed handles to the body, header, call-to-action button and image of one inflated layout.
 * The inflate overloads create the tree and then defer to bind, and a caller can also call bind on
 * an existing root. bind looks up the four views by ID in order and builds an instance only when
 * all are present. Otherwise it throws naming the first missing ID.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

public final class PostWorkoutFormCoachingFeedbackModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button buttonCallToAction;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView userShoeImage;

  private PostWorkoutFormCoachingFeedbackModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull Button buttonCallToAction, @NonNull TextView header,
      @NonNull ImageView userShoeImage) {
    this.rootView = rootView;
    this.body = body;
    this.buttonCallToAction = buttonCallToAction;
    this.header = header;
    this.userShoeImage = userShoeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostWorkoutFormCoachingFeedbackModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostWorkoutFormCoachingFeedbackModalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the parent is used only for layout params. attachToParent
    // true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.post_workout_form_coaching_feedback_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostWorkoutFormCoachingFeedbackModalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup so a break leaves the missing view's ID in id.
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_call_to_action;
      Button buttonCallToAction = rootView.findViewById(id);
      if (buttonCallToAction == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_shoe_image;
      ImageView userShoeImage = rootView.findViewById(id);
      if (userShoeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new PostWorkoutFormCoachingFeedbackModalBinding((ConstraintLayout) rootView, body,
          buttonCallToAction, header, userShoeImage);
    }
    // This is reached only after a break. For example, a layout without user_shoe_image yields a
    // message ending in id/user_shoe_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
