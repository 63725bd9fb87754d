/*
 * Wraps the inflated manual pairing layout and hands out its six child views as typed fields. The
 * path is inflate, then bind, then the private constructor: bind looks up each child by id in a
 * fixed order and builds the object only when all six are found. The first id that is not found
 * stops the lookup, and bind throws with that id's resource name, so callers never get a binding
 * with a null field. getRoot returns the same view that was passed to bind, cast to
 * ConstraintLayout.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

public final class FragmentManualAtlasPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atlasManualPairingDesc;

  @NonNull
  public final TextView atlasManualPairingHeader;

  @NonNull
  public final ImageView atlasManualPairingShoeView;

  @NonNull
  public final ImageView atlasManualPairingUaLogo;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button skipButton;

  private FragmentManualAtlasPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atlasManualPairingDesc, @NonNull TextView atlasManualPairingHeader,
      @NonNull ImageView atlasManualPairingShoeView, @NonNull ImageView atlasManualPairingUaLogo,
      @NonNull Button connectButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.atlasManualPairingDesc = atlasManualPairingDesc;
    this.atlasManualPairingHeader = atlasManualPairingHeader;
    this.atlasManualPairingShoeView = atlasManualPairingShoeView;
    this.atlasManualPairingUaLogo = atlasManualPairingUaLogo;
    this.connectButton = connectButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualAtlasPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to build LayoutParams from,
    // and the view is not attached anywhere; the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualAtlasPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to; the parent is passed only so the root gets
    // LayoutParams for that parent type. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_manual_atlas_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualAtlasPairingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return. After the jump, id still
    // holds the id that was not found.
    missingId: {
      id = R.id.atlas_manual_pairing_desc;
      TextView atlasManualPairingDesc = ViewBindings.findChildViewById(rootView, id);
      if (atlasManualPairingDesc == null) {
        break missingId;
      }

      id = R.id.atlas_manual_pairing_header;
      TextView atlasManualPairingHeader = ViewBindings.findChildViewById(rootView, id);
      if (atlasManualPairingHeader == null) {
        break missingId;
      }

      id = R.id.atlas_manual_pairing_shoe_view;
      ImageView atlasManualPairingShoeView = ViewBindings.findChildViewById(rootView, id);
      if (atlasManualPairingShoeView == null) {
        break missingId;
      }

      id = R.id.atlas_manual_pairing_ua_logo;
      ImageView atlasManualPairingUaLogo = ViewBindings.findChildViewById(rootView, id);
      if (atlasManualPairingUaLogo == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentManualAtlasPairingBinding((ConstraintLayout) rootView,
          atlasManualPairingDesc, atlasManualPairingHeader, atlasManualPairingShoeView,
          atlasManualPairingUaLogo, connectButton, skipButton);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
