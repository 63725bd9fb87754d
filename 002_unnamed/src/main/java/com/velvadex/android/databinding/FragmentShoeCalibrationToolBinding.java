/*
 * Binds the views of the fragment_shoe_calibration_tool layout, including a ShoeCalibrationSeekBar
 * and a nested AtlasWorkoutViewBinding, to typed final fields. inflate builds the tree from the
 * layout, optionally adds it to a parent, and calls bind. bind checks sixteen ids in a fixed
 * order. Fifteen of the views are stored directly; the last is found as a plain View and handed to
 * AtlasWorkoutViewBinding.bind, and the binding it returns is stored. Any id with no matching view
 * stops bind and produces a message with that id's resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.device.calibration.ShoeCalibrationSeekBar;

import unnamed.ViewBindingErrors;

/**
 * Exposes each required view of the tool screen as a public final field. The private constructor
 * limits creation to bind, after every lookup has been checked for null.
 */
public final class FragmentShoeCalibrationToolBinding implements ViewBinding {
  /**
   * Root of the tool layout, cast to ConstraintLayout in bind.
   */
  private final ConstraintLayout rootView;

  public final Button atlasCalibrationConfirmButton;

  public final TextView atlasCalibrationFactor1;

  public final TextView atlasCalibrationFactor2;

  public final TextView atlasCalibrationFactor3;

  /**
   * Typed as the custom ShoeCalibrationSeekBar, so the view under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final ShoeCalibrationSeekBar atlasCalibrationSeekBar;

  public final TextView atlasCalibrationToolAdjustedLabel;

  public final TextView atlasCalibrationToolAdjustedValue;

  /**
   * Stored as a plain View, because bind applies no cast to it and any view type under this id is
   * accepted.
   */
  public final View atlasCalibrationToolDivider;

  public final TextView atlasCalibrationToolFactorLabel;

  public final TextView atlasCalibrationToolFactorValue;

  public final ImageView atlasCalibrationToolMinusAdjuster;

  public final ImageView atlasCalibrationToolPlusAdjuster;

  public final TextView atlasCalibrationToolScreenCopy;

  public final TextView atlasCalibrationToolScreenTitle;

  public final TextView atlasCalibrationToolSubcopy;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is whatever
   * AtlasWorkoutViewBinding.bind returned for the view found under atlas_calibration_workout_view.
   */
  public final AtlasWorkoutViewBinding atlasCalibrationWorkoutView;

  /**
   * Assigns the sixteen checked references. Many parameters share TextView or ImageView types, so
   * the order here and in the call in bind must stay in step; a swap would compile and silently
   * mislabel views.
   */
  private FragmentShoeCalibrationToolBinding(ConstraintLayout rootView,
      Button atlasCalibrationConfirmButton, TextView atlasCalibrationFactor1,
      TextView atlasCalibrationFactor2, TextView atlasCalibrationFactor3,
      ShoeCalibrationSeekBar atlasCalibrationSeekBar,
      TextView atlasCalibrationToolAdjustedLabel,
      TextView atlasCalibrationToolAdjustedValue, View atlasCalibrationToolDivider,
      TextView atlasCalibrationToolFactorLabel,
      TextView atlasCalibrationToolFactorValue,
      ImageView atlasCalibrationToolMinusAdjuster,
      ImageView atlasCalibrationToolPlusAdjuster,
      TextView atlasCalibrationToolScreenCopy,
      TextView atlasCalibrationToolScreenTitle, TextView atlasCalibrationToolSubcopy,
      AtlasWorkoutViewBinding atlasCalibrationWorkoutView) {
    this.rootView = rootView;
    this.atlasCalibrationConfirmButton = atlasCalibrationConfirmButton;
    this.atlasCalibrationFactor1 = atlasCalibrationFactor1;
    this.atlasCalibrationFactor2 = atlasCalibrationFactor2;
    this.atlasCalibrationFactor3 = atlasCalibrationFactor3;
    this.atlasCalibrationSeekBar = atlasCalibrationSeekBar;
    this.atlasCalibrationToolAdjustedLabel = atlasCalibrationToolAdjustedLabel;
    this.atlasCalibrationToolAdjustedValue = atlasCalibrationToolAdjustedValue;
    this.atlasCalibrationToolDivider = atlasCalibrationToolDivider;
    this.atlasCalibrationToolFactorLabel = atlasCalibrationToolFactorLabel;
    this.atlasCalibrationToolFactorValue = atlasCalibrationToolFactorValue;
    this.atlasCalibrationToolMinusAdjuster = atlasCalibrationToolMinusAdjuster;
    this.atlasCalibrationToolPlusAdjuster = atlasCalibrationToolPlusAdjuster;
    this.atlasCalibrationToolScreenCopy = atlasCalibrationToolScreenCopy;
    this.atlasCalibrationToolScreenTitle = atlasCalibrationToolScreenTitle;
    this.atlasCalibrationToolSubcopy = atlasCalibrationToolSubcopy;
    this.atlasCalibrationWorkoutView = atlasCalibrationWorkoutView;
  }

