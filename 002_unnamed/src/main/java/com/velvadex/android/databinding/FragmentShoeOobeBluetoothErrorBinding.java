/*
 * Binds the Bluetooth error layout, whose root is a ConstraintLayout. inflate creates the tree and
 * hands its root to bind, which finds the header text, icon, retry button and subtext by id and
 * builds the holder only when all four exist. The root is exposed twice, through getRoot and
 * through atlasOobeBluetoothErrorRoot, and both refer to the same view.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeBluetoothErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView atlasOobeBluetoothErrorHeaderText;

  public final ImageView atlasOobeBluetoothErrorIcon;

  public final Button atlasOobeBluetoothErrorRetryButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  public final ConstraintLayout atlasOobeBluetoothErrorRoot;

  public final TextView atlasOobeBluetoothErrorSubtext;

  private FragmentShoeOobeBluetoothErrorBinding(ConstraintLayout rootView,
      TextView atlasOobeBluetoothErrorHeaderText, ImageView atlasOobeBluetoothErrorIcon,
      Button atlasOobeBluetoothErrorRetryButton, ConstraintLayout atlasOobeBluetoothErrorRoot,
      TextView atlasOobeBluetoothErrorSubtext) {
    this.rootView = rootView;
    this.atlasOobeBluetoothErrorHeaderText = atlasOobeBluetoothErrorHeaderText;
    this.atlasOobeBluetoothErrorIcon = atlasOobeBluetoothErrorIcon;
    this.atlasOobeBluetoothErrorRetryButton = atlasOobeBluetoothErrorRetryButton;
    this.atlasOobeBluetoothErrorRoot = atlasOobeBluetoothErrorRoot;
    this.atlasOobeBluetoothErrorSubtext = atlasOobeBluetoothErrorSubtext;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeBluetoothErrorBinding bind(View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so the first null ends the
    // search with id still naming that view; e.g. a missing retry button is the one reported even
    // when the subtext is also absent.
    missingId: {
      id = R.id.atlas_oobe_bluetooth_error_header_text;
      TextView atlasOobeBluetoothErrorHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeBluetoothErrorHeaderText == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_bluetooth_error_icon;
      ImageView atlasOobeBluetoothErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeBluetoothErrorIcon == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_bluetooth_error_retry_button;
      Button atlasOobeBluetoothErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeBluetoothErrorRetryButton == null) {
        break missingId;
      }

      // This cast runs before the subtext lookup, so a root of another type throws
      // ClassCastException here even if the subtext is missing too.
      ConstraintLayout atlasOobeBluetoothErrorRoot = (ConstraintLayout) rootView;

      id = R.id.atlas_oobe_bluetooth_error_subtext;
      TextView atlasOobeBluetoothErrorSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeBluetoothErrorSubtext == null) {
        break missingId;
      }

      return new FragmentShoeOobeBluetoothErrorBinding((ConstraintLayout) rootView,
          atlasOobeBluetoothErrorHeaderText, atlasOobeBluetoothErrorIcon,
          atlasOobeBluetoothErrorRetryButton, atlasOobeBluetoothErrorRoot,
          atlasOobeBluetoothErrorSubtext);
    }
    // Reached only through a break; getResourceName turns the stored id into its package:type/name
    // form for the message, and the null return below runs only if throwMissingView returns
    // normally.
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeBluetoothErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent then only supplies layout params, and the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_bluetooth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
