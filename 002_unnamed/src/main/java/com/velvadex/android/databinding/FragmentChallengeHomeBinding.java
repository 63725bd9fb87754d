/*
 * Inflates the fragment_challenge_home layout and keeps typed references to eight of its views in
 * public final fields, so callers reach them without repeated lookups. inflate builds the view
 * tree and hands it to bind. bind looks up each required ID under the root in a fixed sequence,
 * then either builds the binding or reports the first ID it could not find. The root must be a
 * FrameLayout, because bind casts it once all lookups succeed. Nothing is reassigned after
 * construction.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * Instances come only from bind, either called directly on an existing view tree or reached
 * through inflate.
 */
public final class FragmentChallengeHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Every public field below is a descendant found beneath it, and
   * getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView activeChallengeFragment;

  @NonNull
  public final ProgressBar challengeHomeProgressBar;

  @NonNull
  public final TextView challengeHomeSubtitle;

  @NonNull
  public final SwipeRefreshLayout challengeHomeSwipeRefreshLayout;

  @NonNull
  public final TextView challengeHomeTitle;

  @NonNull
  public final LinearLayout challengesHomeFriendHistoryLayout;

  @NonNull
  public final FragmentContainerView exploreChallengeFragment;

  @NonNull
  public final FragmentContainerView featuredChallengeFragment;

  /**
   * Argument order must match the call in bind. Three parameters are FragmentContainerView and two
   * are TextView, so swapping two of the same type would still compile.
   */
  private FragmentChallengeHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView activeChallengeFragment,
      @NonNull ProgressBar challengeHomeProgressBar, @NonNull TextView challengeHomeSubtitle,
      @NonNull SwipeRefreshLayout challengeHomeSwipeRefreshLayout,
      @NonNull TextView challengeHomeTitle, @NonNull LinearLayout challengesHomeFriendHistoryLayout,
      @NonNull FragmentContainerView exploreChallengeFragment,
      @NonNull FragmentContainerView featuredChallengeFragment) {
    this.rootView = rootView;
    this.activeChallengeFragment = activeChallengeFragment;
    this.challengeHomeProgressBar = challengeHomeProgressBar;
    this.challengeHomeSubtitle = challengeHomeSubtitle;
    this.challengeHomeSwipeRefreshLayout = challengeHomeSwipeRefreshLayout;
    this.challengeHomeTitle = challengeHomeTitle;
    this.challengesHomeFriendHistoryLayout = challengesHomeFriendHistoryLayout;
    this.exploreChallengeFragment = exploreChallengeFragment;
    this.featuredChallengeFragment = featuredChallengeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but attachment
    // is left for later. The attaching form of inflate returns the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_challenge_home, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.active_challenge_fragment;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID. That leads to the break and skips every later lookup.
      FragmentContainerView activeChallengeFragment = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeFragment == null) {
        break missingId;
      }

      id = R.id.challenge_home_progress_bar;
      ProgressBar challengeHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.challenge_home_subtitle;
      TextView challengeHomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeSubtitle == null) {
        break missingId;
      }

      id = R.id.challenge_home_swipe_refresh_layout;
      SwipeRefreshLayout challengeHomeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.challenge_home_title;
      TextView challengeHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeHomeTitle == null) {
        break missingId;
      }

      id = R.id.challenges_home_friend_history_layout;
      LinearLayout challengesHomeFriendHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesHomeFriendHistoryLayout == null) {
        break missingId;
      }

      id = R.id.explore_challenge_fragment;
      FragmentContainerView exploreChallengeFragment = ViewBindings.findChildViewById(rootView, id);
      if (exploreChallengeFragment == null) {
        break missingId;
      }

      id = R.id.featured_challenge_fragment;
      FragmentContainerView featuredChallengeFragment = ViewBindings.findChildViewById(rootView, id);
      if (featuredChallengeFragment == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast throws ClassCastException if
      // the layout's top element is not a FrameLayout.
      return new FragmentChallengeHomeBinding((FrameLayout) rootView, activeChallengeFragment,
          challengeHomeProgressBar, challengeHomeSubtitle, challengeHomeSwipeRefreshLayout,
          challengeHomeTitle, challengesHomeFriendHistoryLayout, exploreChallengeFragment,
          featuredChallengeFragment);
    }
    // id still holds the ID whose lookup failed. With only the subtitle and the title absent, the
    // message names challenge_home_subtitle, since it is checked first. getResourceName gives a
    // package:type/entry name ending in id/challenge_home_subtitle.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwMissingView returns normally.
    return null;
  }
}
