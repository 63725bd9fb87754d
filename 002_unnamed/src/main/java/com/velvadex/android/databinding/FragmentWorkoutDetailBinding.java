/*
 * Binds the workout detail layout to thirteen typed fields, creating it either by inflating fresh
 * or by binding an existing root. bind resolves twelve of them as descendants by id in a fixed
 * order and takes workoutDetailContainer straight from the root. If any lookup returns null,
 * binding stops there and the failing id is turned into an error message. The result holds only
 * final view references, all taken from one hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class FragmentWorkoutDetailBinding implements ViewBinding {
  /**
   * Also exposed publicly as workoutDetailContainer; both point to the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * The app's own EmptyView widget; its id in the layout is emptyView in camel case, unlike the
   * snake_case ids around it.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout footerAdContainer;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * The app's TextView subclass, not android.widget.TextView, so the view with this id must be
   * that class.
   */
  @NonNull
  public final TextView mvpUpsellLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout socialBarContainer;

  @NonNull
  public final ConstraintLayout workoutDetailContainer;

  @NonNull
  public final RecyclerView workoutDetailRecycler;

  @NonNull
  public final FrameLayout workoutDetailsContainerList;

  @NonNull
  public final FrameLayout workoutDetailsContainerMedia;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View workoutDetailsDividerPanes;

  /**
   * A ConstraintLayout Guideline; bind only fetches it and does not move it.
   */
  @NonNull
  public final Guideline workoutDetailsGuidelinePanes;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private FragmentWorkoutDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout footerAdContainer, @NonNull LinearLayout loadingView,
      @NonNull TextView mvpUpsellLink, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout socialBarContainer, @NonNull ConstraintLayout workoutDetailContainer,
      @NonNull RecyclerView workoutDetailRecycler,
      @NonNull FrameLayout workoutDetailsContainerList,
      @NonNull FrameLayout workoutDetailsContainerMedia, @NonNull View workoutDetailsDividerPanes,
      @NonNull Guideline workoutDetailsGuidelinePanes) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyView = emptyView;
    this.footerAdContainer = footerAdContainer;
    this.loadingView = loadingView;
    this.mvpUpsellLink = mvpUpsellLink;
    this.progressBar = progressBar;
    this.socialBarContainer = socialBarContainer;
    this.workoutDetailContainer = workoutDetailContainer;
    this.workoutDetailRecycler = workoutDetailRecycler;
    this.workoutDetailsContainerList = workoutDetailsContainerList;
    this.workoutDetailsContainerMedia = workoutDetailsContainerMedia;
    this.workoutDetailsDividerPanes = workoutDetailsDividerPanes;
    this.workoutDetailsGuidelinePanes = workoutDetailsGuidelinePanes;
  }

  /**
   * Returns the same ConstraintLayout object as workoutDetailContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children in declaration order; a view with the right id but the wrong class throws
   * ClassCastException at assignment, not a missing-view error.
   */
  @NonNull
  public static FragmentWorkoutDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this block goes straight to the error report, with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The lookup uses R.id.emptyView, so the layout must use that exact spelling for this step
      // to succeed.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer_ad_container;
      LinearLayout footerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerAdContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mvp_upsell_link;
      TextView mvpUpsellLink = ViewBindings.findChildViewById(rootView, id);
      if (mvpUpsellLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.social_bar_container;
      FrameLayout socialBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialBarContainer == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById only searches descendants; id still
      // holds R.id.social_bar_container at this point, which is harmless because no break comes
      // before id is next assigned.
      ConstraintLayout workoutDetailContainer = (ConstraintLayout) rootView;

      // Example: if every earlier view is found but workout_detail_recycler is absent, the break
      // here reports workout_detail_recycler, and the four lookups after it never run.
      id = R.id.workout_detail_recycler;
      RecyclerView workoutDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailRecycler == null) {
        break missingId;
      }

      id = R.id.workout_details_container_list;
      FrameLayout workoutDetailsContainerList = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsContainerList == null) {
        break missingId;
      }

      id = R.id.workout_details_container_media;
      FrameLayout workoutDetailsContainerMedia = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsContainerMedia == null) {
        break missingId;
      }

      id = R.id.workout_details_divider_panes;
      View workoutDetailsDividerPanes = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsDividerPanes == null) {
        break missingId;
      }

      id = R.id.workout_details_guideline_panes;
      Guideline workoutDetailsGuidelinePanes = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsGuidelinePanes == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter; this cannot fail if the earlier
      // cast succeeded.
      return new FragmentWorkoutDetailBinding((ConstraintLayout) rootView, adView, emptyView,
          footerAdContainer, loadingView, mvpUpsellLink, progressBar, socialBarContainer,
          workoutDetailContainer, workoutDetailRecycler, workoutDetailsContainerList,
          workoutDetailsContainerMedia, workoutDetailsDividerPanes, workoutDetailsGuidelinePanes);
    }
    // The fully qualified resource name in the message tells apart ids that share an entry name
    // across layouts, such as progress_bar.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if throwMissingView returns instead of throwing.
    return null;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs
    // for its root casts.
    View root = inflater.inflate(R.layout.fragment_workout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
