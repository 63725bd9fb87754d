/*
 * Resolves the views of a live-tracking empty-state layout, taking them from an already inflated
 * tree and storing them as typed fields. Only bind is offered, so the caller must inflate or
 * include the layout itself and pass in its root, which has to be a ConstraintLayout. bind walks
 * the ids in a fixed order. It returns a populated instance when all of them are found; otherwise
 * it reports the name of the first missing id. The fields are final and are set once by the
 * private constructor.
 */
package com.velvadex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class LiveTrackingEmptyStateUpdatedBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView emptyStateIcon;

  public final TextView emptyStateUpsellSubtitle;

  public final TextView emptyStateUpsellTitle;

  /**
   * Guidelines are found among the descendants like any other view. They must carry these ids in
   * the layout, or bind fails.
   */
  public final Guideline guideline;

  public final Guideline iconsGuidelineHorizontal;

  public final Guideline iconsGuidelineVertical;

  /**
   * Looked up by id like the other children. The root, by contrast, is obtained in bind by
   * casting.
   */
  public final ConstraintLayout liveTrackingIconsContainer;

  public final ImageView liveTrackingOffIcon;

  public final TextView liveTrackingOffText;

  public final ImageView liveTrackingOnIcon;

  public final TextView liveTrackingOnText;

  private LiveTrackingEmptyStateUpdatedBinding(ConstraintLayout rootView, ImageView emptyStateIcon,
      TextView emptyStateUpsellSubtitle, TextView emptyStateUpsellTitle, Guideline guideline,
      Guideline iconsGuidelineHorizontal, Guideline iconsGuidelineVertical,
      ConstraintLayout liveTrackingIconsContainer, ImageView liveTrackingOffIcon,
      TextView liveTrackingOffText, ImageView liveTrackingOnIcon, TextView liveTrackingOnText) {
    this.rootView = rootView;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateUpsellSubtitle = emptyStateUpsellSubtitle;
    this.emptyStateUpsellTitle = emptyStateUpsellTitle;
    this.guideline = guideline;
    this.iconsGuidelineHorizontal = iconsGuidelineHorizontal;
    this.iconsGuidelineVertical = iconsGuidelineVertical;
    this.liveTrackingIconsContainer = liveTrackingIconsContainer;
    this.liveTrackingOffIcon = liveTrackingOffIcon;
    this.liveTrackingOffText = liveTrackingOffText;
    this.liveTrackingOnIcon = liveTrackingOnIcon;
    this.liveTrackingOnText = liveTrackingOnText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only at the final constructor call, so a
   * root of the wrong type surfaces as a ClassCastException only after all eleven lookups have
   * succeeded.
   */
  public static LiveTrackingEmptyStateUpdatedBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_state_icon;
      ImageView emptyStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_upsell_subtitle;
      TextView emptyStateUpsellSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateUpsellSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_state_upsell_title;
      TextView emptyStateUpsellTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateUpsellTitle == null) {
        break missingId;
      }

      // The id is named plainly guideline. If a view of another type carries this id, the cast
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icons_guideline_horizontal;
      Guideline iconsGuidelineHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (iconsGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.icons_guideline_vertical;
      Guideline iconsGuidelineVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (iconsGuidelineVertical == null) {
        break missingId;
      }

      id = R.id.live_tracking_icons_container;
      ConstraintLayout liveTrackingIconsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingIconsContainer == null) {
        break missingId;
      }

      id = R.id.live_tracking_off_icon;
      ImageView liveTrackingOffIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingOffIcon == null) {
        break missingId;
      }

      id = R.id.live_tracking_off_text;
      TextView liveTrackingOffText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingOffText == null) {
        break missingId;
      }

      id = R.id.live_tracking_on_icon;
      ImageView liveTrackingOnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingOnIcon == null) {
        break missingId;
      }

      id = R.id.live_tracking_on_text;
      TextView liveTrackingOnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingOnText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so none of the fields passed here is null.
      return new LiveTrackingEmptyStateUpdatedBinding((ConstraintLayout) rootView, emptyStateIcon,
          emptyStateUpsellSubtitle, emptyStateUpsellTitle, guideline, iconsGuidelineHorizontal,
          iconsGuidelineVertical, liveTrackingIconsContainer, liveTrackingOffIcon,
          liveTrackingOffText, liveTrackingOnIcon, liveTrackingOnText);
    }
    // For example, if every view is present except live_tracking_off_text, id holds that id here
    // and the message ends with its full resource name. Views later in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null.
    return null;
  }
}
