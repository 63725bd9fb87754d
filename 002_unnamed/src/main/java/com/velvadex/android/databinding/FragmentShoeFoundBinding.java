/*
 * Binds the shoe-found layout, whose RelativeLayout root holds background, shoe and logo images,
 * model and colour texts, connect labels, and continue, dismiss and cancel controls. inflate
 * produces the view tree, and bind looks up each view in turn. bind builds the binding only once
 * all views are found. The first absent id stops the search and is reported through
 * ViewBindingErrors by its resource name. The fields are final, so a binding always refers to the
 * one tree it was built from.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Created only through bind, since the constructor is private.
 */
public final class FragmentShoeFoundBinding implements ViewBinding {
  /**
   * The RelativeLayout root. bind casts its argument to this type, so the layout must use a
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button atlasContinueButton;

  @NonNull
  public final Button atlasDismissButton;

  /**
   * Held as an ImageView although its name says button, so the view with atlas_found_cancel_button
   * must be an ImageView or a subclass; a Button there would fail the cast.
   */
  @NonNull
  public final ImageView atlasFoundCancelButton;

  /**
   * Referenced as a LinearLayout container; only the container itself is exposed by this field.
   */
  @NonNull
  public final LinearLayout atlasPairingButtonBox;

  @NonNull
  public final TextView connectShoesInstructionText;

  @NonNull
  public final TextView connectShoesLabel;

  /**
   * A child image found by id, not the root view itself; getRoot returns the RelativeLayout.
   */
  @NonNull
  public final ImageView rootBg;

  @NonNull
  public final TextView shoeColorText;

  @NonNull
  public final ImageView shoeImage;

  @NonNull
  public final ImageView shoeLogo;

  @NonNull
  public final TextView shoeModelText;

  private FragmentShoeFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull Button atlasContinueButton, @NonNull Button atlasDismissButton,
      @NonNull ImageView atlasFoundCancelButton, @NonNull LinearLayout atlasPairingButtonBox,
      @NonNull TextView connectShoesInstructionText, @NonNull TextView connectShoesLabel,
      @NonNull ImageView rootBg, @NonNull TextView shoeColorText, @NonNull ImageView shoeImage,
      @NonNull ImageView shoeLogo, @NonNull TextView shoeModelText) {
    this.rootView = rootView;
    this.atlasContinueButton = atlasContinueButton;
    this.atlasDismissButton = atlasDismissButton;
    this.atlasFoundCancelButton = atlasFoundCancelButton;
    this.atlasPairingButtonBox = atlasPairingButtonBox;
    this.connectShoesInstructionText = connectShoesInstructionText;
    this.connectShoesLabel = connectShoesLabel;
    this.rootBg = rootBg;
    this.shoeColorText = shoeColorText;
    this.shoeImage = shoeImage;
    this.shoeLogo = shoeLogo;
    this.shoeModelText = shoeModelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoeFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout root for bind while letting
    // parent supply suitable layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoe_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view must match its declared type (Button, ImageView, LinearLayout or TextView), or
   * the cast throws ClassCastException before any null check.
   */
  @NonNull
  public static FragmentShoeFoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching. For example, if
    // connect_shoes_label is missing, the first five lookups succeed and id is left at
    // R.id.connect_shoes_label. The message then names that id, and the remaining views are not
    // searched.
    missingId: {
      id = R.id.atlas_continue_button;
      Button atlasContinueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasContinueButton == null) {
        break missingId;
      }

      id = R.id.atlas_dismiss_button;
      Button atlasDismissButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasDismissButton == null) {
        break missingId;
      }

      id = R.id.atlas_found_cancel_button;
      ImageView atlasFoundCancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasFoundCancelButton == null) {
        break missingId;
      }

      id = R.id.atlas_pairing_button_box;
      LinearLayout atlasPairingButtonBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasPairingButtonBox == null) {
        break missingId;
      }

      id = R.id.connect_shoes_instruction_text;
      TextView connectShoesInstructionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectShoesInstructionText == null) {
        break missingId;
      }

      id = R.id.connect_shoes_label;
      TextView connectShoesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectShoesLabel == null) {
        break missingId;
      }

      id = R.id.root_bg;
      ImageView rootBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.shoe_color_text;
      TextView shoeColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeColorText == null) {
        break missingId;
      }

      id = R.id.shoe_image;
      ImageView shoeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeImage == null) {
        break missingId;
      }

      id = R.id.shoe_logo;
      ImageView shoeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoeLogo == null) {
        break missingId;
      }

      id = R.id.shoe_model_text;
      TextView shoeModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoeModelText == null) {
        break missingId;
      }

      // All views are non-null here. The RelativeLayout cast runs only at this point, after every
      // lookup.
      return new FragmentShoeFoundBinding((RelativeLayout) rootView, atlasContinueButton,
          atlasDismissButton, atlasFoundCancelButton, atlasPairingButtonBox,
          connectShoesInstructionText, connectShoesLabel, rootBg, shoeColorText, shoeImage,
          shoeLogo, shoeModelText);
    }
    // getResourceName turns the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
