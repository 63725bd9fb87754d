/*
 * Gives typed, non-null access to every view of the profile screen layout, so callers avoid
 * repeated findViewById lookups. inflate builds the tree from R.layout.profile, optionally adds it
 * to a parent, and hands the new root to bind. bind looks up each required id in a fixed sequence
 * and casts it to its declared class. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in final fields. The first absent id diverts control to a
 * shared error path that names that id. The root must be a ScrollView, and getRoot returns that
 * same object.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;
import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderView;

import unnamed.ViewBindingErrors;

/**
 * Every public field is final and set once in the constructor, so a binding describes exactly one
 * view tree; a new tree needs a new bind call.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, narrowed to ScrollView, and is reachable only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * TextView here is com.velvadex.android.ui.widget.TextView, not android.widget.TextView, so
   * bind's casts accept only views of that app class for these ids.
   */
  @NonNull
  public final TextView AllHeader;

  @NonNull
  public final TextView avgHeader;

  @NonNull
  public final TextView memberSince;

  @NonNull
  public final TextView profileAllCalories;

  @NonNull
  public final TextView profileAllCaloriesLabel;

  @NonNull
  public final TextView profileAllDistance;

  @NonNull
  public final TextView profileAllDistanceLabel;

  @NonNull
  public final TextView profileAllTime;

  @NonNull
  public final TextView profileAllTimeLabel;

  @NonNull
  public final TextView profileAllWorkouts;

  @NonNull
  public final TextView profileAllWorkoutsLabel;

  /**
   * Declared as MaterialButton, so bind casts the view found for profile_button_add_friend to that
   * class; a view of any other class under that id throws ClassCastException during bind.
   */
  @NonNull
  public final MaterialButton profileButtonAddFriend;

  @NonNull
  public final TextView profileCalories;

  @NonNull
  public final TextView profileCaloriesLabel;

  @NonNull
  public final TextView profileDistance;

  @NonNull
  public final TextView profileDistanceLabel;

  @NonNull
  public final RelativeLayout profileHeaderLayout;

  @NonNull
  public final UacfProfileHeaderView profileHeaderView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileTime;

  @NonNull
  public final TextView profileTimeLabel;

  @NonNull
  public final TextView profileWorkouts;

  @NonNull
  public final TextView profileWorkoutsLabel;

  /**
   * The separators are kept as plain View, so bind stores them without a cast and accepts any view
   * class under these ids.
   */
  @NonNull
  public final View separator11;

  @NonNull
  public final View separator12;

  @NonNull
  public final View separator13;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separator9;

  @NonNull
  public final TextView userLocation;

  /**
   * Private, so instances come only from bind, which passes each argument after a non-null check.
   * The argument order must match the call at the end of bind; most parameters share the type
   * TextView, so a swapped pair would still compile and bind the wrong views.
   */
  private ProfileBinding(@NonNull ScrollView rootView, @NonNull TextView AllHeader,
      @NonNull TextView avgHeader, @NonNull TextView memberSince,
      @NonNull TextView profileAllCalories, @NonNull TextView profileAllCaloriesLabel,
      @NonNull TextView profileAllDistance, @NonNull TextView profileAllDistanceLabel,
      @NonNull TextView profileAllTime, @NonNull TextView profileAllTimeLabel,
      @NonNull TextView profileAllWorkouts, @NonNull TextView profileAllWorkoutsLabel,
      @NonNull MaterialButton profileButtonAddFriend, @NonNull TextView profileCalories,
      @NonNull TextView profileCaloriesLabel, @NonNull TextView profileDistance,
      @NonNull TextView profileDistanceLabel, @NonNull RelativeLayout profileHeaderLayout,
      @NonNull UacfProfileHeaderView profileHeaderView, @NonNull ImageView profileImage,
      @NonNull TextView profileName, @NonNull TextView profileTime,
      @NonNull TextView profileTimeLabel, @NonNull TextView profileWorkouts,
      @NonNull TextView profileWorkoutsLabel, @NonNull View separator11, @NonNull View separator12,
      @NonNull View separator13, @NonNull View separator6, @NonNull View separator7,
      @NonNull View separator8, @NonNull View separator9, @NonNull TextView userLocation) {
    this.rootView = rootView;
    this.AllHeader = AllHeader;
    this.avgHeader = avgHeader;
    this.memberSince = memberSince;
    this.profileAllCalories = profileAllCalories;
    this.profileAllCaloriesLabel = profileAllCaloriesLabel;
    this.profileAllDistance = profileAllDistance;
    this.profileAllDistanceLabel = profileAllDistanceLabel;
    this.profileAllTime = profileAllTime;
    this.profileAllTimeLabel = profileAllTimeLabel;
    this.profileAllWorkouts = profileAllWorkouts;
    this.profileAllWorkoutsLabel = profileAllWorkoutsLabel;
    this.profileButtonAddFriend = profileButtonAddFriend;
    this.profileCalories = profileCalories;
    this.profileCaloriesLabel = profileCaloriesLabel;
    this.profileDistance = profileDistance;
    this.profileDistanceLabel = profileDistanceLabel;
    this.profileHeaderLayout = profileHeaderLayout;
    this.profileHeaderView = profileHeaderView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileTime = profileTime;
    this.profileTimeLabel = profileTimeLabel;
    this.profileWorkouts = profileWorkouts;
    this.profileWorkoutsLabel = profileWorkoutsLabel;
    this.separator11 = separator11;
    this.separator12 = separator12;
    this.separator13 = separator13;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.userLocation = userLocation;
  }

  /**
   * Returns the same ScrollView that bind received; the narrowed return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater returns the parent rather than the new view when attachToRoot is true. Passing
   * false lets parent supply layout parameters while still returning the layout's own root, which
   * bind needs.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookup and validation happens in bind, so an inflated layout lacking a required id fails
    // here as well.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView holding these ids, not only one produced by
   * inflate. ViewBindings.findChildViewById searches the root's children and their descendants,
   * not the root itself.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A single break jumps past the constructor call to the error path, with no flags or nested
    // ifs. The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // Each step assigns id before searching, so id names the sought view whenever a break
      // happens. Example: if AllHeader is found but avgHeader is not, id equals R.id.avgHeader at
      // the break and the message names avgHeader.
      id = R.id.AllHeader;
      TextView AllHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (AllHeader == null) {
        break missingId;
      }

      // If two views in the tree share an id, findChildViewById returns the first one it reaches
      // in child order, so only that view is bound.
      id = R.id.avgHeader;
      TextView avgHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avgHeader == null) {
        break missingId;
      }

      // The field name and the resource id differ here (memberSince versus member_since), so
      // renaming the id in the layout means changing this R.id reference, not the field.
      id = R.id.member_since;
      TextView memberSince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberSince == null) {
        break missingId;
      }

      id = R.id.profileAllCalories;
      TextView profileAllCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllCalories == null) {
        break missingId;
      }

      id = R.id.profileAllCaloriesLabel;
      TextView profileAllCaloriesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.profileAllDistance;
      TextView profileAllDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllDistance == null) {
        break missingId;
      }

      id = R.id.profileAllDistanceLabel;
      TextView profileAllDistanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllDistanceLabel == null) {
        break missingId;
      }

      id = R.id.profileAllTime;
      TextView profileAllTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllTime == null) {
        break missingId;
      }

      id = R.id.profileAllTimeLabel;
      TextView profileAllTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllTimeLabel == null) {
        break missingId;
      }

      id = R.id.profileAllWorkouts;
      TextView profileAllWorkouts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllWorkouts == null) {
        break missingId;
      }

      id = R.id.profileAllWorkoutsLabel;
      TextView profileAllWorkoutsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAllWorkoutsLabel == null) {
        break missingId;
      }

      id = R.id.profile_button_add_friend;
      // Casting null yields null, so the cast before the null check is harmless; a non-null view
      // of another class throws ClassCastException here instead of reaching the error path.
      MaterialButton profileButtonAddFriend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileButtonAddFriend == null) {
        break missingId;
      }

      id = R.id.profileCalories;
      TextView profileCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileCalories == null) {
        break missingId;
      }

      id = R.id.profileCaloriesLabel;
      TextView profileCaloriesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.profileDistance;
      TextView profileDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileDistance == null) {
        break missingId;
      }

      id = R.id.profileDistanceLabel;
      TextView profileDistanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileDistanceLabel == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      RelativeLayout profileHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_view;
      UacfProfileHeaderView profileHeaderView = (UacfProfileHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileTime;
      TextView profileTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileTime == null) {
        break missingId;
      }

      id = R.id.profileTimeLabel;
      TextView profileTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileTimeLabel == null) {
        break missingId;
      }

      id = R.id.profileWorkouts;
      TextView profileWorkouts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileWorkouts == null) {
        break missingId;
      }

      id = R.id.profileWorkoutsLabel;
      TextView profileWorkoutsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileWorkoutsLabel == null) {
        break missingId;
      }

      id = R.id.separator11;
      // Separator lookups keep the untyped View result, so only the presence of these ids is
      // checked.
      View separator11 = ViewBindings.findChildViewById(rootView, id);
      if (separator11 == null) {
        break missingId;
      }

      id = R.id.separator12;
      View separator12 = ViewBindings.findChildViewById(rootView, id);
      if (separator12 == null) {
        break missingId;
      }

      id = R.id.separator13;
      View separator13 = ViewBindings.findChildViewById(rootView, id);
      if (separator13 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator7;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.separator8;
      View separator8 = ViewBindings.findChildViewById(rootView, id);
      if (separator8 == null) {
        break missingId;
      }

      id = R.id.separator9;
      View separator9 = ViewBindings.findChildViewById(rootView, id);
      if (separator9 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.user_location;
      TextView userLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed. A tree with every id
      // present but a root of another class fails here with ClassCastException, not with the
      // missing-view message.
      return new ProfileBinding((ScrollView) rootView, AllHeader, avgHeader, memberSince,
          profileAllCalories, profileAllCaloriesLabel, profileAllDistance, profileAllDistanceLabel,
          profileAllTime, profileAllTimeLabel, profileAllWorkouts, profileAllWorkoutsLabel,
          profileButtonAddFriend, profileCalories, profileCaloriesLabel, profileDistance,
          profileDistanceLabel, profileHeaderLayout, profileHeaderView, profileImage, profileName,
          profileTime, profileTimeLabel, profileWorkouts, profileWorkoutsLabel, separator11,
          separator12, separator13, separator6, separator7, separator8, separator9, userLocation);
    }
    // getResourceName turns the numeric id into its resource name so the message points at the
    // layout entry. The null return is reached only if throwMissingView returns normally, and callers
    // expecting @NonNull would then receive null.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
