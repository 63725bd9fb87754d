/*
 * Binds the post-workout ad bottom sheet layout. `inflate` builds the layout and passes its root
 * to `bind`, which finds the ad container, close button and upsell link under that root and stores
 * them, with the root, in final fields. A binding is created only after all three child views have
 * been found, so its fields are never null.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class PostWorkoutAdBottomSheetBinding implements ViewBinding {
  public final FrameLayout adViewContainer;

  public final ImageView closeButton;

  /**
   * This field is typed as the app's own `TextView` widget, so `bind` casts to that class and the
   * `mvp_upsell_link` view must be one.
   */
  public final TextView mvpUpsellLink;

  private final ConstraintLayout rootView;

  private PostWorkoutAdBottomSheetBinding(ConstraintLayout rootView, FrameLayout adViewContainer,
      ImageView closeButton, TextView mvpUpsellLink) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.closeButton = closeButton;
    this.mvpUpsellLink = mvpUpsellLink;
  }

  /**
   * The inflater is given false, so it returns the layout's own root rather than `parent`, which
   * is what `bind` needs. Attaching is then done by `addView`, so passing true with a null
   * `parent` fails there.
   */
  public static PostWorkoutAdBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_workout_ad_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a layout with no parent; the caller must add `getRoot()` to a view hierarchy itself.
   */
  public static PostWorkoutAdBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lookups run in a fixed order and stop at the first id not found. The root is cast to
   * `ConstraintLayout` only after all three children are found, so a missing child is reported
   * before a wrong root type.
   */
  public static PostWorkoutAdBottomSheetBinding bind(View view) {
    // id holds the view id looked up last, so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainerView = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (adViewContainerView == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButtonView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeButtonView == null) {
        break missingId;
      }
      id = R.id.mvp_upsell_link;
      TextView mvpUpsellLinkView = (TextView) ViewBindings.findChildViewById(view, id);
      if (mvpUpsellLinkView == null) {
        break missingId;
      }
      return new PostWorkoutAdBottomSheetBinding((ConstraintLayout) view, adViewContainerView, closeButtonView, mvpUpsellLinkView);
    }
    // id still holds the id that failed, so the message names that view. If throwMissingView returns, the
    // caller gets null.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
