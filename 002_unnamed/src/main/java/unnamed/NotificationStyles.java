/*
 * Factory that returns a new platform DecoratedCustomViewStyle on each call.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
  public static Notification.Style decoratedCustomViewStyle() {
    return new Notification.DecoratedCustomViewStyle();
  }
}
