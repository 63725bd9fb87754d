/*
 * Binds the error layout, whose PercentFrameLayout root holds an icon, a not-working button, a
 * searching text, a cancel image, a countdown ring, a subtitle and a title. inflate builds the
 * tree without attaching it, adds it to the parent only on request and passes it to bind. bind
 * resolves all seven children by id before it calls the private constructor, so any binding that
 * is returned has no null field.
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
import com.velvadex.android.device.UaCountDownRing;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeErrorBinding implements ViewBinding {
  private final PercentFrameLayout rootView;

  public final ImageView atlasOobeErrorIcon;

  public final Button atlasOobeErrorNotWorkingButton;

  public final TextView atlasOobeErrorSearchingText;

  public final ImageView cancelButton;

  public final UaCountDownRing countdownRing;

  public final TextView subtitle;

  public final TextView title;

  private FragmentShoeOobeErrorBinding(PercentFrameLayout rootView, ImageView atlasOobeErrorIcon,
      Button atlasOobeErrorNotWorkingButton, TextView atlasOobeErrorSearchingText,
      ImageView cancelButton, UaCountDownRing countdownRing, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.atlasOobeErrorIcon = atlasOobeErrorIcon;
    this.atlasOobeErrorNotWorkingButton = atlasOobeErrorNotWorkingButton;
    this.atlasOobeErrorSearchingText = atlasOobeErrorSearchingText;
    this.cancelButton = cancelButton;
    this.countdownRing = countdownRing;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeErrorBinding bind(View rootView) {
    int id;
    // Worked case: if cancel_button is absent, the icon, button and searching text are found, id
    // becomes cancel_button, and the break skips the ring, subtitle and title lookups, so the
    // message names cancel_button.
    missingId: {
      id = R.id.atlas_oobe_error_icon;
      ImageView atlasOobeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeErrorIcon == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_error_not_working_button;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than giving null.
      Button atlasOobeErrorNotWorkingButton = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeErrorNotWorkingButton == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_error_searching_text;
      TextView atlasOobeErrorSearchingText = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeErrorSearchingText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countdown_ring;
      UaCountDownRing countdownRing = ViewBindings.findChildViewById(rootView, id);
      if (countdownRing == null) {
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

      // The root is cast only here, after every child check, so a wrong root type never hides a
      // missing-view message.
      return new FragmentShoeOobeErrorBinding((PercentFrameLayout) rootView, atlasOobeErrorIcon,
          atlasOobeErrorNotWorkingButton, atlasOobeErrorSearchingText, cancelButton, countdownRing,
          subtitle, title);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
