/*
 * Sends the user to the store page of one of two ANT service apps. Each public method passes its
 * package name to goToStore, which builds a view intent for that package and starts it from the
 * given context.
 */
package com.dsi.ant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the ANT radio service or of the ANT USB service.
 */
public final class StoreDownloader
{
   public static final String PACKAGE_ANT_RADIO_SERVICE = "com.dsi.ant.service.socket";
   public static final String PACKAGE_ANT_USB_SERVICE = "com.dsi.ant.usbservice";

   private StoreDownloader() {}

   public static void getAntRadioService(Context context)
   {
      goToStore(context, PACKAGE_ANT_RADIO_SERVICE);
   }

   public static void getAntUsbService(Context context)
   {
      goToStore(context, PACKAGE_ANT_USB_SERVICE);
   }

   private static void goToStore(Context context, String packageName)
   {
      // The package name is appended to the market details URI as given.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
      // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context such as the
      // application. If no app handles the URI, startActivity throws ActivityNotFoundException to
      // the caller.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
}
