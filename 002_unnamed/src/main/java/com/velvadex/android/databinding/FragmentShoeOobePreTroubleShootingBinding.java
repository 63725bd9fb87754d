package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.velvadex.android.R;

import unnamed.AppUtils;
import unnamed.BindingFailures;
import unnamed.ViewBinding;

/**
 * Binding for the pre-troubleshooting layout: root plus bottom button, cancel icon, subtitle and
 * title.
 */
public final class FragmentShoeOobePreTroubleShootingBinding implements ViewBinding {
  private final PercentFrameLayout rootView;

  public final Button bottomButton;

  public final ImageView cancelButton;

  public final TextView subtitle;

  public final TextView title;

  private FragmentShoeOobePreTroubleShootingBinding(PercentFrameLayout rootView, Button bottomButton,
      ImageView cancelButton, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cancelButton = cancelButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Finds the four required views in order; the first missing one ends the search and is reported.
   */
  public static FragmentShoeOobePreTroubleShootingBinding bind(View rootView) {
    int id;
    // Because id is set before each lookup, the message after the block names the view that
    // failed.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = AppUtils.findViewInTree(id, rootView);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = AppUtils.findViewInTree(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = AppUtils.findViewInTree(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils.findViewInTree(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a PercentFrameLayout; otherwise the cast throws.
      return new FragmentShoeOobePreTroubleShootingBinding((PercentFrameLayout) rootView,
          bottomButton, cancelButton, subtitle, title);
    }
    // Reached only on a missing view; returns null if fail returns.
    BindingFailures.fail("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobePreTroubleShootingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached to keep parent layout params; attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_pre_trouble_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
