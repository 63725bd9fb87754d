/*
 * Wraps the onboarding coaching layout: two text switchers for title and body, a scroll view of
 * the app's fading-edge type, and two TextureView surfaces. bind resolves each child id in turn
 * and aborts at the first one missing, naming it through ViewBindingErrors. inflate inflates the
 * layout and passes its root through bind. Starting with the scroll view, each child is fetched as
 * a plain View, checked for null and only then cast to its declared type, while the body view is
 * cast straight from the lookup; both forms leave the same reference in the field.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.activity.onboarding.BottomFadingEdgeScrollView;

import unnamed.ViewBindingErrors;

public final class FragmentOnboardingCoachingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextSwitcher onboardingCoachingBodyView;

  public final BottomFadingEdgeScrollView onboardingCoachingScrollView;

  public final TextSwitcher onboardingCoachingTitleView;

  public final TextureView onboardingCoachingVideoView1;

  public final TextureView onboardingCoachingVideoView2;

  private FragmentOnboardingCoachingBinding(ConstraintLayout rootView,
      TextSwitcher onboardingCoachingBodyView,
      BottomFadingEdgeScrollView onboardingCoachingScrollView,
      TextSwitcher onboardingCoachingTitleView, TextureView onboardingCoachingVideoView1,
      TextureView onboardingCoachingVideoView2) {
    this.rootView = rootView;
    this.onboardingCoachingBodyView = onboardingCoachingBodyView;
    this.onboardingCoachingScrollView = onboardingCoachingScrollView;
    this.onboardingCoachingTitleView = onboardingCoachingTitleView;
    this.onboardingCoachingVideoView1 = onboardingCoachingVideoView1;
    this.onboardingCoachingVideoView2 = onboardingCoachingVideoView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The five lookups always run in the same sequence: body, scroll, title, video 1, video 2. The
   * first failure ends the search, so later children are never examined.
   */
  public static FragmentOnboardingCoachingBinding bind(View rootView) {
    // The id of the first missing view is kept for the failure message.
    int id;
    missingId: {
      id = R.id.onboarding_coaching_body_view;
      TextSwitcher onboardingCoachingBodyView = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCoachingBodyView == null) {
        break missingId;
      }
      // Declared ahead of its lookup so the typed reference is assigned only after the null check
      // passes.
      BottomFadingEdgeScrollView onboardingCoachingScrollView;
      id = R.id.onboarding_coaching_scroll_view;
      View view_onboardingCoachingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (view_onboardingCoachingScrollView == null) {
        break missingId;
      }
      // A non-null view of any class other than BottomFadingEdgeScrollView throws
      // ClassCastException here instead of taking the missing-view path.
      onboardingCoachingScrollView = (BottomFadingEdgeScrollView) view_onboardingCoachingScrollView;
      TextSwitcher onboardingCoachingTitleView;
      id = R.id.onboarding_coaching_title_view;
      View view_onboardingCoachingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (view_onboardingCoachingTitleView == null) {
        break missingId;
      }
      onboardingCoachingTitleView = (TextSwitcher) view_onboardingCoachingTitleView;
      TextureView onboardingCoachingVideoView1;
      id = R.id.onboarding_coaching_video_view1;
      View view_onboardingCoachingVideoView1 = ViewBindings.findChildViewById(rootView, id);
      if (view_onboardingCoachingVideoView1 == null) {
        break missingId;
      }
      // The two TextureView lookups differ only by id, so swapping video_view1 and video_view2 in
      // the layout would swap which field each view reaches.
      onboardingCoachingVideoView1 = (TextureView) view_onboardingCoachingVideoView1;
      TextureView onboardingCoachingVideoView2;
      id = R.id.onboarding_coaching_video_view2;
      View view_onboardingCoachingVideoView2 = ViewBindings.findChildViewById(rootView, id);
      if (view_onboardingCoachingVideoView2 == null) {
        break missingId;
      }
      onboardingCoachingVideoView2 = (TextureView) view_onboardingCoachingVideoView2;
      // The root must be a ConstraintLayout; it is cast only here, after all five children have
      // resolved.
      return new FragmentOnboardingCoachingBinding((ConstraintLayout) rootView,
          onboardingCoachingBodyView, onboardingCoachingScrollView, onboardingCoachingTitleView,
          onboardingCoachingVideoView1, onboardingCoachingVideoView2);
    }
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached when throwMissingView returns normally.
    return null;
  }

  public static FragmentOnboardingCoachingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root, which bind requires, while a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding_coaching, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
