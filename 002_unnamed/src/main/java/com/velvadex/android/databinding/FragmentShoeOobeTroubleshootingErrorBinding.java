/*
 * Binds the troubleshooting error layout, whose root is a LinearLayout holding an icon, a subtitle
 * and a title. inflate creates the tree and hands its root to bind, which finds the three children
 * by id and builds the holder only when all exist; otherwise it reports the first missing view by
 * resource name.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class FragmentShoeOobeTroubleshootingErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView atlasOobeTroubleshootingErrorIcon;

  public final TextView subtitle;

  public final TextView title;

  private FragmentShoeOobeTroubleshootingErrorBinding(LinearLayout rootView,
      ImageView atlasOobeTroubleshootingErrorIcon, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.atlasOobeTroubleshootingErrorIcon = atlasOobeTroubleshootingErrorIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentShoeOobeTroubleshootingErrorBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; e.g. if the icon
    // is found but subtitle is not, the title is never looked up and the message names subtitle.
    missingId: {
      id = R.id.atlas_oobe_troubleshooting_error_icon;
      ImageView atlasOobeTroubleshootingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeTroubleshootingErrorIcon == null) {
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

      // The root must be a LinearLayout, not the PercentFrameLayout the other troubleshooting
      // screens use; any other type throws ClassCastException here.
      return new FragmentShoeOobeTroubleshootingErrorBinding((LinearLayout) rootView,
          atlasOobeTroubleshootingErrorIcon, subtitle, title);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: "
    + rootView.getResources().getResourceName(id));
    return null;
  }

  public static FragmentShoeOobeTroubleshootingErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_shoe_oobe_troubleshooting_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
