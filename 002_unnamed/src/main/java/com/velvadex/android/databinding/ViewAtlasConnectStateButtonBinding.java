/*
 * Binds the connect state button layout: a LinearLayout root holding an icon image and a text
 * label. inflate builds the view tree from R.layout.view_atlas_connect_state_button, optionally
 * adds it to a parent, then hands the root to bind. bind finds both children by id and either
 * returns them with the root or builds an error message from the first absent id's resource name.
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

/**
 * Type-safe view binding for the ViewAtlasConnectStateButton layout.
 */
public final class ViewAtlasConnectStateButtonBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final ImageView atlasConnectStateButtonIcon;
  
  public final TextView atlasConnectStateButtonText;
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  private ViewAtlasConnectStateButtonBinding(LinearLayout rootView,
      ImageView atlasConnectStateButtonIcon, TextView atlasConnectStateButtonText) {
    this.rootView = rootView;
    this.atlasConnectStateButtonIcon = atlasConnectStateButtonIcon;
    this.atlasConnectStateButtonText = atlasConnectStateButtonText;
  }
  
  /**
   * The icon is looked up before the text, so whenever the icon is absent the message names
   * atlas_connect_state_button_icon, whatever the state of the text view.
   */
  public static ViewAtlasConnectStateButtonBinding bind(View rootView) {
    ImageView atlasConnectStateButtonIcon;
    TextView atlasConnectStateButtonText;
    int id;
    missingId: {
      id = R.id.atlas_connect_state_button_icon;
      atlasConnectStateButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasConnectStateButtonIcon == null) { break missingId; }
      
      id = R.id.atlas_connect_state_button_text;
      atlasConnectStateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (atlasConnectStateButtonText == null) { break missingId; }
      
      return new ViewAtlasConnectStateButtonBinding((LinearLayout) rootView,
          atlasConnectStateButtonIcon, atlasConnectStateButtonText);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
  
  public static ViewAtlasConnectStateButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters, and the call returns
    // the layout's own root rather than parent. bind relies on this for its LinearLayout cast.
    View root = inflater.inflate(R.layout.view_atlas_connect_state_button, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when false, parent may be null and the root is returned without a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
