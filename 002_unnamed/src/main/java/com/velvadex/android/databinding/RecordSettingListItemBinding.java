/*
 * Binds a settings list row whose root is a ConstraintLayout and exposes two icons and three text
 * views. Both inflate paths create the row from its layout and pass the root to bind. bind
 * resolves each child by id before constructing anything, and throws a NullPointerException naming
 * the first absent view.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class RecordSettingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mvpIcon;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingValue;

  private RecordSettingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mvpIcon, @NonNull TextView settingDescription,
      @NonNull ImageView settingIcon, @NonNull TextView settingTitle,
      @NonNull TextView settingValue) {
    this.rootView = rootView;
    this.mvpIcon = mvpIcon;
    this.settingDescription = settingDescription;
    this.settingIcon = settingIcon;
    this.settingTitle = settingTitle;
    this.settingValue = settingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no LayoutParams from its layout_* attributes; the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself, which bind needs, while parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.record_setting_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSettingListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup ends the block. For example, if mvp_icon exists but
      // setting_description does not, none of the later ids are searched.
      id = R.id.mvp_icon;
      ImageView mvpIcon = rootView.findViewById(id);
      if (mvpIcon == null) {
        break missingId;
      }

      id = R.id.setting_description;
      TextView settingDescription = rootView.findViewById(id);
      if (settingDescription == null) {
        break missingId;
      }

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

      id = R.id.setting_value;
      TextView settingValue = rootView.findViewById(id);
      if (settingValue == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other root class throws
      // ClassCastException here.
      return new RecordSettingListItemBinding((ConstraintLayout) rootView, mvpIcon,
          settingDescription, settingIcon, settingTitle, settingValue);
    }
    // id still holds the failing constant, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
