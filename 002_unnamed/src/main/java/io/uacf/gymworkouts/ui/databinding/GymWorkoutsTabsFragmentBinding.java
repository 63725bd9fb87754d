/*
 * Binds the tabs fragment layout: bind takes a LinearLayout root, looks up the NoSwipeViewPager
 * and the TabLayout by ID, and stores them in final fields beside the root. Both inflate overloads
 * delegate to bind, so a layout missing either view fails the same way whichever entry point is
 * used.
 */
package io.uacf.gymworkouts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ua.qualevel.ui.NoSwipeViewPager;

import io.uacf.gymworkouts.ui.R;

import unnamed.ViewBindingErrors;

/**
 * Binding for R.layout.gym_workouts_tabs_fragment. It holds the LinearLayout root, the
 * NoSwipeViewPager and the TabLayout.
 */
public final class GymWorkoutsTabsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoSwipeViewPager gymWorkoutsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private GymWorkoutsTabsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NoSwipeViewPager gymWorkoutsViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.gymWorkoutsViewPager = gymWorkoutsViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymWorkoutsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymWorkoutsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the addView call below does the
    // attaching; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.gym_workouts_tabs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymWorkoutsTabsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The view pager is checked before the tab layout, so when both are missing the reported ID is
    // gymWorkoutsViewPager.
    missingId: {
      id = R.id.gymWorkoutsViewPager;
      NoSwipeViewPager gymWorkoutsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gymWorkoutsViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new GymWorkoutsTabsFragmentBinding((LinearLayout) rootView, gymWorkoutsViewPager,
          tabLayout);
    }
    // Builds the error text from the full resource name of whichever ID stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
