/*
 * Binds the fragment_atlas_troubleshooting layout. inflate creates the view tree and hands its
 * root to bind, which finds four child views by id and stores them, together with the root, in a
 * holder whose fields cannot be reassigned. A missing view stops the lookups, and its resource
 * name goes to ViewBindingErrors.throwMissingView.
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
import com.ua.qualevel.ui.NoSwipeViewPager;

import unnamed.ViewBindingErrors;

public final class FragmentAtlasTroubleshootingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button atlasTroubleshootingButton;

  public final ImageView atlasTroubleshootingDismiss;

  public final NoSwipeViewPager atlasTroubleshootingPager;

  public final TextView atlasTroubleshootingSearchingText;

  /**
   * Only bind calls this constructor, after it has confirmed that all four views are non-null.
   */
  private FragmentAtlasTroubleshootingBinding(ConstraintLayout rootView,
      Button atlasTroubleshootingButton, ImageView atlasTroubleshootingDismiss,
      NoSwipeViewPager atlasTroubleshootingPager,
      TextView atlasTroubleshootingSearchingText) {
    this.rootView = rootView;
    this.atlasTroubleshootingButton = atlasTroubleshootingButton;
    this.atlasTroubleshootingDismiss = atlasTroubleshootingDismiss;
    this.atlasTroubleshootingPager = atlasTroubleshootingPager;
    this.atlasTroubleshootingSearchingText = atlasTroubleshootingSearchingText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAtlasTroubleshootingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself.
    // parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.fragment_atlas_troubleshooting, parent, false);
    // addView is called only when requested, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAtlasTroubleshootingBinding bind(View rootView) {
    int id;
    // The lookups run in the order button, dismiss, pager, searching text. id holds whichever id
    // was tried last, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.atlas_troubleshooting_button;
      Button atlasTroubleshootingButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingButton == null) {
        break missingId;
      }

      id = R.id.atlas_troubleshooting_dismiss;
      ImageView atlasTroubleshootingDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingDismiss == null) {
        break missingId;
      }

      id = R.id.atlas_troubleshooting_pager;
      // The view at this id must be a NoSwipeViewPager or a subclass of it. Otherwise the cast
      // throws instead of reaching the missing-view path.
      NoSwipeViewPager atlasTroubleshootingPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingPager == null) {
        break missingId;
      }

      id = R.id.atlas_troubleshooting_searching_text;
      TextView atlasTroubleshootingSearchingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasTroubleshootingSearchingText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when all four children exist.
      return new FragmentAtlasTroubleshootingBinding((ConstraintLayout) rootView,
          atlasTroubleshootingButton, atlasTroubleshootingDismiss, atlasTroubleshootingPager,
          atlasTroubleshootingSearchingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only if throwMissingView does not throw; callers then get null.
    return null;
  }
}
