/*
 * Binds the fragment_create_goal layout. Its LinearLayout root holds a ScrollView, rows and text
 * views for goal type, activity type, goal target and start, a goal description, a text input with
 * its layout, a done button and three plain anchor views. inflate creates the tree and delegates
 * to bind, which resolves fifteen child views by id in a fixed order. The binding is built only
 * when all fifteen are present; otherwise bind reports the first missing id by resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentCreateGoalBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are goalAnchor and startAnchor, so bind applies no cast to them and
   * accepts any view class for their ids.
   */
  public final View activityAnchor;

  public final TextView activityType;

  public final LinearLayout activityTypeRow;

  /**
   * Declared with the imported Button type, which is not the ui.widget Button used in the upsell
   * binding.
   */
  public final Button buttonDone;

  public final ScrollView createGoalScroll;

  public final View goalAnchor;

  public final TextView goalDescription;

  public final TextInputLayout goalInputLayout;

  public final TextInputEditText goalTarget;

  public final LinearLayout goalTargetRow;

  public final TextView goalType;

  public final LinearLayout goalTypeRow;

  public final TextView start;

  public final View startAnchor;

  public final LinearLayout startRow;

  private FragmentCreateGoalBinding(LinearLayout rootView, View activityAnchor,
      TextView activityType, LinearLayout activityTypeRow,
      Button buttonDone, ScrollView createGoalScroll, View goalAnchor,
      TextView goalDescription, TextInputLayout goalInputLayout,
      TextInputEditText goalTarget, LinearLayout goalTargetRow,
      TextView goalType, LinearLayout goalTypeRow, TextView start,
      View startAnchor, LinearLayout startRow) {
    this.rootView = rootView;
    this.activityAnchor = activityAnchor;
    this.activityType = activityType;
    this.activityTypeRow = activityTypeRow;
    this.buttonDone = buttonDone;
    this.createGoalScroll = createGoalScroll;
    this.goalAnchor = goalAnchor;
    this.goalDescription = goalDescription;
    this.goalInputLayout = goalInputLayout;
    this.goalTarget = goalTarget;
    this.goalTargetRow = goalTargetRow;
    this.goalType = goalType;
    this.goalTypeRow = goalTypeRow;
    this.start = start;
    this.startAnchor = startAnchor;
    this.startRow = startRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateGoalBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // failed. For example, with goalTarget and startRow both absent, goalTarget is reported
    // because it is looked up first.
    missingId: {
      id = R.id.activity_anchor;
      View activityAnchor = ViewBindings.findChildViewById(rootView, id);
      if (activityAnchor == null) {
        break missingId;
      }

      // Resource ids in this layout mix snake_case (activity_anchor) and camelCase (activityType).
      // Each R.id field must match the spelling in the layout, and renaming an id there changes
      // the name needed here.
      id = R.id.activityType;
      TextView activityType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.activityTypeRow;
      LinearLayout activityTypeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityTypeRow == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.create_goal_scroll;
      ScrollView createGoalScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (createGoalScroll == null) {
        break missingId;
      }

      id = R.id.goal_anchor;
      View goalAnchor = ViewBindings.findChildViewById(rootView, id);
      if (goalAnchor == null) {
        break missingId;
      }

      id = R.id.goalDescription;
      TextView goalDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalDescription == null) {
        break missingId;
      }

      id = R.id.goalInputLayout;
      // goalInputLayout and goalTarget are found independently from the root; bind does not check
      // that one sits inside the other.
      TextInputLayout goalInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalInputLayout == null) {
        break missingId;
      }

      id = R.id.goalTarget;
      TextInputEditText goalTarget = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (goalTarget == null) {
        break missingId;
      }

      id = R.id.goalTargetRow;
      LinearLayout goalTargetRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalTargetRow == null) {
        break missingId;
      }

      id = R.id.goalType;
      TextView goalType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalType == null) {
        break missingId;
      }

      id = R.id.goalTypeRow;
      LinearLayout goalTypeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalTypeRow == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_anchor;
      View startAnchor = ViewBindings.findChildViewById(rootView, id);
      if (startAnchor == null) {
        break missingId;
      }

      id = R.id.startRow;
      LinearLayout startRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startRow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new FragmentCreateGoalBinding((LinearLayout) rootView, activityAnchor, activityType,
          activityTypeRow, buttonDone, createGoalScroll, goalAnchor, goalDescription,
          goalInputLayout, goalTarget, goalTargetRow, goalType, goalTypeRow, start, startAnchor,
          startRow);
    }
    // getResourceName turns the failed id into its package:type/entry name, which is appended to
    // the message passed to throwMissingView. bind returns null only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentCreateGoalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, but the inflater never attaches the view; addView does that
    // below, so root must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_create_goal, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
