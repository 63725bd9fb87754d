/*
 * Gives typed access to the firmware update layout's root and its three text views: title,
 * secondary and tertiary. An instance exists only once bind has found every one of them, so the
 * public fields are never null.
 */
package com.ua.qualevel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.qualevel.ui.R;

/**
 * View binding for R.layout.fragment_atlas_oobe_firmware_update: its root and the views the code reads.
 */
public final class FragmentAtlasOobeFirmwareUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this. The constructor is private, so the fields are filled only by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atlasOobeFirmwareUpdateTitle;

  @NonNull
  public final TextView atlasOobeFirmwareUpdateSecondary;

  @NonNull
  public final TextView atlasOobeFirmwareUpdateTertiary;

  private FragmentAtlasOobeFirmwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView atlasOobeFirmwareUpdateTitle, @NonNull TextView atlasOobeFirmwareUpdateSecondary, @NonNull TextView atlasOobeFirmwareUpdateTertiary) {
    this.rootView = rootView;
    this.atlasOobeFirmwareUpdateTitle = atlasOobeFirmwareUpdateTitle;
    this.atlasOobeFirmwareUpdateSecondary = atlasOobeFirmwareUpdateSecondary;
    this.atlasOobeFirmwareUpdateTertiary = atlasOobeFirmwareUpdateTertiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from returning the parent. When attachToParent is true
    // the root is added afterwards, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_atlas_oobe_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Checks the views in order; the first null result breaks out of this block and leaves id
    // holding that view's id. If only the tertiary text is missing, both earlier checks pass and
    // the message carries the tertiary view's full resource name.
    missingId: {
      id = R.id.atlas_oobe_firmware_update_title;
      TextView atlasOobeFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_update_secondary;
      TextView atlasOobeFirmwareUpdateSecondary = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareUpdateSecondary == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_update_tertiary;
      TextView atlasOobeFirmwareUpdateTertiary = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareUpdateTertiary == null) {
        break missingId;
      }

      return new FragmentAtlasOobeFirmwareUpdateBinding((LinearLayout) rootView, atlasOobeFirmwareUpdateTitle, atlasOobeFirmwareUpdateSecondary, atlasOobeFirmwareUpdateTertiary);
    }
    // getResourceName turns the id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
