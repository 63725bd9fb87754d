/*
 * Binds the children of the old_fragment_personalization layout to 23 typed public fields: text
 * views, two text fields, two checkboxes, layout containers, an image view, a progress bar and a
 * button. inflate builds the tree and hands its root to bind. bind looks up each child by ID in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming it;
 * otherwise it builds the instance with every field set. The root ConstraintLayout is exposed
 * twice, through getRoot() and through the field layout. All fields are final, so binding another
 * tree needs a new instance.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.CheckBox;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;

public final class OldFragmentPersonalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView editProfileImageDescription;

  @NonNull
  public final LinearLayout emailOptInAgreementLayout;

  @NonNull
  public final TextView emailOptInAgreementTextView;

  @NonNull
  public final CheckBox emailOptInCheckbox;

  /**
   * height and weight are typed as the app's EditText from its ui.widget package. The generic
   * lookup in bind casts the found view to that type at the assignment, so a plain platform
   * EditText under the same ID throws ClassCastException.
   */
  @NonNull
  public final EditText height;

  @NonNull
  public final ConstraintLayout heightContainer;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final ConstraintLayout heightWeightContainer;

  @NonNull
  public final TextView heightWeightDescription;

  @NonNull
  public final CheckBox joinAgreementCheckbox;

  @NonNull
  public final LinearLayout joinAgreementLayout;

  @NonNull
  public final TextView joinAgreementTextView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so layout and rootView always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView profileImageButton;

  @NonNull
  public final TextView profileImageButtonEditText;

  @NonNull
  public final ConstraintLayout profilePhotoContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText weight;

  @NonNull
  public final ConstraintLayout weightContainer;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightUnit;

  /**
   * Stores each view as given. Only bind calls it, and only after every lookup succeeded, so no
   * argument is null.
   */
  private OldFragmentPersonalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button done, @NonNull TextView editProfileImageDescription,
      @NonNull LinearLayout emailOptInAgreementLayout,
      @NonNull TextView emailOptInAgreementTextView, @NonNull CheckBox emailOptInCheckbox,
      @NonNull EditText height, @NonNull ConstraintLayout heightContainer,
      @NonNull TextView heightLabel, @NonNull ConstraintLayout heightWeightContainer,
      @NonNull TextView heightWeightDescription, @NonNull CheckBox joinAgreementCheckbox,
      @NonNull LinearLayout joinAgreementLayout, @NonNull TextView joinAgreementTextView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageView profileImageButton, @NonNull TextView profileImageButtonEditText,
      @NonNull ConstraintLayout profilePhotoContainer, @NonNull TextView title,
      @NonNull EditText weight, @NonNull ConstraintLayout weightContainer,
      @NonNull TextView weightLabel, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.done = done;
    this.editProfileImageDescription = editProfileImageDescription;
    this.emailOptInAgreementLayout = emailOptInAgreementLayout;
    this.emailOptInAgreementTextView = emailOptInAgreementTextView;
    this.emailOptInCheckbox = emailOptInCheckbox;
    this.height = height;
    this.heightContainer = heightContainer;
    this.heightLabel = heightLabel;
    this.heightWeightContainer = heightWeightContainer;
    this.heightWeightDescription = heightWeightDescription;
    this.joinAgreementCheckbox = joinAgreementCheckbox;
    this.joinAgreementLayout = joinAgreementLayout;
    this.joinAgreementTextView = joinAgreementTextView;
    this.layout = layout;
    this.loadingIndicator = loadingIndicator;
    this.profileImageButton = profileImageButton;
    this.profileImageButtonEditText = profileImageButtonEditText;
    this.profilePhotoContainer = profilePhotoContainer;
    this.title = title;
    this.weight = weight;
    this.weightContainer = weightContainer;
    this.weightLabel = weightLabel;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static OldFragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, because with attachment it would return the
    // parent and bind would search the wrong tree. Attachment is done afterwards with addView when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.old_fragment_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFragmentPersonalizationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, and
    // the code after the block turns that into the exception. Lookups run in field order, so with
    // done and edit_profile_image_description found but email_opt_in_agreement_layout missing, the
    // error names email_opt_in_agreement_layout and the remaining nineteen lookups never run.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit_profile_image_description;
      TextView editProfileImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageDescription == null) {
        break missingId;
      }

      // The email opt-in and join agreement groups each need their layout, text view and checkbox;
      // if any one of those six is missing, binding stops.
      id = R.id.email_opt_in_agreement_layout;
      LinearLayout emailOptInAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOptInAgreementLayout == null) {
        break missingId;
      }

      id = R.id.email_opt_in_agreement_text_view;
      TextView emailOptInAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailOptInAgreementTextView == null) {
        break missingId;
      }

      id = R.id.email_opt_in_checkbox;
      CheckBox emailOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_container;
      ConstraintLayout heightContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightContainer == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.height_weight_container;
      ConstraintLayout heightWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightContainer == null) {
        break missingId;
      }

      id = R.id.height_weight_description;
      TextView heightWeightDescription = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightDescription == null) {
        break missingId;
      }

      id = R.id.join_agreement_checkbox;
      CheckBox joinAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (joinAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.join_agreement_layout;
      LinearLayout joinAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinAgreementLayout == null) {
        break missingId;
      }

      id = R.id.join_agreement_text_view;
      TextView joinAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinAgreementTextView == null) {
        break missingId;
      }

      // Taken by casting the root instead of by ID, because ViewBindings.findChildViewById only
      // searches the root's descendants and never matches the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException, after the first thirteen lookups have
      // already passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // loadingIndicator is typed as the platform ProgressBar, so any ProgressBar subclass under
      // this ID satisfies the lookup.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.profile_image_button;
      ImageView profileImageButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageButton == null) {
        break missingId;
      }

      id = R.id.profile_image_button_edit_text;
      TextView profileImageButtonEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileImageButtonEditText == null) {
        break missingId;
      }

      id = R.id.profile_photo_container;
      ConstraintLayout profilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_container;
      ConstraintLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      // rootView is cast again here for the constructor. Both casts give the same object, which
      // becomes both the getRoot() value and the layout field.
      return new OldFragmentPersonalizationBinding((ConstraintLayout) rootView, done,
          editProfileImageDescription, emailOptInAgreementLayout, emailOptInAgreementTextView,
          emailOptInCheckbox, height, heightContainer, heightLabel, heightWeightContainer,
          heightWeightDescription, joinAgreementCheckbox, joinAgreementLayout,
          joinAgreementTextView, layout, loadingIndicator, profileImageButton,
          profileImageButtonEditText, profilePhotoContainer, title, weight, weightContainer,
          weightLabel, weightUnit);
    }
    // getResourceName turns the saved integer ID into a name of the form package:id/entry, which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
