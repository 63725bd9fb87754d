/*
 * Binds the suggested_goals_view layout, a LinearLayout holding three SuggestedGoalView children
 * for the first, second and third suggestion. Both inflate overloads feed bind. bind returns a
 * binding only when all three are found and otherwise throws, naming the missing id.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.activity.goals.SuggestedGoalView;

public final class SuggestedGoalsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with this id must be a SuggestedGoalView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SuggestedGoalView firstSuggestion;

  @NonNull
  public final SuggestedGoalView secondSuggestion;

  @NonNull
  public final SuggestedGoalView thirdSuggestion;

  private SuggestedGoalsViewBinding(@NonNull LinearLayout rootView,
      @NonNull SuggestedGoalView firstSuggestion, @NonNull SuggestedGoalView secondSuggestion,
      @NonNull SuggestedGoalView thirdSuggestion) {
    this.rootView = rootView;
    this.firstSuggestion = firstSuggestion;
    this.secondSuggestion = secondSuggestion;
    this.thirdSuggestion = thirdSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedGoalsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedGoalsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView below is the only attach step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.suggested_goals_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedGoalsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firstSuggestion;
      SuggestedGoalView firstSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (firstSuggestion == null) {
        break missingId;
      }

      id = R.id.secondSuggestion;
      SuggestedGoalView secondSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (secondSuggestion == null) {
        break missingId;
      }

      id = R.id.thirdSuggestion;
      SuggestedGoalView thirdSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (thirdSuggestion == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must be a LinearLayout for this cast to pass.
      return new SuggestedGoalsViewBinding((LinearLayout) rootView, firstSuggestion,
          secondSuggestion, thirdSuggestion);
    }
    // For example, a layout with only two suggestions stops at thirdSuggestion, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
