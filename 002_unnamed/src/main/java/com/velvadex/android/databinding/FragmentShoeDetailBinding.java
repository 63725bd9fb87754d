/*
 * Wraps the inflated shoe-detail layout and keeps direct references to its labelled rows, action
 * rows and nested toolbar, so callers avoid repeated id lookups. inflate builds the view tree from
 * R.layout.fragment_shoe_detail and passes it to bind. bind resolves every required child by id in
 * a fixed order and calls the private constructor only once all of them are found. If a child is
 * absent, bind stops at the first missing id and reports it by resource name through
 * ViewBindingErrors. All references are final and assigned once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;

import unnamed.ViewBindingErrors;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore a view found under the same root.
 */
public final class FragmentShoeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView atlasDetailCalibrationLabel;

  @NonNull
  public final TextView atlasDetailCalibrationValue;

  @NonNull
  public final ConstraintLayout atlasDetailCalibrationView;

  @NonNull
  public final TextView atlasDetailContactSupportText;

  @NonNull
  public final LinearLayout atlasDetailContactSupportView;

  @NonNull
  public final TextView atlasDetailDeleteShoesDisclaimerText;

  @NonNull
  public final TextView atlasDetailDeleteShoesText;

  @NonNull
  public final LinearLayout atlasDetailDeleteView;

  @NonNull
  public final TextView atlasDetailFirmwareText;

  /**
   * Held as a LinearLayout even though its name ends in TextView. bind casts to LinearLayout, so
   * changing the widget type in the layout means changing this field and the cast in bind
   * together.
   */
  @NonNull
  public final LinearLayout atlasDetailFirmwareTextView;

  @NonNull
  public final LinearLayout atlasDetailFirmwareView;

  @NonNull
  public final TextView atlasDetailHelpSupportLabel;

  @NonNull
  public final TextView atlasDetailHelpText;

  @NonNull
  public final LinearLayout atlasDetailHelpView;

  @NonNull
  public final ConstraintLayout atlasDetailNicknameView;

  @NonNull
  public final TextView atlasDetailReactivateShoesText;

  @NonNull
  public final LinearLayout atlasDetailReactivateView;

  @NonNull
  public final TextView atlasDetailRetireShoesText;

  @NonNull
  public final LinearLayout atlasDetailRetireView;

  @NonNull
  public final TextView atlasDetailShoeFirmwareLabel;

  @NonNull
  public final TextView atlasDetailShoeModelLabel;

  @NonNull
  public final TextView atlasDetailShoeModelText;

  @NonNull
  public final TextView atlasDetailShoeNameLabel;

  @NonNull
  public final TextView atlasDetailShoeNameText;

  /**
   * A nested binding rather than a raw view. bind finds the included toolbar's root view and wraps
   * it with AtlasConnectedToolbarBinding.bind, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final AtlasConnectedToolbarBinding atlasDetailToolbar;

  /**
   * A plain TextView found by the id R.id.bda; like every other field, it must exist or bind
   * refuses to build the binding.
   */
  @NonNull
  public final TextView bda;

  @NonNull
  public final TextView updateAvailableText;

  /**
   * Only stores views that are already resolved and performs no lookups or checks. Callers must
   * pass views taken from the same tree as rootView, which bind guarantees.
   */
  private FragmentShoeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atlasDetailCalibrationLabel, @NonNull TextView atlasDetailCalibrationValue,
      @NonNull ConstraintLayout atlasDetailCalibrationView,
      @NonNull TextView atlasDetailContactSupportText,
      @NonNull LinearLayout atlasDetailContactSupportView,
      @NonNull TextView atlasDetailDeleteShoesDisclaimerText,
      @NonNull TextView atlasDetailDeleteShoesText, @NonNull LinearLayout atlasDetailDeleteView,
      @NonNull TextView atlasDetailFirmwareText,
      @NonNull LinearLayout atlasDetailFirmwareTextView,
      @NonNull LinearLayout atlasDetailFirmwareView,
      @NonNull TextView atlasDetailHelpSupportLabel, @NonNull TextView atlasDetailHelpText,
      @NonNull LinearLayout atlasDetailHelpView,
      @NonNull ConstraintLayout atlasDetailNicknameView,
      @NonNull TextView atlasDetailReactivateShoesText,
      @NonNull LinearLayout atlasDetailReactivateView,
      @NonNull TextView atlasDetailRetireShoesText, @NonNull LinearLayout atlasDetailRetireView,
      @NonNull TextView atlasDetailShoeFirmwareLabel,
      @NonNull TextView atlasDetailShoeModelLabel, @NonNull TextView atlasDetailShoeModelText,
      @NonNull TextView atlasDetailShoeNameLabel, @NonNull TextView atlasDetailShoeNameText,
      @NonNull AtlasConnectedToolbarBinding atlasDetailToolbar, @NonNull TextView bda,
      @NonNull TextView updateAvailableText) {
    this.rootView = rootView;
    this.atlasDetailCalibrationLabel = atlasDetailCalibrationLabel;
    this.atlasDetailCalibrationValue = atlasDetailCalibrationValue;
    this.atlasDetailCalibrationView = atlasDetailCalibrationView;
    this.atlasDetailContactSupportText = atlasDetailContactSupportText;
    this.atlasDetailContactSupportView = atlasDetailContactSupportView;
    this.atlasDetailDeleteShoesDisclaimerText = atlasDetailDeleteShoesDisclaimerText;
    this.atlasDetailDeleteShoesText = atlasDetailDeleteShoesText;
    this.atlasDetailDeleteView = atlasDetailDeleteView;
    this.atlasDetailFirmwareText = atlasDetailFirmwareText;
    this.atlasDetailFirmwareTextView = atlasDetailFirmwareTextView;
    this.atlasDetailFirmwareView = atlasDetailFirmwareView;
    this.atlasDetailHelpSupportLabel = atlasDetailHelpSupportLabel;
    this.atlasDetailHelpText = atlasDetailHelpText;
    this.atlasDetailHelpView = atlasDetailHelpView;
    this.atlasDetailNicknameView = atlasDetailNicknameView;
    this.atlasDetailReactivateShoesText = atlasDetailReactivateShoesText;
    this.atlasDetailReactivateView = atlasDetailReactivateView;
    this.atlasDetailRetireShoesText = atlasDetailRetireShoesText;
    this.atlasDetailRetireView = atlasDetailRetireView;
    this.atlasDetailShoeFirmwareLabel = atlasDetailShoeFirmwareLabel;
    this.atlasDetailShoeModelLabel = atlasDetailShoeModelLabel;
    this.atlasDetailShoeModelText = atlasDetailShoeModelText;
    this.atlasDetailShoeNameLabel = atlasDetailShoeNameLabel;
    this.atlasDetailShoeNameText = atlasDetailShoeNameText;
    this.atlasDetailToolbar = atlasDetailToolbar;
    this.bda = bda;
    this.updateAvailableText = updateAvailableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentShoeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to parent while still returning the inflated root rather than parent, and bind needs that
    // root as its rootView.
    View root = inflater.inflate(R.layout.fragment_shoe_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the view given to bind the layout root whether or
      // not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and builds the binding only if all are present.
   * The root must be a LinearLayout, and each found view must match its declared widget type, or a
   * cast throws ClassCastException.
   */
  @NonNull
  public static FragmentShoeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Each lookup below sets id first and breaks out of this block on a null result, so the return
    // inside is reached only when every lookup succeeded. For example, if atlas_detail_help_text
    // is absent, the checks stop there with id equal to R.id.atlas_detail_help_text, and the later
    // views are never searched.
    missingId: {
      id = R.id.atlas_detail_calibration_label;
      // ViewBindings.findChildViewById searches the views below rootView for the id. The cast runs
      // before the null check, which is harmless because casting null succeeds.
      TextView atlasDetailCalibrationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailCalibrationLabel == null) {
        break missingId;
      }

      id = R.id.atlas_detail_calibration_value;
      TextView atlasDetailCalibrationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailCalibrationValue == null) {
        break missingId;
      }

      id = R.id.atlas_detail_calibration_view;
      ConstraintLayout atlasDetailCalibrationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailCalibrationView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_contact_support_text;
      TextView atlasDetailContactSupportText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailContactSupportText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_contact_support_view;
      LinearLayout atlasDetailContactSupportView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailContactSupportView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_delete_shoes_disclaimer_text;
      TextView atlasDetailDeleteShoesDisclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailDeleteShoesDisclaimerText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_delete_shoes_text;
      TextView atlasDetailDeleteShoesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailDeleteShoesText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_delete_view;
      LinearLayout atlasDetailDeleteView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailDeleteView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_firmware_text;
      TextView atlasDetailFirmwareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailFirmwareText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_firmware_text_view;
      LinearLayout atlasDetailFirmwareTextView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailFirmwareTextView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_firmware_view;
      LinearLayout atlasDetailFirmwareView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailFirmwareView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_help_support_label;
      TextView atlasDetailHelpSupportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailHelpSupportLabel == null) {
        break missingId;
      }

      id = R.id.atlas_detail_help_text;
      TextView atlasDetailHelpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailHelpText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_help_view;
      LinearLayout atlasDetailHelpView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailHelpView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_nickname_view;
      ConstraintLayout atlasDetailNicknameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailNicknameView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_reactivate_shoes_text;
      TextView atlasDetailReactivateShoesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailReactivateShoesText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_reactivate_view;
      LinearLayout atlasDetailReactivateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailReactivateView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_retire_shoes_text;
      TextView atlasDetailRetireShoesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailRetireShoesText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_retire_view;
      LinearLayout atlasDetailRetireView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailRetireView == null) {
        break missingId;
      }

      id = R.id.atlas_detail_shoe_firmware_label;
      TextView atlasDetailShoeFirmwareLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailShoeFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.atlas_detail_shoe_model_label;
      TextView atlasDetailShoeModelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailShoeModelLabel == null) {
        break missingId;
      }

      id = R.id.atlas_detail_shoe_model_text;
      TextView atlasDetailShoeModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailShoeModelText == null) {
        break missingId;
      }

      id = R.id.atlas_detail_shoe_name_label;
      TextView atlasDetailShoeNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailShoeNameLabel == null) {
        break missingId;
      }

      id = R.id.atlas_detail_shoe_name_text;
      TextView atlasDetailShoeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailShoeNameText == null) {
        break missingId;
      }

      // The toolbar comes from an included layout, so only its root View is looked up here; its
      // inner views are resolved by the nested binding below.
      id = R.id.atlas_detail_toolbar;
      View atlasDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atlasDetailToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar root is found, before bda and
      // update_available_text are checked, so it is created even if one of those later lookups
      // fails.
      AtlasConnectedToolbarBinding binding_atlasDetailToolbar = AtlasConnectedToolbarBinding.bind(atlasDetailToolbar);

      id = R.id.bda;
      TextView bda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bda == null) {
        break missingId;
      }

      id = R.id.update_available_text;
      TextView updateAvailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableText == null) {
        break missingId;
      }

      // Reached only when every reference is non-null. rootView is cast to LinearLayout here,
      // after the lookups, so a wrong root type shows up as a ClassCastException rather than as a
      // missing-view message.
      return new FragmentShoeDetailBinding((LinearLayout) rootView, atlasDetailCalibrationLabel,
          atlasDetailCalibrationValue, atlasDetailCalibrationView, atlasDetailContactSupportText,
          atlasDetailContactSupportView, atlasDetailDeleteShoesDisclaimerText,
          atlasDetailDeleteShoesText, atlasDetailDeleteView, atlasDetailFirmwareText,
          atlasDetailFirmwareTextView, atlasDetailFirmwareView, atlasDetailHelpSupportLabel,
          atlasDetailHelpText, atlasDetailHelpView, atlasDetailNicknameView,
          atlasDetailReactivateShoesText, atlasDetailReactivateView, atlasDetailRetireShoesText,
          atlasDetailRetireView, atlasDetailShoeFirmwareLabel, atlasDetailShoeModelLabel,
          atlasDetailShoeModelText, atlasDetailShoeNameLabel, atlasDetailShoeNameText,
          binding_atlasDetailToolbar, bda, updateAvailableText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // "<package>:id/atlas_detail_help_text", which gives a readable message instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Follows the hand-off to ViewBindingErrors.throwMissingView and gives the method the return
    // statement that Java requires after that call.
    return null;
  }
}
