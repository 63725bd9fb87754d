/*
 * Binds the views of the fragment_shoe_calibration_exit layout to typed final fields. It uses the
 * same ids as the basic calibration binding except shoe_calibrate_image, which this layout is not
 * required to have. inflate creates the tree and hands its root to bind, and bind resolves twelve
 * views in order. The binding is built only if every view is present; otherwise the first missing
 * id is turned into an error message. getRoot exposes the top-level ConstraintLayout.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * One final reference per required view. Because the constructor is private, the only way to get
 * an instance is through bind or inflate.
 */
public final class FragmentShoeCalibrationExitBinding implements ViewBinding {
  /**
   * Top-level view of the exit layout, already cast to ConstraintLayout by bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final TextView shoeCalibrationBasicBullet1;

  public final TextView shoeCalibrationBasicBullet2;

  public final TextView shoeCalibrationBasicBullet3;

  public final Button shoeCalibrationBasicConfirmButton;

  public final TextView shoeCalibrationBasicCopyText;

  public final TextView shoeCalibrationBasicTitle1;

  public final TextView shoeCalibrationBasicTitle2;

  public final ImageView shoeCalibrationMegaphone1;

  public final ImageView shoeCalibrationMegaphone2;

  public final ImageView shoeCalibrationMegaphone3;

  public final ScrollView shoeCalibrationScrollView;

  /**
   * Copies the already-checked references into the final fields. Argument order must match the
   * call in bind, because several neighbouring parameters share the TextView or ImageView type,
   * and a swap would still compile.
   */
  private FragmentShoeCalibrationExitBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, TextView shoeCalibrationBasicBullet1,
      TextView shoeCalibrationBasicBullet2, TextView shoeCalibrationBasicBullet3,
      Button shoeCalibrationBasicConfirmButton,
      TextView shoeCalibrationBasicCopyText, TextView shoeCalibrationBasicTitle1,
      TextView shoeCalibrationBasicTitle2, ImageView shoeCalibrationMegaphone1,
      ImageView shoeCalibrationMegaphone2, ImageView shoeCalibrationMegaphone3,
      ScrollView shoeCalibrationScrollView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.shoeCalibrationBasicBullet1 = shoeCalibrationBasicBullet1;
    this.shoeCalibrationBasicBullet2 = shoeCalibrationBasicBullet2;
    this.shoeCalibrationBasicBullet3 = shoeCalibrationBasicBullet3;
    this.shoeCalibrationBasicConfirmButton = shoeCalibrationBasicConfirmButton;
    this.shoeCalibrationBasicCopyText = shoeCalibrationBasicCopyText;
    this.shoeCalibrationBasicTitle1 = shoeCalibrationBasicTitle1;
    this.shoeCalibrationBasicTitle2 = shoeCalibrationBasicTitle2;
    this.shoeCalibrationMegaphone1 = shoeCalibrationMegaphone1;
    this.shoeCalibrationMegaphone2 = shoeCalibrationMegaphone2;
    this.shoeCalibrationMegaphone3 = shoeCalibrationMegaphone3;
    this.shoeCalibrationScrollView = shoeCalibrationScrollView;
  }

  /**
   * Gives back the root stored at construction, which is the view passed into bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for layout parameters, because attachToRoot is false.
   * The explicit addView then attaches the root when attachToParent is true, and it needs a
   * non-null parent in that case.
   */
  public static FragmentShoeCalibrationExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_calibration_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after attaching, so a failure in bind can leave the incomplete tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Walks the twelve lookups inside the missingId block. A null result breaks out with id still
   * set to the id just tried, which leads to the error path below the block.
   */
  public static FragmentShoeCalibrationExitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // A type mismatch between the layout and this cast raises ClassCastException and does not go
      // through the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_bullet1;
      TextView shoeCalibrationBasicBullet1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicBullet1 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_bullet2;
      TextView shoeCalibrationBasicBullet2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicBullet2 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_bullet3;
      TextView shoeCalibrationBasicBullet3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicBullet3 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_confirm_button;
      Button shoeCalibrationBasicConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicConfirmButton == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_copy_text;
      TextView shoeCalibrationBasicCopyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicCopyText == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_title1;
      TextView shoeCalibrationBasicTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicTitle1 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_basic_title2;
      TextView shoeCalibrationBasicTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationBasicTitle2 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_megaphone1;
      ImageView shoeCalibrationMegaphone1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationMegaphone1 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_megaphone2;
      ImageView shoeCalibrationMegaphone2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationMegaphone2 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_megaphone3;
      ImageView shoeCalibrationMegaphone3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationMegaphone3 == null) {
        break missingId;
      }

      id = R.id.shoe_calibration_scroll_view;
      ScrollView shoeCalibrationScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrationScrollView == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeded. The cast of rootView requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentShoeCalibrationExitBinding((ConstraintLayout) rootView, constraintLayout,
          shoeCalibrationBasicBullet1, shoeCalibrationBasicBullet2, shoeCalibrationBasicBullet3,
          shoeCalibrationBasicConfirmButton, shoeCalibrationBasicCopyText,
          shoeCalibrationBasicTitle1, shoeCalibrationBasicTitle2, shoeCalibrationMegaphone1,
          shoeCalibrationMegaphone2, shoeCalibrationMegaphone3, shoeCalibrationScrollView);
    }
    // Turns the failing numeric id into its full resource name, such as a name ending in
    // :id/shoe_calibration_megaphone3, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Returns null only if throwMissingView returns instead of ending the call.
    return null;
  }
}
