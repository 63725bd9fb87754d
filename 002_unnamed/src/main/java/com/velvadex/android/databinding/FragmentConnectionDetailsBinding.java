/*
 * Holds the four views of the fragment_connection_details layout under its ConstraintLayout root:
 * a logo image, a disconnect button and two text views. inflate builds the tree and delegates to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * four are found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentConnectionDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView connectionLogo;

  public final Button disconnectButton;

  public final TextView disconnectLastUpdated;

  public final TextView lastSynced;

  private FragmentConnectionDetailsBinding(ConstraintLayout rootView,
      ImageView connectionLogo, Button disconnectButton,
      TextView disconnectLastUpdated, TextView lastSynced) {
    this.rootView = rootView;
    this.connectionLogo = connectionLogo;
    this.disconnectButton = disconnectButton;
    this.disconnectLastUpdated = disconnectLastUpdated;
    this.lastSynced = lastSynced;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConnectionDetailsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. Because id still holds the id just
    // tried, the error below names the first missing view in lookup order. For example, a layout
    // lacking both disconnect_button and last_synced reports disconnect_button.
    missingId: {
      id = R.id.connection_logo;
      ImageView connectionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectionLogo == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      Button disconnectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.disconnect_last_updated;
      TextView disconnectLastUpdated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disconnectLastUpdated == null) {
        break missingId;
      }

      id = R.id.last_synced;
      TextView lastSynced = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSynced == null) {
        break missingId;
      }

      return new FragmentConnectionDetailsBinding((ConstraintLayout) rootView, connectionLogo,
          disconnectButton, disconnectLastUpdated, lastSynced);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message passed to throwMissingView. bind returns null only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static FragmentConnectionDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_connection_details, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