  /**
   * Returns the root passed to bind, not the root of the nested workout binding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only shapes layout parameters, then calls addView itself
   * when attachToParent is true. That path needs a non-null parent.
   */
  public static FragmentShoeCalibrationToolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_calibration_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the root may already be in parent when a missing
    // view is reported.
    return bind(root);
  }

  /**
   * Assigns id before each lookup so a break from the labelled block carries the failing id to the
   * error path. Lookups stop at the first miss, so at most one missing view is reported per call.
   */
  public static FragmentShoeCalibrationToolBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_calibration_confirm_button;
      Button atlasCalibrationConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationConfirmButton == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_factor_1;
      TextView atlasCalibrationFactor1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationFactor1 == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_factor_2;
      TextView atlasCalibrationFactor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationFactor2 == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_factor_3;
      TextView atlasCalibrationFactor3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationFactor3 == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_seek_bar;
      // A view under this id that is not a ShoeCalibrationSeekBar fails here with
      // ClassCastException and never reaches the missing-view message.
      ShoeCalibrationSeekBar atlasCalibrationSeekBar = (ShoeCalibrationSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationSeekBar == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_adjusted_label;
      TextView atlasCalibrationToolAdjustedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolAdjustedLabel == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_adjusted_value;
      TextView atlasCalibrationToolAdjustedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolAdjustedValue == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_divider;
      // No cast is needed because the field is typed View; only presence is checked.
      View atlasCalibrationToolDivider = ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolDivider == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_factor_label;
      TextView atlasCalibrationToolFactorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolFactorLabel == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_factor_value;
      TextView atlasCalibrationToolFactorValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolFactorValue == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_minus_adjuster;
      ImageView atlasCalibrationToolMinusAdjuster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolMinusAdjuster == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_plus_adjuster;
      ImageView atlasCalibrationToolPlusAdjuster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolPlusAdjuster == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_screen_copy;
      TextView atlasCalibrationToolScreenCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolScreenCopy == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_screen_title;
      TextView atlasCalibrationToolScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolScreenTitle == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_tool_subcopy;
      TextView atlasCalibrationToolSubcopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationToolSubcopy == null) {
        break missingId;
      }

      id = R.id.atlas_calibration_workout_view;
      // Only presence is checked here. The view is not cast, and its own children are resolved by
      // AtlasWorkoutViewBinding.bind on the next line.
      View atlasCalibrationWorkoutView = ViewBindings.findChildViewById(rootView, id);
      if (atlasCalibrationWorkoutView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a non-null view. Any
      // failure inside it is outside the missingId block and does not go through this method's
      // message.
      AtlasWorkoutViewBinding binding_atlasCalibrationWorkoutView = AtlasWorkoutViewBinding.bind(atlasCalibrationWorkoutView);

      // Reached when all sixteen lookups succeeded and the nested binding was created. rootView
      // must be a ConstraintLayout, or this cast throws.
      return new FragmentShoeCalibrationToolBinding((ConstraintLayout) rootView,
          atlasCalibrationConfirmButton, atlasCalibrationFactor1, atlasCalibrationFactor2,
          atlasCalibrationFactor3, atlasCalibrationSeekBar, atlasCalibrationToolAdjustedLabel,
          atlasCalibrationToolAdjustedValue, atlasCalibrationToolDivider,
          atlasCalibrationToolFactorLabel, atlasCalibrationToolFactorValue,
          atlasCalibrationToolMinusAdjuster, atlasCalibrationToolPlusAdjuster,
          atlasCalibrationToolScreenCopy, atlasCalibrationToolScreenTitle,
          atlasCalibrationToolSubcopy, binding_atlasCalibrationWorkoutView);
    }
    // Converts the failing id to its package:type/entry name. For example, a missing minus
    // adjuster gives a message ending in :id/atlas_calibration_tool_minus_adjuster.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Returns null to the caller only if throwMissingView returns instead of ending the call.
    return null;
  }
}
