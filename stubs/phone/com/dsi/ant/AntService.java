package com.dsi.ant;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.dsi.ant.channel.AntChannelProvider;

/**
 * Stand-in for the ANT radio service client: the service is a device driver app that only a
 * phone with an ANT radio has. It reads the service's installed version and binds to it by its
 * package; where the service is absent (as here) the version is 0 and binding fails, so callers
 * take their "no ANT" path.
 */
public final class AntService
{
   public static final String PACKAGE_NAME = "com.dsi.ant.service.socket";
   public static final String ACTION_BIND_ANT_SERVICE = "com.dsi.ant.bind.AntService";

   private final IBinder binder;

   public AntService(IBinder binder)
   {
      this.binder = binder;
   }

   public AntChannelProvider getChannelProvider()
   {
      return new AntChannelProvider(binder);
   }

   public static boolean bindService(Context context, ServiceConnection connection)
   {
      Intent intent = new Intent(ACTION_BIND_ANT_SERVICE);
      intent.setComponent(new ComponentName(PACKAGE_NAME, PACKAGE_NAME + ".AntService"));
      return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
   }

   /** The installed service's version code, 0 when it is not installed. */
   public static int getVersionCode(Context context)
   {
      PackageInfo info = getPackageInfo(context);
      return info == null ? 0 : info.versionCode;
   }

   /** The installed service's version name, null when it is not installed. */
   public static String getVersionName(Context context)
   {
      PackageInfo info = getPackageInfo(context);
      return info == null ? null : info.versionName;
   }

   @SuppressWarnings("deprecation")
   private static PackageInfo getPackageInfo(Context context)
   {
      try
      {
         return context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
      }
      catch (PackageManager.NameNotFoundException e)
      {
         return null;
      }
   }
}
