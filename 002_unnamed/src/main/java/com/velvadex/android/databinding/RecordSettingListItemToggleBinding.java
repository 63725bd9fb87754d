/*
 * Binds a toggle-style settings row rooted in a ConstraintLayout and keeps references to a Switch,
 * an icon and three text views. inflate creates the row and optionally adds it to a parent, then
 * delegates to bind. bind looks up the five required children in sequence and builds the binding
 * only when all of them are present. Otherwise it throws with the resource name of the first
 * missing one.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class RecordSettingListItemToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A platform android.widget.Switch; the view at enabled_switch must be that class or a subclass
   * of it.
   */
  @NonNull
  public final Switch enabledSwitch;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingTitleTag;

  @NonNull
  public final TextView settingValue;

  private RecordSettingListItemToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch enabledSwitch, @NonNull ImageView settingIcon,
      @NonNull TextView settingTitle, @NonNull TextView settingTitleTag,
      @NonNull TextView settingValue) {
    this.rootView = rootView;
    this.enabledSwitch = enabledSwitch;
    this.settingIcon = settingIcon;
    this.settingTitle = settingTitle;
    this.settingTitleTag = settingTitleTag;
    this.settingValue = settingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingListItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSettingListItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new row instead of parent, so bind
    // receives the right root.
    View root = inflater.inflate(R.layout.record_setting_list_item_toggle, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSettingListItemToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enabled_switch;
      Switch enabledSwitch = rootView.findViewById(id);
      if (enabledSwitch == null) {
        break missingId;
      }

      // setting_icon, setting_title and setting_value are the same id constants that
      // RecordSettingListItemBinding looks up. Each search covers only this rootView's subtree, so
      // sharing them across layouts does not mix up rows.
      id = R.id.setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_title_tag;
      TextView settingTitleTag = rootView.findViewById(id);
      if (settingTitleTag == null) {
        break missingId;
      }

      id = R.id.setting_value;
      TextView settingValue = rootView.findViewById(id);
      if (settingValue == null) {
        break missingId;
      }

      // All five views were found. The cast still requires the root passed in to be a
      // ConstraintLayout.
      return new RecordSettingListItemToggleBinding((ConstraintLayout) rootView, enabledSwitch,
          settingIcon, settingTitle, settingTitleTag, settingValue);
    }
    // Example: a missing setting_title_tag leaves id at R.id.setting_title_tag, and the message
    // carries that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
