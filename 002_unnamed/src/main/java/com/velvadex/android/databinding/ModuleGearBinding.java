/*
 * Binds a gear module layout rooted in a LinearLayout and keeps direct, final references to its
 * twelve required child views: rows, headers, images, a holder, a separator and the heart-rate
 * views. inflate only creates the view tree and optionally attaches it, then hands the root to
 * bind. bind does all the checking: it resolves each child in a fixed order and either returns a
 * fully populated binding or throws for the first id absent from the tree. Nothing is stored until
 * every lookup succeeds, so a binding never exists with a null field.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class ModuleGearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addAtlasFootware;

  @NonNull
  public final TextView addGearHeader;

  @NonNull
  public final RelativeLayout addHeartRateMonitor;

  @NonNull
  public final ImageView atlasFootwareImg;

  @NonNull
  public final LinearLayout atlasHolder;

  @NonNull
  public final TextView connectedGearHeader;

  /**
   * Held only as a plain View, so any widget type placed at connected_gear_separator is accepted.
   */
  @NonNull
  public final View connectedGearSeparator;

  @NonNull
  public final RelativeLayout connectedHeartRate;

  @NonNull
  public final TextView heartRateConnectedText;

  @NonNull
  public final ImageView heartRateIcon;

  /**
   * Typed as ImageView even though the name ends in Text. The view at heart_rate_text must
   * therefore be an ImageView, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView heartRateText;

  @NonNull
  public final RelativeLayout manageMyGear;

  private ModuleGearBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addAtlasFootware, @NonNull TextView addGearHeader,
      @NonNull RelativeLayout addHeartRateMonitor, @NonNull ImageView atlasFootwareImg,
      @NonNull LinearLayout atlasHolder, @NonNull TextView connectedGearHeader,
      @NonNull View connectedGearSeparator, @NonNull RelativeLayout connectedHeartRate,
      @NonNull TextView heartRateConnectedText, @NonNull ImageView heartRateIcon,
      @NonNull ImageView heartRateText, @NonNull RelativeLayout manageMyGear) {
    this.rootView = rootView;
    this.addAtlasFootware = addAtlasFootware;
    this.addGearHeader = addGearHeader;
    this.addHeartRateMonitor = addHeartRateMonitor;
    this.atlasFootwareImg = atlasFootwareImg;
    this.atlasHolder = atlasHolder;
    this.connectedGearHeader = connectedGearHeader;
    this.connectedGearSeparator = connectedGearSeparator;
    this.connectedHeartRate = connectedHeartRate;
    this.heartRateConnectedText = heartRateConnectedText;
    this.heartRateIcon = heartRateIcon;
    this.heartRateText = heartRateText;
    this.manageMyGear = manageMyGear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGearBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot builds the root's LayoutParams from
    // parent. inflate then returns the inflated root rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.module_gear, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the earliest one in
      // this sequence is reported; for example, if both atlas_holder and manage_my_gear are
      // absent, atlas_holder is named.
      id = R.id.add_atlas_footware;
      RelativeLayout addAtlasFootware = rootView.findViewById(id);
      if (addAtlasFootware == null) {
        break missingId;
      }

      id = R.id.add_gear_header;
      TextView addGearHeader = rootView.findViewById(id);
      if (addGearHeader == null) {
        break missingId;
      }

      id = R.id.add_heart_rate_monitor;
      RelativeLayout addHeartRateMonitor = rootView.findViewById(id);
      if (addHeartRateMonitor == null) {
        break missingId;
      }

      id = R.id.atlas_footware_img;
      ImageView atlasFootwareImg = rootView.findViewById(id);
      if (atlasFootwareImg == null) {
        break missingId;
      }

      id = R.id.atlas_holder;
      // findViewById casts its result to the declared type at assignment, so a view of the wrong
      // class here throws ClassCastException rather than breaking out.
      LinearLayout atlasHolder = rootView.findViewById(id);
      if (atlasHolder == null) {
        break missingId;
      }

      id = R.id.connected_gear_header;
      TextView connectedGearHeader = rootView.findViewById(id);
      if (connectedGearHeader == null) {
        break missingId;
      }

      id = R.id.connected_gear_separator;
      View connectedGearSeparator = rootView.findViewById(id);
      if (connectedGearSeparator == null) {
        break missingId;
      }

      id = R.id.connected_heart_rate;
      RelativeLayout connectedHeartRate = rootView.findViewById(id);
      if (connectedHeartRate == null) {
        break missingId;
      }

      id = R.id.heart_rate_connected_text;
      TextView heartRateConnectedText = rootView.findViewById(id);
      if (heartRateConnectedText == null) {
        break missingId;
      }

      id = R.id.heart_rate_icon;
      ImageView heartRateIcon = rootView.findViewById(id);
      if (heartRateIcon == null) {
        break missingId;
      }

      id = R.id.heart_rate_text;
      ImageView heartRateText = rootView.findViewById(id);
      if (heartRateText == null) {
        break missingId;
      }

      id = R.id.manage_my_gear;
      RelativeLayout manageMyGear = rootView.findViewById(id);
      if (manageMyGear == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The cast requires the bound root
      // itself to be a LinearLayout.
      return new ModuleGearBinding((LinearLayout) rootView, addAtlasFootware, addGearHeader,
          addHeartRateMonitor, atlasFootwareImg, atlasHolder, connectedGearHeader,
          connectedGearSeparator, connectedHeartRate, heartRateConnectedText, heartRateIcon,
          heartRateText, manageMyGear);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
