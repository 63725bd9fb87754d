/*
 * Binds the four views of the fragment_shoe_calibration_workout layout: a confirm button, two text
 * views and a RecyclerView. inflate builds the tree, optionally adds it to a parent, then calls
 * bind. bind looks up each id in order and builds the binding only when all four are found.
 * Otherwise the first missing id's resource name goes into an error message.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * The constructor is private, so every instance comes from bind with all four fields non-null.
 */
public final class FragmentShoeCalibrationWorkoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button shoeCalibrationWorkoutConfirmButton;

  public final TextView shoeCalibrationWorkoutCopy;

  public final RecyclerView shoeCalibrationWorkoutRecycler;

  public final TextView shoeCalibrationWorkoutTitle;

  /**
   * Stores the references unchecked; bind has already rejected null lookups.
   */
  private FragmentShoeCalibrationWorkoutBinding(ConstraintLayout rootView,
      Button shoeCalibrationWorkoutConfirmButton,
      TextView shoeCalibrationWorkoutCopy,
      RecyclerView shoeCalibrationWorkoutRecycler,
      TextView shoeCalibrationWorkoutTitle) {
    this.rootView = rootView;
    this.shoeCalibrationWorkoutConfirmButton = shoeCalibrationWorkoutConfirmButton;
    this.shoeCalibrationWorkoutCopy = shoeCalibrationWorkoutCopy;
    this.shoeCalibrationWorkoutRecycler = shoeCalibrationWorkoutRecycler;
    this.shoeCalibrationWorkoutTitle = shoeCalibrationWorkoutTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so parent only provides layout parameters during inflation. The root is
   * added by hand when attachToParent is true, which requires a non-null parent.
   */
  public static FragmentShoeCalibrationWorkoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_calibration_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a null lookup the break leaves id set to the id just tried, which is why each assignment
   * comes before its lookup. Later ids are then not checked.
   */
  public static FragmentShoeCalibrationWorkoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shoe_calibration_workout_confirm_button;
      Button shoeCalibrationWorkoutConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationWorkoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_workout_copy;
      TextView shoeCalibrationWorkoutCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationWorkoutCopy == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_workout_recycler;
      RecyclerView shoeCalibrationWorkoutRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationWorkoutRecycler == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_workout_title;
      TextView shoeCalibrationWorkoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationWorkoutTitle == null) {
        break missingId;
      }

      // Reached only with all four views found. rootView must be a ConstraintLayout, or the cast
      // throws.
      return new FragmentShoeCalibrationWorkoutBinding((ConstraintLayout) rootView,
          shoeCalibrationWorkoutConfirmButton, shoeCalibrationWorkoutCopy,
          shoeCalibrationWorkoutRecycler, shoeCalibrationWorkoutTitle);
    }
    // The message uses the full resource name, for example one ending in
    // :id/shoe_calibration_workout_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // The caller receives null only if throwMissingView returns normally.
    return null;
  }
}
