/*
 * Binds the premium branded routine instructions layout, a LinearLayout root holding two
 * TextViews: the exercises text and its header. bind looks both up by ID in that order and returns
 * a binding only if both exist. The inflate overloads inflate the layout and then hand the root to
 * bind.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

public final class IncludePremiumBrandedRoutineInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before premiumExercisesHeader, so it is the ID reported when both are absent.
   */
  @NonNull
  public final TextView premiumExercises;

  @NonNull
  public final TextView premiumExercisesHeader;

  private IncludePremiumBrandedRoutineInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumExercises, @NonNull TextView premiumExercisesHeader) {
    this.rootView = rootView;
    this.premiumExercises = premiumExercises;
    this.premiumExercisesHeader = premiumExercisesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePremiumBrandedRoutineInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePremiumBrandedRoutineInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_premium_branded_routine_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePremiumBrandedRoutineInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing for null, keeping the error message aligned with
    // the view that failed.
    missingId: {
      id = R.id.premiumExercises;
      TextView premiumExercises = ViewBindings.findChildViewById(rootView, id);
      if (premiumExercises == null) {
        break missingId;
      }

      id = R.id.premiumExercisesHeader;
      TextView premiumExercisesHeader = ViewBindings.findChildViewById(rootView, id);
      if (premiumExercisesHeader == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is any other type.
      return new IncludePremiumBrandedRoutineInstructionsBinding((LinearLayout) rootView,
          premiumExercises, premiumExercisesHeader);
    }
    // getResourceName yields the full resource name, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
