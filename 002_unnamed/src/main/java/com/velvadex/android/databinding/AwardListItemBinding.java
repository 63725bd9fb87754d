/*
 * Holds typed references to the views of the award_list_item layout so callers do not have to look
 * them up again. Both inflate methods build the layout and pass its root to bind. bind finds the
 * five required child views by id and stops with the name of the first one that is absent. When
 * all five are found, it hands them with the root to the private constructor. Every instance
 * therefore has all of its fields set and never changes them.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class AwardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeImage;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout userInfo;

  private AwardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadgeImage,
      @NonNull TextView tvAwardName, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.ivBadgeImage = ivBadgeImage;
    this.tvAwardName = tvAwardName;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the view is added
    // by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.award_list_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardListItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing; if
    // tvDate is absent, the search stops there and tvTime and userInfo are never looked up.
    int id;
    missingId: {
      id = R.id.ivBadgeImage;
      ImageView ivBadgeImage = (ImageView) rootView.findViewById(id);
      if (ivBadgeImage == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = (TextView) rootView.findViewById(id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = (LinearLayout) rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the exception below.
      return new AwardListItemBinding((LinearLayout) rootView, ivBadgeImage, tvAwardName, tvDate,
          tvTime, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
