/*
 * Binds the fragment_connect_intro layout, rooted at a ConstraintLayout, to seven typed fields:
 * four TextViews, connect and disconnect Buttons and an ImageView. inflate and bind both lead to
 * one lookup pass. That pass resolves the IDs in sequence and reports the first absent one instead
 * of constructing a partial binding.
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

import com.fennora.baselayer.component.button.Button;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Instances come only from bind, so every field refers to a view that existed under the root when
 * it was bound.
 */
public final class FragmentConnectIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introBody;

  @NonNull
  public final Button introConnectButton;

  /**
   * Both buttons must exist in the layout. Lookup does not look at visibility, so a hidden button
   * still satisfies bind.
   */
  @NonNull
  public final Button introDisconnectButton;

  @NonNull
  public final TextView introHyperLink;

  @NonNull
  public final ImageView introImageview;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView loginDescription;

  /**
   * Four parameters are TextView and two are Button, so the argument order in bind must match this
   * list or a swap silently mislabels views.
   */
  private FragmentConnectIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introBody, @NonNull Button introConnectButton,
      @NonNull Button introDisconnectButton, @NonNull TextView introHyperLink,
      @NonNull ImageView introImageview, @NonNull TextView introTitle,
      @NonNull TextView loginDescription) {
    this.rootView = rootView;
    this.introBody = introBody;
    this.introConnectButton = introConnectButton;
    this.introDisconnectButton = introDisconnectButton;
    this.introHyperLink = introHyperLink;
    this.introImageview = introImageview;
    this.introTitle = introTitle;
    this.loginDescription = loginDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_connect_intro, parent, false);
    // parent has to be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.intro_body;
      // A null result means no descendant of the root has this ID, and the break skips the
      // remaining six lookups.
      TextView introBody = ViewBindings.findChildViewById(rootView, id);
      if (introBody == null) {
        break missingId;
      }

      id = R.id.intro_connect_button;
      Button introConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (introConnectButton == null) {
        break missingId;
      }

      id = R.id.intro_disconnect_button;
      Button introDisconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (introDisconnectButton == null) {
        break missingId;
      }

      id = R.id.intro_hyper_link;
      TextView introHyperLink = ViewBindings.findChildViewById(rootView, id);
      if (introHyperLink == null) {
        break missingId;
      }

      id = R.id.intro_imageview;
      // The view with this ID must be an ImageView or subclass, otherwise the assignment throws
      // ClassCastException.
      ImageView introImageview = ViewBindings.findChildViewById(rootView, id);
      if (introImageview == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.login_description;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      // All seven views were found. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentConnectIntroBinding((ConstraintLayout) rootView, introBody,
          introConnectButton, introDisconnectButton, introHyperLink, introImageview, introTitle,
          loginDescription);
    }
    // Example: if intro_hyper_link and login_description are both absent, the first three lookups
    // succeed and id is R.id.intro_hyper_link at the break, so the message ends with
    // id/intro_hyper_link.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwMissingView returns normally.
    return null;
  }
}
