/*
 * Binds the custom training plan create screen after checking its five children under the root in
 * a fixed order. bind breaks out of a labelled block at the first absent child, with id still set
 * to that child, and only then looks up its resource name for the report. inflate creates the
 * layout detached and always ends in bind.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Holds the custom training plan create layout: the plan title field, the activity type, duration
 * and distance fields and the next button, all required.
 */
public final class FragmentCustomTrainingPlanCreateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText tpTitleEditText;

  public final TextView activityType;

  public final TextView duration;

  public final TextView distance;

  public final Button nextButton;

  private FragmentCustomTrainingPlanCreateBinding(LinearLayout rootView, EditText tpTitleEditText,
      TextView activityType, TextView duration, TextView distance, Button nextButton) {
    this.rootView = rootView;
    this.tpTitleEditText = tpTitleEditText;
    this.activityType = activityType;
    this.duration = duration;
    this.distance = distance;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCustomTrainingPlanCreateBinding bind(View rootView) {
    // Declared outside the block so its last value survives the break, e.g. R.id.activity_type
    // when the title field was found but activity_type was not.
    int id;
    missingId: {
      id = R.id.tp_title_edit_text;
      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a view of another type under this id throws ClassCastException instead of being
      // reported as missing.
      EditText tpTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (tpTitleEditText == null) {
        break missingId;
      }
      id = R.id.activity_type;
      TextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The root is cast only after all five lookups succeed, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new FragmentCustomTrainingPlanCreateBinding((LinearLayout) rootView, tpTitleEditText,
          activityType, duration, distance, nextButton);
    }
    // Gives a name of the form package:id/entry, appended to the fixed message handed to
    // ViewBindingErrors.throwMissingView.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentCustomTrainingPlanCreateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true requires a non-null root, since addView is called on it.
    View view = inflater.inflate(R.layout.fragment_custom_training_plan_create, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
