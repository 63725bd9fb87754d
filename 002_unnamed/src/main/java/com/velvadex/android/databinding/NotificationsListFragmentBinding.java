/*
 * Binds the views of the notifications_list_fragment layout to typed fields, so callers can reach
 * them without their own findViewById calls. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up each required child by ID in a fixed order and either
 * returns an instance holding all of them or throws on the first one that is absent. Two children,
 * the banner and the update view, are wrapped in their own binding classes instead of being stored
 * as raw views.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.fennora.baselayer.component.ui.widget.UAMessageView;

public final class NotificationsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included banner layout, built in bind from the view with ID
   * notification_banner_layout rather than stored as a plain View.
   */
  @NonNull
  public final NotificationBannerLayoutBinding notificationBannerLayout;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final SwipeRefreshLayout notificationRefreshLayout;

  @NonNull
  public final NotificationUpdateViewBinding notificationUpdateView;

  @NonNull
  public final UAMessageView notificationsEmptyView;

  private NotificationsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationBannerLayoutBinding notificationBannerLayout,
      @NonNull RecyclerView notificationRecycler,
      @NonNull SwipeRefreshLayout notificationRefreshLayout,
      @NonNull NotificationUpdateViewBinding notificationUpdateView,
      @NonNull UAMessageView notificationsEmptyView) {
    this.rootView = rootView;
    this.notificationBannerLayout = notificationBannerLayout;
    this.notificationRecycler = notificationRecycler;
    this.notificationRefreshLayout = notificationRefreshLayout;
    this.notificationUpdateView = notificationUpdateView;
    this.notificationsEmptyView = notificationsEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout params are not resolved against any container, and the
   * root is attached nowhere.
   */
  @NonNull
  public static NotificationsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching there would return the parent instead of the layout root. The root is added by
    // hand below, so bind receives the layout root either way. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.notifications_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view. For example, if the recycler is found but
    // notification_refresh_layout is not, the exception names notification_refresh_layout and
    // later views are never searched.
    missingId: {
      id = R.id.notification_banner_layout;
      View notificationBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerLayout == null) {
        break missingId;
      }
      NotificationBannerLayoutBinding binding_notificationBannerLayout = NotificationBannerLayoutBinding.bind(notificationBannerLayout);

      id = R.id.notification_recycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.notification_refresh_layout;
      SwipeRefreshLayout notificationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.notification_update_view;
      View notificationUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (notificationUpdateView == null) {
        break missingId;
      }
      NotificationUpdateViewBinding binding_notificationUpdateView = NotificationUpdateViewBinding.bind(notificationUpdateView);

      id = R.id.notifications_empty_view;
      UAMessageView notificationsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmptyView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a
      // top-level view of another type fails here with ClassCastException rather than with the
      // missing-view error.
      return new NotificationsListFragmentBinding((ConstraintLayout) rootView,
          binding_notificationBannerLayout, notificationRecycler, notificationRefreshLayout,
          binding_notificationUpdateView, notificationsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
