/*
 * Wraps an inflated fragment_shoobe_complete layout so its nine child views are reachable as typed
 * fields rather than repeated lookups. Callers either use inflate, which always ends by calling
 * bind, or pass an existing view to bind directly. bind searches for the children one at a time in
 * a fixed order. It calls the private constructor only when every lookup succeeds, so a binding
 * never holds a null view. If a view is absent, the ID of the first missing one is turned into its
 * resource name and passed to ViewBindingErrors.throwMissingView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoobeCompleteBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the given view to ConstraintLayout
   * only after all lookups, so a layout with another root type fails with ClassCastException at
   * that point.
   */
  private final ConstraintLayout rootView;

  public final TextView activityAtlasOobeCompleteSubTitle;

  public final TextView activityAtlasOobeCompleteTitle;

  public final ImageView bgColor;

  public final Button btnNext;

  public final ScrollView cardScrView;

  public final ImageView imgBackground;

  public final ImageView imgShoe;

  public final ImageView imgUaBrand;

  public final LinearLayout tvLayout;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentShoobeCompleteBinding(ConstraintLayout rootView,
      TextView activityAtlasOobeCompleteSubTitle,
      TextView activityAtlasOobeCompleteTitle, ImageView bgColor,
      Button btnNext, ScrollView cardScrView, ImageView imgBackground,
      ImageView imgShoe, ImageView imgUaBrand, LinearLayout tvLayout) {
    this.rootView = rootView;
    this.activityAtlasOobeCompleteSubTitle = activityAtlasOobeCompleteSubTitle;
    this.activityAtlasOobeCompleteTitle = activityAtlasOobeCompleteTitle;
    this.bgColor = bgColor;
    this.btnNext = btnNext;
    this.cardScrView = cardScrView;
    this.imgBackground = imgBackground;
    this.imgShoe = imgShoe;
    this.imgUaBrand = imgUaBrand;
    this.tvLayout = tvLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false and added by hand, so the result is the
   * layout root and not the parent that LayoutInflater returns when it attaches. parent is still
   * passed so the root gets layout params for it. With attachToParent true, parent must be
   * non-null.
   */
  public static FragmentShoobeCompleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoobe_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if img_shoe is absent, the first six lookups pass and id is left at R.id.img_shoe.
   * The block is then exited, so img_ua_brand and tvLayout are never searched. Each cast throws
   * ClassCastException if the view under that ID has a different type.
   */
  public static FragmentShoobeCompleteBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_atlas_oobe_complete_sub_title;
      TextView activityAtlasOobeCompleteSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityAtlasOobeCompleteSubTitle == null) {
        break missingId;
      }

      id = R.id.activity_atlas_oobe_complete_title;
      TextView activityAtlasOobeCompleteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityAtlasOobeCompleteTitle == null) {
        break missingId;
      }

      id = R.id.bg_color;
      ImageView bgColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardScrView;
      ScrollView cardScrView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (cardScrView == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_shoe;
      ImageView imgShoe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShoe == null) {
        break missingId;
      }

      id = R.id.img_ua_brand;
      ImageView imgUaBrand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUaBrand == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      return new FragmentShoobeCompleteBinding((ConstraintLayout) rootView,
          activityAtlasOobeCompleteSubTitle, activityAtlasOobeCompleteTitle, bgColor, btnNext,
          cardScrView, imgBackground, imgShoe, imgUaBrand, tvLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
