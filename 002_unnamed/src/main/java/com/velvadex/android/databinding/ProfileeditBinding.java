/*
 * Gives typed, non-null access to the views of the profile editing layout. inflate builds
 * R.layout.profileedit, optionally adds it to a parent, and passes the root to bind. bind checks
 * each required id in turn, casting each found view to its declared class, and only then calls the
 * private constructor, which stores them in final fields. The first absent id diverts control to a
 * shared error path that reports that id by resource name. The root must be a ScrollView.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;
import io.uacf.thumbprint.ui.view.UacfVerifyNowView;

import unnamed.ViewBindingErrors;

/**
 * All public fields are final and assigned once, so one instance describes exactly one inflated
 * tree.
 */
public final class ProfileeditBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to ScrollView; getRoot is its only accessor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutYou;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * EditText and TextView here come from com.velvadex.android.ui.widget, not android.widget, so
   * bind's casts require views of those app classes.
   */
  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView emailAddressText;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView hometown;

  @NonNull
  public final TextView hometownLabel;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final View locationSeparator;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final TextView profileBirthdate;

  /**
   * Typed as LinearLayout, like profileHeightLabel and profileWeightLabel, so bind casts these
   * three ids to LinearLayout rather than TextView.
   */
  @NonNull
  public final LinearLayout profileBirthdateLabel;

  /**
   * A Spinner, so the view under profileGender must be a Spinner or a subclass of it, or the cast
   * in bind throws.
   */
  @NonNull
  public final Spinner profileGender;

  @NonNull
  public final TextView profileHeight;

  @NonNull
  public final LinearLayout profileHeightLabel;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout profileImageFrame;

  @NonNull
  public final TextView profileWeight;

  @NonNull
  public final LinearLayout profileWeightLabel;

  @NonNull
  public final UacfVerifyNowView verifyNowView;

  /**
   * Private, so only bind creates instances, and it passes each argument after a non-null check.
   * The parameter order must match the call in bind exactly; several neighbouring parameters share
   * a type, so a swap would compile and bind the wrong views.
   */
  private ProfileeditBinding(@NonNull ScrollView rootView, @NonNull TextView aboutYou,
      @NonNull ImageView cameraIcon, @NonNull EditText emailAddress,
      @NonNull TextView emailAddressText, @NonNull EditText firstName,
      @NonNull TextView firstNameText, @NonNull TextView hometown, @NonNull TextView hometownLabel,
      @NonNull EditText lastName, @NonNull TextView lastNameText, @NonNull ImageView locationPin,
      @NonNull View locationSeparator, @NonNull View nameSeparator,
      @NonNull TextView profileBirthdate, @NonNull LinearLayout profileBirthdateLabel,
      @NonNull Spinner profileGender, @NonNull TextView profileHeight,
      @NonNull LinearLayout profileHeightLabel, @NonNull ImageView profileImage,
      @NonNull FrameLayout profileImageFrame, @NonNull TextView profileWeight,
      @NonNull LinearLayout profileWeightLabel, @NonNull UacfVerifyNowView verifyNowView) {
    this.rootView = rootView;
    this.aboutYou = aboutYou;
    this.cameraIcon = cameraIcon;
    this.emailAddress = emailAddress;
    this.emailAddressText = emailAddressText;
    this.firstName = firstName;
    this.firstNameText = firstNameText;
    this.hometown = hometown;
    this.hometownLabel = hometownLabel;
    this.lastName = lastName;
    this.lastNameText = lastNameText;
    this.locationPin = locationPin;
    this.locationSeparator = locationSeparator;
    this.nameSeparator = nameSeparator;
    this.profileBirthdate = profileBirthdate;
    this.profileBirthdateLabel = profileBirthdateLabel;
    this.profileGender = profileGender;
    this.profileHeight = profileHeight;
    this.profileHeightLabel = profileHeightLabel;
    this.profileImage = profileImage;
    this.profileImageFrame = profileImageFrame;
    this.profileWeight = profileWeight;
    this.profileWeightLabel = profileWeightLabel;
    this.verifyNowView = verifyNowView;
  }

  /**
   * Returns the ScrollView received by bind without a cast at the call site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the new layout root rather than
   * the parent, while parent still supplies layout parameters. bind needs that root.
   */
  @NonNull
  public static ProfileeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profileedit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation lives only in bind, so an inflated layout that lacks a required id fails here
    // too.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView containing these ids.
   * ViewBindings.findChildViewById searches below the root, never the root itself.
   */
  @NonNull
  public static ProfileeditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A break from any lookup skips the constructor call and lands on the error path; the block
    // itself always ends in a return.
    missingId: {
      // Assigning id before each search keeps it pointing at the sought view. Example: if aboutYou
      // and camera_icon are found but emailAddress is not, the break leaves id equal to
      // R.id.emailAddress and the message names emailAddress.
      id = R.id.aboutYou;
      TextView aboutYou = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutYou == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddressText;
      TextView emailAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressText == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextView firstNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.hometown;
      TextView hometown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hometown == null) {
        break missingId;
      }

      // The Java name and the resource id differ (hometownLabel versus hometown_label); the R.id
      // reference, not the field name, must track the layout.
      id = R.id.hometown_label;
      TextView hometownLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hometownLabel == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextView lastNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.locationPin;
      ImageView locationPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      // The two separators are kept as plain View, so only their presence is checked, not their
      // class.
      id = R.id.locationSeparator;
      View locationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locationSeparator == null) {
        break missingId;
      }

      id = R.id.nameSeparator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.profileBirthdate;
      TextView profileBirthdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileBirthdate == null) {
        break missingId;
      }

      id = R.id.profileBirthdateLabel;
      LinearLayout profileBirthdateLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBirthdateLabel == null) {
        break missingId;
      }

      id = R.id.profileGender;
      Spinner profileGender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (profileGender == null) {
        break missingId;
      }

      id = R.id.profileHeight;
      TextView profileHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileHeight == null) {
        break missingId;
      }

      id = R.id.profileHeightLabel;
      LinearLayout profileHeightLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileHeightLabel == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_frame;
      FrameLayout profileImageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileImageFrame == null) {
        break missingId;
      }

      id = R.id.profileWeight;
      TextView profileWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileWeight == null) {
        break missingId;
      }

      id = R.id.profileWeightLabel;
      LinearLayout profileWeightLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileWeightLabel == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is non-null.
      id = R.id.verify_now_view;
      UacfVerifyNowView verifyNowView = (UacfVerifyNowView) ViewBindings.findChildViewById(rootView, id);
      if (verifyNowView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a tree with every id but
      // a root of another class fails here with ClassCastException rather than the missing-view
      // message.
      return new ProfileeditBinding((ScrollView) rootView, aboutYou, cameraIcon, emailAddress,
          emailAddressText, firstName, firstNameText, hometown, hometownLabel, lastName,
          lastNameText, locationPin, locationSeparator, nameSeparator, profileBirthdate,
          profileBirthdateLabel, profileGender, profileHeight, profileHeightLabel, profileImage,
          profileImageFrame, profileWeight, profileWeightLabel, verifyNowView);
    }
    // Reports the resource name of the first view not found. Returning null is reached only if
    // throwMissingView does not throw.
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
