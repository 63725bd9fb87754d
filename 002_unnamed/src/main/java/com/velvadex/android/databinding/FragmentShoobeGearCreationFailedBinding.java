/*
 * Gives typed access to the seven views of the fragment_shoobe_gear_creation_failed layout,
 * including the root layout under its own field. Instances are built only through bind, which can
 * be reached directly or from inflate. bind calls the private constructor only after six child
 * lookups succeed in a fixed order. When one fails, its ID is converted to a resource name and
 * handed to ViewBindingErrors.throwMissingView, so the message names the earliest missing view.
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

public final class FragmentShoobeGearCreationFailedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView activityAtlasOobeGearFailedSubtitle;

  public final TextView activityAtlasOobeGearFailedTitle;

  public final ImageView atlasOobeGearFailedIcon;

  public final Button atlasOobeGearFailedSupportButton;

  public final ImageView atlasPairingCancelButton;

  /**
   * This refers to the same ConstraintLayout as rootView.
   */
  public final ConstraintLayout gearFailedRootLayout;

  public final Button retryButton;

  /**
   * The constructor is private, and every argument arrives non-null because bind breaks out before
   * this call on any failed lookup.
   */
  private FragmentShoobeGearCreationFailedBinding(ConstraintLayout rootView,
      TextView activityAtlasOobeGearFailedSubtitle,
      TextView activityAtlasOobeGearFailedTitle, ImageView atlasOobeGearFailedIcon,
      Button atlasOobeGearFailedSupportButton, ImageView atlasPairingCancelButton,
      ConstraintLayout gearFailedRootLayout, Button retryButton) {
    this.rootView = rootView;
    this.activityAtlasOobeGearFailedSubtitle = activityAtlasOobeGearFailedSubtitle;
    this.activityAtlasOobeGearFailedTitle = activityAtlasOobeGearFailedTitle;
    this.atlasOobeGearFailedIcon = atlasOobeGearFailedIcon;
    this.atlasOobeGearFailedSupportButton = atlasOobeGearFailedSupportButton;
    this.atlasPairingCancelButton = atlasPairingCancelButton;
    this.gearFailedRootLayout = gearFailedRootLayout;
    this.retryButton = retryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached and then attached by hand if asked, so the binding's root is
   * the inflated layout and not parent. Passing attachToParent true with a null parent throws
   * NullPointerException.
   */
  public static FragmentShoobeGearCreationFailedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shoobe_gear_creation_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout missing only retry_button passes five lookups and the root cast, leaves id
   * at R.id.retry_button, and reports that view's name. A view whose type differs from its cast,
   * such as a TextView under retry_button, throws ClassCastException instead.
   */
  public static FragmentShoobeGearCreationFailedBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_atlas_oobe_gear_failed_subtitle;
      TextView activityAtlasOobeGearFailedSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityAtlasOobeGearFailedSubtitle == null) {
        break missingId;
      }

      id = R.id.activity_atlas_oobe_gear_failed_title;
      TextView activityAtlasOobeGearFailedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityAtlasOobeGearFailedTitle == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_gear_failed_icon;
      ImageView atlasOobeGearFailedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeGearFailedIcon == null) {
        break missingId;
      }

      id = R.id.atlas_oobe_gear_failed_support_button;
      Button atlasOobeGearFailedSupportButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasOobeGearFailedSupportButton == null) {
        break missingId;
      }

      id = R.id.atlas_pairing_cancel_button;
      ImageView atlasPairingCancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasPairingCancelButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so it cannot find the root itself;
      // the root is taken from a cast instead. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout gearFailedRootLayout = (ConstraintLayout) rootView;

      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new FragmentShoobeGearCreationFailedBinding((ConstraintLayout) rootView,
          activityAtlasOobeGearFailedSubtitle, activityAtlasOobeGearFailedTitle, atlasOobeGearFailedIcon, atlasOobeGearFailedSupportButton, atlasPairingCancelButton, gearFailedRootLayout, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
