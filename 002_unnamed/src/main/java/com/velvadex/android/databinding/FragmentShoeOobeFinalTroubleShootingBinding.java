/*
 * Binds the final troubleshooting layout: a PercentFrameLayout root with a title, a subtitle, an
 * extra description, a bottom button, a support button and a cancel image. inflate creates the
 * tree and passes its root to bind, which finds the six children by id in field order and
 * constructs the holder only when all of them exist; otherwise it reports the first missing one by
 * resource name.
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

public final class FragmentShoeOobeFinalTroubleShootingBinding implements ViewBinding {
  private final PercentFrameLayout rootView;

  public final Button bottomButton;

  public final ImageView cancelButton;

  public final TextView extraDescription;

  public final TextView subtitle;

  public final Button supportButton;

  public final TextView title;

  private FragmentShoeOobeFinalTroubleShootingBinding(PercentFrameLayout rootView,
      Button bottomButton, ImageView cancelButton, TextView extraDescription, TextView subtitle,
      Button supportButton, TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cancelButton = cancelButton;
    this.extraDescription = extraDescription;
    this.subtitle = subtitle;
    this.supportButton = supportButton;
    this.title = title;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeFinalTroubleShootingBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view; e.g. if
    // only support_button is absent, the message names support_button and the title lookup never
    // runs.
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

      id = R.id.extra_description;
      TextView extraDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.support_button;
      // Two buttons are required here; a view with the support_button id that is not a Button
      // fails with ClassCastException at this assignment.
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentShoeOobeFinalTroubleShootingBinding((PercentFrameLayout) rootView,
          bottomButton, cancelButton, extraDescription, subtitle, supportButton, title);
    }
    // getResourceName renders the stored id for the message; the null return runs only if
    // throwMissingView returns normally.
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeFinalTroubleShootingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than parent, then added to
    // parent only when asked.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_final_trouble_shooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
