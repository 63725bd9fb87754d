/*
 * Binds the troubleshooting layout: a PercentFrameLayout root holding a bottom button, a cancel
 * image, a ViewPager, a searching text and a circular page indicator. inflate builds the tree and
 * passes its root to bind, which resolves the five children by id before it constructs the holder.
 * Only lookup happens here; connecting the pager and the indicator is left to the code that uses
 * the binding.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ua.dalnelia.ui.UiCircularPageIndicator;
import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeTroubleShootingBinding implements ViewBinding {
  private final PercentFrameLayout rootView;

  public final Button bottomButton;

  public final ImageView cancelButton;

  /**
   * bind only locates this pager; no adapter or page listener is set here.
   */
  public final ViewPager errorPager;

  public final TextView searching;

  public final UiCircularPageIndicator viewPagerIndicator;

  private FragmentShoeOobeTroubleShootingBinding(PercentFrameLayout rootView, Button bottomButton,
      ImageView cancelButton, ViewPager errorPager, TextView searching,
      UiCircularPageIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cancelButton = cancelButton;
    this.errorPager = errorPager;
    this.searching = searching;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeTroubleShootingBinding bind(View rootView) {
    int id;
    // Lookups run in field order, with id updated before each one; e.g. if error_pager is missing,
    // the searching text and indicator are skipped and the message names error_pager.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_pager;
      ViewPager errorPager = ViewBindings.findChildViewById(rootView, id);
      if (errorPager == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      // Because of the generic lookup, a view with this id that is not a UiCircularPageIndicator
      // throws ClassCastException here instead of taking the missing-view path.
      UiCircularPageIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new FragmentShoeOobeTroubleShootingBinding((PercentFrameLayout) rootView, bottomButton,
          cancelButton, errorPager, searching, viewPagerIndicator);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeTroubleShootingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects; adding it
    // to parent is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_trouble_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
