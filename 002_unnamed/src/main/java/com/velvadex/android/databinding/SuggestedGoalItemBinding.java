/*
 * Binds the suggested_goal_item layout: a LinearLayout root with four text views for a suggested
 * goal's title, text, start and set-goal control. inflate creates the view and passes it to bind.
 * bind finds each child by id and either returns a binding holding all four or throws a
 * NullPointerException naming the first id not found.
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
import com.velvadex.android.ui.widget.TextView;

public final class SuggestedGoalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's TextView despite the button name, so the layout must use that class for
   * this id.
   */
  @NonNull
  public final TextView setGoalButton;

  @NonNull
  public final TextView suggestedGoalStart;

  @NonNull
  public final TextView suggestedGoalText;

  @NonNull
  public final TextView suggestedGoalTitle;

  /**
   * Private; only bind constructs it, after all four views were found.
   */
  private SuggestedGoalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setGoalButton, @NonNull TextView suggestedGoalStart,
      @NonNull TextView suggestedGoalText, @NonNull TextView suggestedGoalTitle) {
    this.rootView = rootView;
    this.setGoalButton = setGoalButton;
    this.suggestedGoalStart = suggestedGoalStart;
    this.suggestedGoalText = suggestedGoalText;
    this.suggestedGoalTitle = suggestedGoalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand rather than by the inflater. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.suggested_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedGoalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setGoalButton;
      TextView setGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (setGoalButton == null) {
        break missingId;
      }

      id = R.id.suggestedGoalStart;
      TextView suggestedGoalStart = ViewBindings.findChildViewById(rootView, id);
      if (suggestedGoalStart == null) {
        break missingId;
      }

      id = R.id.suggestedGoalText;
      TextView suggestedGoalText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedGoalText == null) {
        break missingId;
      }

      id = R.id.suggestedGoalTitle;
      TextView suggestedGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedGoalTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SuggestedGoalItemBinding((LinearLayout) rootView, setGoalButton,
          suggestedGoalStart, suggestedGoalText, suggestedGoalTitle);
    }
    // Lookups run in field order, so if both suggestedGoalText and suggestedGoalTitle are missing,
    // only suggestedGoalText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
