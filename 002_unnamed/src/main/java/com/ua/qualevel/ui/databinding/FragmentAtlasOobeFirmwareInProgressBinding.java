/*
 * Holds the views of the firmware-in-progress layout, an image, a title and a progress bar, in
 * typed fields, so callers need no findViewById. Instances come only from inflate or bind, and
 * bind checks that all three views exist, so the fields are never null.
 */
package com.ua.qualevel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.qualevel.ui.R;

/**
 * View binding for R.layout.fragment_atlas_oobe_firmware_in_progress: its root and the views the code reads.
 */
public final class FragmentAtlasOobeFirmwareInProgressBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView atlasOobeFirmwareInProgressImage;

  @NonNull
  public final TextView atlasOobeFirmwareInProgressTitle;

  @NonNull
  public final ProgressBar atlasOobeFirmwareInProgressProgress;

  private FragmentAtlasOobeFirmwareInProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView atlasOobeFirmwareInProgressImage, @NonNull TextView atlasOobeFirmwareInProgressTitle, @NonNull ProgressBar atlasOobeFirmwareInProgressProgress) {
    this.rootView = rootView;
    this.atlasOobeFirmwareInProgressImage = atlasOobeFirmwareInProgressImage;
    this.atlasOobeFirmwareInProgressTitle = atlasOobeFirmwareInProgressTitle;
    this.atlasOobeFirmwareInProgressProgress = atlasOobeFirmwareInProgressProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. Inflating with attach set to
    // true would return the parent, not this layout's root, and bind needs the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_atlas_oobe_firmware_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasOobeFirmwareInProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the check. The first missing view breaks out of this
    // block with that id still set, and the exception after the block names it. For example, if
    // the image is found but the title is missing, the message names the title's resource.
    missingId: {
      id = R.id.atlas_oobe_firmware_in_progress_image;
      ImageView atlasOobeFirmwareInProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareInProgressImage == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_in_progress_title;
      TextView atlasOobeFirmwareInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareInProgressTitle == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_in_progress_progress;
      ProgressBar atlasOobeFirmwareInProgressProgress = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareInProgressProgress == null) {
        break missingId;
      }

      return new FragmentAtlasOobeFirmwareInProgressBinding((LinearLayout) rootView, atlasOobeFirmwareInProgressImage, atlasOobeFirmwareInProgressTitle, atlasOobeFirmwareInProgressProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
