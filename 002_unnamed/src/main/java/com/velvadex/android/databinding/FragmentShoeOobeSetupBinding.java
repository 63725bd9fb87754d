/*
 * Binds the setup layout: a PercentFrameLayout root with a bottom button, a cancel image, a
 * subtitle and a title. inflate creates the tree and passes its root to bind, which finds the four
 * children by id in order and builds the holder only when all of them exist; otherwise it reports
 * the first id it could not find.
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

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeSetupBinding implements ViewBinding {
  private final PercentFrameLayout rootView;

  public final Button bottomButton;

  public final ImageView cancelButton;

  public final TextView subtitle;

  public final TextView title;

  private FragmentShoeOobeSetupBinding(PercentFrameLayout rootView, Button bottomButton,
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

  public static FragmentShoeOobeSetupBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first missing view; e.g. if
    // cancel_button is absent, the subtitle and title are never checked.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a wrong root type never
      // masks a missing view.
      return new FragmentShoeOobeSetupBinding((PercentFrameLayout) rootView, bottomButton,
          cancelButton, subtitle, title);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeSetupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
