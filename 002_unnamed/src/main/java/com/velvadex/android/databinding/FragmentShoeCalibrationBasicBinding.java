/*
 * Binds the views of the fragment_shoe_calibration_basic layout to typed final fields, so callers
 * can reach them without their own id lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, then passes the root to bind. bind looks up thirteen views by id
 * in a fixed order and builds the object only when every lookup finds a view. The first id with no
 * view stops the search, and its resource name goes into a missing-view message instead of a
 * result.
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
 * Holds one reference per required view. The constructor is private, so instances come only from
 * bind, after every lookup returned a non-null view.
 */
public final class FragmentShoeCalibrationBasicBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the root it receives to ConstraintLayout before
   * storing it here.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final ImageView shoeCalibrateImage;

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
   * Stores each reference exactly as given and checks nothing itself, so the non-null guarantee on
   * the public fields rests entirely on bind.
   */
  private FragmentShoeCalibrationBasicBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ImageView shoeCalibrateImage,
      TextView shoeCalibrationBasicBullet1, TextView shoeCalibrationBasicBullet2,
      TextView shoeCalibrationBasicBullet3,
      Button shoeCalibrationBasicConfirmButton,
      TextView shoeCalibrationBasicCopyText, TextView shoeCalibrationBasicTitle1,
      TextView shoeCalibrationBasicTitle2, ImageView shoeCalibrationMegaphone1,
      ImageView shoeCalibrationMegaphone2, ImageView shoeCalibrationMegaphone3,
      ScrollView shoeCalibrationScrollView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.shoeCalibrateImage = shoeCalibrateImage;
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
   * Returns the same root view that bind received, not a copy or a new lookup.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true. During inflation
   * parent only supplies layout parameters, and the root is added afterwards with addView. When
   * attachToParent is true, parent must not be null or the addView call fails with a
   * NullPointerException.
   */
  public static FragmentShoeCalibrationBasicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoe_calibration_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a null result that breaks out of the labelled block
   * leaves id holding exactly the id that failed. Lookups after the first missing view are not
   * attempted.
   */
  public static FragmentShoeCalibrationBasicBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // If a view exists under this id but has another type, the cast throws ClassCastException
      // instead of reaching the missing-view branch.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.shoe_calibrate_image;
      ImageView shoeCalibrateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeCalibrateImage == null) {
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

      // Reached only when all thirteen lookups found a view. rootView itself must be a
      // ConstraintLayout, or this cast throws.
      return new FragmentShoeCalibrationBasicBinding((ConstraintLayout) rootView, constraintLayout,
          shoeCalibrateImage, shoeCalibrationBasicBullet1, shoeCalibrationBasicBullet2,
          shoeCalibrationBasicBullet3, shoeCalibrationBasicConfirmButton,
          shoeCalibrationBasicCopyText, shoeCalibrationBasicTitle1, shoeCalibrationBasicTitle2,
          shoeCalibrationMegaphone1, shoeCalibrationMegaphone2, shoeCalibrationMegaphone3,
          shoeCalibrationScrollView);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // title2 view gives a message ending in :id/shoe_calibration_basic_title2.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only if throwMissingView returns normally, in which case the caller gets null
    // instead of a binding.
    return null;
  }
}
