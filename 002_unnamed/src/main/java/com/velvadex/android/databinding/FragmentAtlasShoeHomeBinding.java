/*
 * Holds direct references to the views of the fragment_atlas_shoe_home layout so callers can reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout and passes
 * its root to bind, or call bind on a root view they already have. bind looks up 24 child ids in a
 * fixed order and stops at the first one that is absent. Only when every id is found does it build
 * an instance through the private constructor. A missing id is turned into its resource name and
 * passed to ViewBindingErrors.throwMissingView. After construction all fields are final and never
 * reassigned.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.ua.qualevel.ui.AtlasConnectStateButton;

import unnamed.ViewBindingErrors;

public final class FragmentAtlasShoeHomeBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached only through getRoot. bind casts
   * whatever root it receives to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout atlasShoeHomeBackgroundGradient;

  public final AtlasConnectStateButton atlasShoeHomeConnectButton;

  public final TextView atlasShoeHomeConnectedDateLabel;

  public final TextView atlasShoeHomeConnectedDateValue;

  public final TextView atlasShoeHomeLastSyncLabel;

  public final TextView atlasShoeHomeLastSyncValue;

  public final TextView atlasShoeHomeRetireText;

  /**
   * bind finds this view by id below the root, so it is a nested ConstraintLayout and a different
   * object from rootView.
   */
  public final ConstraintLayout atlasShoeHomeRoot;

  public final ImageView atlasShoeHomeRootBlur;

  public final ImageView atlasShoeHomeSettingsIcon;

  public final ImageView atlasShoeHomeShoeImage;

  public final TextView atlasShoeHomeShoeName;

  public final TextView atlasShoeHomeStepsLabel;

  public final TextView atlasShoeHomeStepsValue;

  public final TextView atlasShoeHomeTotalDistanceLabel;

  public final TextView atlasShoeHomeTotalDistanceValue;

  /**
   * Typed only as View, so bind stores it without a cast and any view class at this id satisfies
   * it.
   */
  public final View atlasShoeHomeUsableScreenView;

  public final RecyclerView atlasShoehomeCardRecycler;

  public final CoordinatorLayout atlasShoehomeCardView;

  public final LinearLayout distanceSection;

  public final ImageView icFotaUpdate;

  public final TableLayout shoeHomeConnectedActivatedDataLayout;

  public final RelativeLayout shoeNameSection;

  public final View toolbarBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentAtlasShoeHomeBinding(ConstraintLayout rootView,
      ConstraintLayout atlasShoeHomeBackgroundGradient,
      AtlasConnectStateButton atlasShoeHomeConnectButton,
      TextView atlasShoeHomeConnectedDateLabel,
      TextView atlasShoeHomeConnectedDateValue,
      TextView atlasShoeHomeLastSyncLabel, TextView atlasShoeHomeLastSyncValue,
      TextView atlasShoeHomeRetireText, ConstraintLayout atlasShoeHomeRoot,
      ImageView atlasShoeHomeRootBlur, ImageView atlasShoeHomeSettingsIcon,
      ImageView atlasShoeHomeShoeImage, TextView atlasShoeHomeShoeName,
      TextView atlasShoeHomeStepsLabel, TextView atlasShoeHomeStepsValue,
      TextView atlasShoeHomeTotalDistanceLabel,
      TextView atlasShoeHomeTotalDistanceValue,
      View atlasShoeHomeUsableScreenView, RecyclerView atlasShoehomeCardRecycler,
      CoordinatorLayout atlasShoehomeCardView,
      LinearLayout distanceSection, ImageView icFotaUpdate,
      TableLayout shoeHomeConnectedActivatedDataLayout,
      RelativeLayout shoeNameSection, View toolbarBackground) {
    this.rootView = rootView;
    this.atlasShoeHomeBackgroundGradient = atlasShoeHomeBackgroundGradient;
    this.atlasShoeHomeConnectButton = atlasShoeHomeConnectButton;
    this.atlasShoeHomeConnectedDateLabel = atlasShoeHomeConnectedDateLabel;
    this.atlasShoeHomeConnectedDateValue = atlasShoeHomeConnectedDateValue;
    this.atlasShoeHomeLastSyncLabel = atlasShoeHomeLastSyncLabel;
    this.atlasShoeHomeLastSyncValue = atlasShoeHomeLastSyncValue;
    this.atlasShoeHomeRetireText = atlasShoeHomeRetireText;
    this.atlasShoeHomeRoot = atlasShoeHomeRoot;
    this.atlasShoeHomeRootBlur = atlasShoeHomeRootBlur;
    this.atlasShoeHomeSettingsIcon = atlasShoeHomeSettingsIcon;
    this.atlasShoeHomeShoeImage = atlasShoeHomeShoeImage;
    this.atlasShoeHomeShoeName = atlasShoeHomeShoeName;
    this.atlasShoeHomeStepsLabel = atlasShoeHomeStepsLabel;
    this.atlasShoeHomeStepsValue = atlasShoeHomeStepsValue;
    this.atlasShoeHomeTotalDistanceLabel = atlasShoeHomeTotalDistanceLabel;
    this.atlasShoeHomeTotalDistanceValue = atlasShoeHomeTotalDistanceValue;
    this.atlasShoeHomeUsableScreenView = atlasShoeHomeUsableScreenView;
    this.atlasShoehomeCardRecycler = atlasShoehomeCardRecycler;
    this.atlasShoehomeCardView = atlasShoehomeCardView;
    this.distanceSection = distanceSection;
    this.icFotaUpdate = icFotaUpdate;
    this.shoeHomeConnectedActivatedDataLayout = shoeHomeConnectedActivatedDataLayout;
    this.shoeNameSection = shoeNameSection;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAtlasShoeHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the new
    // root from the parent's type without adding it. parent may be null when attachToParent is
    // false, and the root then gets no params from it.
    View root = inflater.inflate(R.layout.fragment_atlas_shoe_home, parent, false);
    // Attaching is done by hand because inflate with attachToRoot true would return parent rather
    // than the new root, and bind needs the root. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAtlasShoeHomeBinding bind(View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // view that was not found. The code after the block reports that id.
    int id;
    // Each step assigns id before searching and breaks out on null. The checks run in this fixed
    // sequence, so when several views are missing only the first one in the sequence is reported.
    missingId: {
      id = R.id.atlas_shoe_home_background_gradient;
      // findChildViewById searches only beneath rootView. The cast throws ClassCastException if
      // the view at this id is not a ConstraintLayout, and that exception bypasses the
      // missing-view path.
      ConstraintLayout atlasShoeHomeBackgroundGradient = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_connect_button;
      // The layout must declare AtlasConnectStateButton, or a subclass of it, at this id for the
      // cast to succeed.
      AtlasConnectStateButton atlasShoeHomeConnectButton = (AtlasConnectStateButton) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeConnectButton == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_connected_date_label;
      TextView atlasShoeHomeConnectedDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeConnectedDateLabel == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_connected_date_value;
      TextView atlasShoeHomeConnectedDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeConnectedDateValue == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_last_sync_label;
      TextView atlasShoeHomeLastSyncLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeLastSyncLabel == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_last_sync_value;
      TextView atlasShoeHomeLastSyncValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeLastSyncValue == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_retire_text;
      TextView atlasShoeHomeRetireText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeRetireText == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_root;
      // This is a descendant lookup like the others. An id placed only on the top-level view would
      // not be found here and would be reported as missing.
      ConstraintLayout atlasShoeHomeRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeRoot == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_root_blur;
      ImageView atlasShoeHomeRootBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeRootBlur == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_settings_icon;
      ImageView atlasShoeHomeSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeSettingsIcon == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_shoe_image;
      ImageView atlasShoeHomeShoeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeShoeImage == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_shoe_name;
      TextView atlasShoeHomeShoeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeShoeName == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_steps_label;
      TextView atlasShoeHomeStepsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeStepsLabel == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_steps_value;
      TextView atlasShoeHomeStepsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeStepsValue == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_total_distance_label;
      TextView atlasShoeHomeTotalDistanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_total_distance_value;
      TextView atlasShoeHomeTotalDistanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeTotalDistanceValue == null) {
        break missingId;
      }

      id = R.id.atlas_shoe_home_usable_screen_view;
      // There is no cast here because the field is a plain View.
      View atlasShoeHomeUsableScreenView = ViewBindings.findChildViewById(rootView, id);
      if (atlasShoeHomeUsableScreenView == null) {
        break missingId;
      }

      id = R.id.atlas_shoehome_card_recycler;
      RecyclerView atlasShoehomeCardRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoehomeCardRecycler == null) {
        break missingId;
      }

      id = R.id.atlas_shoehome_card_view;
      CoordinatorLayout atlasShoehomeCardView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (atlasShoehomeCardView == null) {
        break missingId;
      }

      id = R.id.distance_section;
      LinearLayout distanceSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distanceSection == null) {
        break missingId;
      }

      id = R.id.ic_fota_update;
      ImageView icFotaUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFotaUpdate == null) {
        break missingId;
      }

      id = R.id.shoe_home_connected_activated_data_layout;
      TableLayout shoeHomeConnectedActivatedDataLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (shoeHomeConnectedActivatedDataLayout == null) {
        break missingId;
      }

      id = R.id.shoe_name_section;
      RelativeLayout shoeNameSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shoeNameSection == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // This line is reached only after all 24 lookups succeed, so every field of the new instance
      // is non-null. The cast of the root itself happens only here, after the child checks.
      return new FragmentAtlasShoeHomeBinding((ConstraintLayout) rootView,
          atlasShoeHomeBackgroundGradient, atlasShoeHomeConnectButton,
          atlasShoeHomeConnectedDateLabel, atlasShoeHomeConnectedDateValue,
          atlasShoeHomeLastSyncLabel, atlasShoeHomeLastSyncValue, atlasShoeHomeRetireText,
          atlasShoeHomeRoot, atlasShoeHomeRootBlur, atlasShoeHomeSettingsIcon,
          atlasShoeHomeShoeImage, atlasShoeHomeShoeName, atlasShoeHomeStepsLabel,
          atlasShoeHomeStepsValue, atlasShoeHomeTotalDistanceLabel, atlasShoeHomeTotalDistanceValue,
          atlasShoeHomeUsableScreenView, atlasShoehomeCardRecycler, atlasShoehomeCardView,
          distanceSection, icFotaUpdate, shoeHomeConnectedActivatedDataLayout, shoeNameSection,
          toolbarBackground);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, a
    // missing connect button yields a name ending in id/atlas_shoe_home_connect_button, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // Only reached if throwMissingView returns instead of throwing, in which case callers receive null.
    return null;
  }
}
