/*
 * Binds a banner layout rooted in a LinearLayout that holds a content text view from the app's own
 * widget package, a title AppCompatTextView and a MaterialButton. bind looks those three children
 * up by id in that order and returns a binding holding them, or passes the resource name of the
 * first missing id to ViewBindingErrors. The container field is never looked up; it is the root
 * view itself under a second name.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class GymWkosEntryPointLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerContentText;

  @NonNull
  public final AppCompatTextView bannerTitle;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout entryPointLogLegacyContainer;

  @NonNull
  public final MaterialButton getStartedBtn;

  private GymWkosEntryPointLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerContentText, @NonNull AppCompatTextView bannerTitle,
      @NonNull LinearLayout entryPointLogLegacyContainer, @NonNull MaterialButton getStartedBtn) {
    this.rootView = rootView;
    this.bannerContentText = bannerContentText;
    this.bannerTitle = bannerTitle;
    this.entryPointLogLegacyContainer = entryPointLogLegacyContainer;
    this.getStartedBtn = getStartedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymWkosEntryPointLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.banner_content_text;
      TextView bannerContentText = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentText == null) {
        break missingId;
      }

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The container is the root view, so it needs no id lookup and cannot be missing; id is left
      // untouched here and still holds R.id.banner_title from the step before.
      LinearLayout entryPointLogLegacyContainer = (LinearLayout) rootView;

      id = R.id.get_started_btn;
      MaterialButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the container, which is what keeps the
      // two fields pointing at the same view.
      return new GymWkosEntryPointLegacyBinding((LinearLayout) rootView, bannerContentText, bannerTitle, entryPointLogLegacyContainer, getStartedBtn);
    }
    ViewBindingErrors.throwMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
