package com.dsi.ant;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the device has an ANT radio: built in (a system feature) or through the ANT
 * radio add-on app.
 */
public final class AntSupportChecker
{
   public static final String FEATURE_ANT = "com.dsi.ant.antradio_library";
   public static final String PACKAGE_ANT_ADD_ON = "com.dsi.ant.server";

   private AntSupportChecker() {}

   public static boolean hasAntFeature(Context context)
   {
      return context.getPackageManager().hasSystemFeature(FEATURE_ANT);
   }

   public static boolean hasAntAddOn(Context context)
   {
      try
      {
         context.getPackageManager().getPackageInfo(PACKAGE_ANT_ADD_ON, 0);
         return true;
      }
      catch (PackageManager.NameNotFoundException e)
      {
         return false;
      }
   }
}
