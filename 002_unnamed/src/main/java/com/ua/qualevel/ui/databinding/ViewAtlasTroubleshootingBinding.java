/*
 * Binds the troubleshooting layout, whose root is a ConstraintLayout, to fields for its icon,
 * title and subtext. inflate and bind are the only ways in, and both end in bind's checks, so a
 * binding never holds a null view.
 */
package com.ua.qualevel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.qualevel.ui.R;

/**
 * View binding for R.layout.view_atlas_troubleshooting: its root and the views the code reads.
 */
public final class ViewAtlasTroubleshootingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView atlasTroubleshootingIcon;

  @NonNull
  public final TextView atlasTroubleshootingTitle;

  @NonNull
  public final TextView atlasTroubleshootingSubtext;

  private ViewAtlasTroubleshootingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView atlasTroubleshootingIcon, @NonNull TextView atlasTroubleshootingTitle, @NonNull TextView atlasTroubleshootingSubtext) {
    this.rootView = rootView;
    this.atlasTroubleshootingIcon = atlasTroubleshootingIcon;
    this.atlasTroubleshootingTitle = atlasTroubleshootingTitle;
    this.atlasTroubleshootingSubtext = atlasTroubleshootingSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtlasTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtlasTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument stays false even when attachToParent is true. The root is then
    // added to parent by addView, and bind still gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_atlas_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtlasTroubleshootingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the view that failed. If
    // the icon and title are found but the subtext is absent, the checks stop at the third one and
    // the exception reports the subtext's resource name.
    missingId: {
      id = R.id.atlas_troubleshooting_icon;
      ImageView atlasTroubleshootingIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingIcon == null) {
        break missingId;
      }

      id = R.id.atlas_troubleshooting_title;
      TextView atlasTroubleshootingTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingTitle == null) {
        break missingId;
      }

      id = R.id.atlas_troubleshooting_subtext;
      TextView atlasTroubleshootingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingSubtext == null) {
        break missingId;
      }

      return new ViewAtlasTroubleshootingBinding((ConstraintLayout) rootView, atlasTroubleshootingIcon, atlasTroubleshootingTitle, atlasTroubleshootingSubtext);
    }
    // Turns the numeric id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
