/*
 * Binds the views of one notifications_list_item row, so a caller can set its description, time
 * and two images through typed fields. inflate creates the row from the layout and hands its root
 * to bind, which checks that each required child exists and throws, naming the first one that does
 * not.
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
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the row's top-level ConstraintLayout, exposed under the layout's own
   * ID name.
   */
  @NonNull
  public final ConstraintLayout notificationsListItem;

  @NonNull
  public final TextView notificationsListItemDesc;

  @NonNull
  public final ImageView notificationsListItemImage;

  @NonNull
  public final ImageView notificationsListItemSecondaryImage;

  @NonNull
  public final TextView notificationsListItemTime;

  private NotificationsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationsListItem,
      @NonNull TextView notificationsListItemDesc,
      @NonNull ImageView notificationsListItemImage,
      @NonNull ImageView notificationsListItemSecondaryImage,
      @NonNull TextView notificationsListItemTime) {
    this.rootView = rootView;
    this.notificationsListItem = notificationsListItem;
    this.notificationsListItemDesc = notificationsListItemDesc;
    this.notificationsListItemImage = notificationsListItemImage;
    this.notificationsListItemSecondaryImage = notificationsListItemSecondaryImage;
    this.notificationsListItemTime = notificationsListItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the row itself and not the
    // parent. When attachToParent is true, the row is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because ViewBindings.findChildViewById searches
      // only the root's descendants and would not match the root's own ID. A root of any other
      // type fails here with ClassCastException before any child is checked.
      ConstraintLayout notificationsListItem = (ConstraintLayout) rootView;

      // Children are checked in the order description, image, secondary image, time. id keeps the
      // last ID tried, so the first absent child is the one reported below.
      id = R.id.notificationsListItemDesc;
      TextView notificationsListItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListItemDesc == null) {
        break missingId;
      }

      id = R.id.notificationsListItemImage;
      ImageView notificationsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListItemImage == null) {
        break missingId;
      }

      id = R.id.notificationsListItemSecondaryImage;
      ImageView notificationsListItemSecondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListItemSecondaryImage == null) {
        break missingId;
      }

      id = R.id.notificationsListItemTime;
      TextView notificationsListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListItemTime == null) {
        break missingId;
      }

      return new NotificationsListItemBinding((ConstraintLayout) rootView,
          notificationsListItem, notificationsListItemDesc, notificationsListItemImage,
          notificationsListItemSecondaryImage, notificationsListItemTime);
    }
    // getResourceName turns the saved integer ID into a readable name of the form
    // package:id/entry, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
