/*
 * Binds the troubleshooting view layout: a ConstraintLayout root with an icon, a title and a
 * subtext. inflate builds the tree from R.layout.view_atlas_troubleshooting and passes its root to
 * bind. bind searches for the three children in the order icon, subtext, title. It either returns
 * a binding holding all of them or builds an error message from the first absent id.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Type-safe view binding for the ViewAtlasTroubleshooting layout.
 */
public final class ViewAtlasTroubleshootingBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;
  
  public final ImageView atlasTroubleshootingIcon;
  
  public final TextView atlasTroubleshootingSubtext;
  
  public final TextView atlasTroubleshootingTitle;
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  private ViewAtlasTroubleshootingBinding(ConstraintLayout rootView,
      ImageView atlasTroubleshootingIcon, TextView atlasTroubleshootingSubtext,
      TextView atlasTroubleshootingTitle) {
    this.rootView = rootView;
    this.atlasTroubleshootingIcon = atlasTroubleshootingIcon;
    this.atlasTroubleshootingSubtext = atlasTroubleshootingSubtext;
    this.atlasTroubleshootingTitle = atlasTroubleshootingTitle;
  }
  
  /**
   * Because subtext is searched before title, a layout lacking both is reported as missing
   * atlas_troubleshooting_subtext. For example, with the icon and subtext found but the title
   * absent, id is left at R.id.atlas_troubleshooting_title for the message.
   */
  public static ViewAtlasTroubleshootingBinding bind(View rootView) {
    ImageView atlasTroubleshootingIcon;
    TextView atlasTroubleshootingSubtext;
    TextView atlasTroubleshootingTitle;
    int id;
    missingId: {
      id = R.id.atlas_troubleshooting_icon;
      atlasTroubleshootingIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingIcon == null) { break missingId; }
      
      id = R.id.atlas_troubleshooting_subtext;
      atlasTroubleshootingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingSubtext == null) { break missingId; }
      
      id = R.id.atlas_troubleshooting_title;
      atlasTroubleshootingTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingTitle == null) { break missingId; }
      
      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException, and only after all three lookups have succeeded.
      return new ViewAtlasTroubleshootingBinding((ConstraintLayout) rootView,
          atlasTroubleshootingIcon, atlasTroubleshootingSubtext, atlasTroubleshootingTitle);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
  
  public static ViewAtlasTroubleshootingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root. Adding it
    // afterwards, only on request, gives the same final tree as attaching during inflation.
    View root = inflater.inflate(R.layout.view_atlas_troubleshooting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
