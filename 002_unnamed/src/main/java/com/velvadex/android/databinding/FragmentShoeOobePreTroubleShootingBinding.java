/*
 * Binds the pre-troubleshooting layout: a PercentFrameLayout root holding a bottom button, a
 * cancel image, a subtitle and a title. inflate builds the tree and hands its root to bind, which
 * looks up the four children by id and constructs the holder only when each one is present;
 * otherwise it reports the first missing view.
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

  public static FragmentShoeOobePreTroubleShootingBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view; e.g. if
    // subtitle is absent, the title is never looked up and the message names subtitle.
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

      return new FragmentShoeOobePreTroubleShootingBinding((PercentFrameLayout) rootView,
          bottomButton, cancelButton, subtitle, title);
    }
    // The message carries the resource name of the stored id; the null return runs only if
    // throwMissingView returns.
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobePreTroubleShootingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_pre_trouble_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
