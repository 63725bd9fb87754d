/*
 * Binds the firmware layout, whose root is a RelativeLayout holding two buttons, a frame and a
 * wait text. inflate builds the tree from R.layout.activity_atlas_firmware and passes it to bind.
 * bind finds the four children by id in a fixed order and stops at the first one missing. The root
 * is also exposed as firmwareRootLayout, so that field and getRoot() return the same object.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

public final class ActivityAtlasFirmwareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button atlasOobeFirmwareContactSupport;

  @NonNull
  public final Button atlasOobeFirmwareContinueButton;

  @NonNull
  public final FrameLayout atlasOobeFirmwareFrame;

  @NonNull
  public final TextView atlasOobeFirmwareWaitText;

  /**
   * Same object as rootView. bind takes it from the root instead of searching for it, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout firmwareRootLayout;

  private ActivityAtlasFirmwareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button atlasOobeFirmwareContactSupport,
      @NonNull Button atlasOobeFirmwareContinueButton, @NonNull FrameLayout atlasOobeFirmwareFrame,
      @NonNull TextView atlasOobeFirmwareWaitText, @NonNull RelativeLayout firmwareRootLayout) {
    this.rootView = rootView;
    this.atlasOobeFirmwareContactSupport = atlasOobeFirmwareContactSupport;
    this.atlasOobeFirmwareContinueButton = atlasOobeFirmwareContinueButton;
    this.atlasOobeFirmwareFrame = atlasOobeFirmwareFrame;
    this.atlasOobeFirmwareWaitText = atlasOobeFirmwareWaitText;
    this.firmwareRootLayout = firmwareRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atlas_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasFirmwareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id holding the id that was not found, and the error path
    // turns that id into a resource name.
    missingId: {
      id = R.id.atlas_oobe_firmware_contact_support;
      Button atlasOobeFirmwareContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareContactSupport == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_continue_button;
      Button atlasOobeFirmwareContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareContinueButton == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_frame;
      FrameLayout atlasOobeFirmwareFrame = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareFrame == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_firmware_wait_text;
      TextView atlasOobeFirmwareWaitText = ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeFirmwareWaitText == null) {
        break missingId;
      }

      // The root is taken directly instead of through a lookup. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout firmwareRootLayout = (RelativeLayout) rootView;

      return new ActivityAtlasFirmwareBinding((RelativeLayout) rootView,
          atlasOobeFirmwareContactSupport, atlasOobeFirmwareContinueButton, atlasOobeFirmwareFrame,
          atlasOobeFirmwareWaitText, firmwareRootLayout);
    }
    // For example, if atlas_oobe_firmware_frame is absent but both buttons exist, id holds
    // R.id.atlas_oobe_firmware_frame and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
