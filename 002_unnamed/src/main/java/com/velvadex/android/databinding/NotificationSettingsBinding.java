/*
 * Binds the notification_settings layout, which is rooted in a LinearLayout, to typed fields for
 * its header, enable switch, settings list and disclaimer, empty and error texts. inflate inflates
 * the layout without attaching it, attaches it by hand if asked and passes the root to bind. bind
 * fails on the first of its six ids that it cannot find.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

public final class NotificationSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView disclaimerText;

  public final TextView emptyText;

  /**
   * ListItemSwitch is the imported component type. The view with id enabledSwitch must be of that
   * class, or bind's cast throws ClassCastException.
   */
  public final ListItemSwitch enabledSwitch;

  public final TextView errorText;

  public final RecyclerView notificationSettingsRecyclerView;

  public final TextView pushNotificationHeader;

  private NotificationSettingsBinding(LinearLayout rootView, TextView disclaimerText,
      TextView emptyText, ListItemSwitch enabledSwitch, TextView errorText,
      RecyclerView notificationSettingsRecyclerView, TextView pushNotificationHeader) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.emptyText = emptyText;
    this.enabledSwitch = enabledSwitch;
    this.errorText = errorText;
    this.notificationSettingsRecyclerView = notificationSettingsRecyclerView;
    this.pushNotificationHeader = pushNotificationHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The ids here are camelCase resource names, so a failure message shows that camelCase name. The
   * root must be a LinearLayout, because it is cast only when the result is built.
   */
  public static NotificationSettingsBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disclaimerText;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      ListItemSwitch enabledSwitch = (ListItemSwitch) ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.notificationSettingsRecyclerView;
      RecyclerView notificationSettingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pushNotificationHeader;
      TextView pushNotificationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new NotificationSettingsBinding((LinearLayout) rootView, disclaimerText, emptyText,
          enabledSwitch, errorText, notificationSettingsRecyclerView, pushNotificationHeader);
    }
    // For example, a layout that lacks only errorText stops after three successful lookups, and
    // this line resolves errorText's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(missingId));
    // If throwMissingView returns normally, the caller receives null.
    return null;
  }

  public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout itself. A non-null parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.notification_settings, parent, false);
    // Adding by hand requires a non-null parent and makes the root parent's last child before bind
    // checks the ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
