/*
 * Holds typed references to the views of the mfp_connect_fragment layout: the connect and
 * disconnect buttons, the intro and sync texts, an intro image and a progress bar. inflate creates
 * the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks each required id in a fixed order. It builds the binding only when all
 * nine are found; otherwise it reports the first missing one.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class MfpConnectFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Button here is the imported component class, not android.widget.Button. The layout must
   * declare that type, or the cast in bind fails.
   */
  public final Button connectButton;

  public final Button disconnectButton;

  public final TextView disconnectLastUpdated;

  public final TextView introBody;

  public final ImageView introImageview;

  public final TextView introTitle;

  public final TextView lastSynced;

  public final TextView loginDescription;

  public final ProgressBar progressBar;

  private MfpConnectFragmentBinding(ConstraintLayout rootView, Button connectButton,
      Button disconnectButton, TextView disconnectLastUpdated, TextView introBody,
      ImageView introImageview, TextView introTitle, TextView lastSynced, TextView loginDescription,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.disconnectButton = disconnectButton;
    this.disconnectLastUpdated = disconnectLastUpdated;
    this.introBody = introBody;
    this.introImageview = introImageview;
    this.introTitle = introTitle;
    this.lastSynced = lastSynced;
    this.loginDescription = loginDescription;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every field here comes from a lookup. The root is cast to ConstraintLayout only when the
   * result is constructed, so a root of the wrong type fails there after all nine lookups pass.
   */
  public static MfpConnectFragmentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connect_button;
      Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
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

      id = R.id.intro_body;
      TextView introBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introBody == null) {
        break missingId;
      }

      id = R.id.intro_imageview;
      ImageView introImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (introImageview == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.last_synced;
      TextView lastSynced = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSynced == null) {
        break missingId;
      }

      id = R.id.login_description;
      TextView loginDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all nine views were found, so every field of the result is non-null.
      return new MfpConnectFragmentBinding((ConstraintLayout) rootView, connectButton,
          disconnectButton, disconnectLastUpdated, introBody, introImageview, introTitle,
          lastSynced, loginDescription, progressBar);
    }
    // For example, if intro_body is absent, three lookups have succeeded and id holds intro_body.
    // That id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null.
    return null;
  }

  public static MfpConnectFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.mfp_connect_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. The view becomes parent's last child
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
