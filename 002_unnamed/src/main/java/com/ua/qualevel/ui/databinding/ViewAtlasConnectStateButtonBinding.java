/*
 * Binds the connect state button's layout, a row with an icon and a text label, to typed fields.
 * bind refuses to build it unless both views are present.
 */
package com.ua.qualevel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.qualevel.ui.R;

/**
 * View binding for R.layout.view_atlas_connect_state_button: its root and the views the code reads.
 */
public final class ViewAtlasConnectStateButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView atlasConnectStateButtonIcon;

  @NonNull
  public final TextView atlasConnectStateButtonText;

  /**
   * Private: only bind creates bindings, and only after checking every view.
   */
  private ViewAtlasConnectStateButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView atlasConnectStateButtonIcon, @NonNull TextView atlasConnectStateButtonText) {
    this.rootView = rootView;
    this.atlasConnectStateButtonIcon = atlasConnectStateButtonIcon;
    this.atlasConnectStateButtonText = atlasConnectStateButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtlasConnectStateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtlasConnectStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root. Attaching, when asked,
    // happens afterwards and requires a parent.
    View root = inflater.inflate(R.layout.view_atlas_connect_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtlasConnectStateButtonBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, icon then text. When one returns null, control jumps past the return with id
    // set to that view, and the method throws a NullPointerException naming it. If both are found,
    // the root is cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.atlas_connect_state_button_icon;
      ImageView atlasConnectStateButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (atlasConnectStateButtonIcon == null) {
        break missingId;
      }

      id = R.id.atlas_connect_state_button_text;
      TextView atlasConnectStateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (atlasConnectStateButtonText == null) {
        break missingId;
      }

      return new ViewAtlasConnectStateButtonBinding((LinearLayout) rootView, atlasConnectStateButtonIcon, atlasConnectStateButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
