package com.dsi.ant.plugins.antplus.pccbase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * Access requests answer, on the main thread, that the plugin service is not installed unless it
 * is; with it installed they answer that no ANT adapter is detected.
 */
public abstract class AntPluginPcc {

    public static final String PLUGIN_PACKAGE = "com.dsi.ant.plugins.antplus";

    public interface IPluginAccessResultReceiver<T extends AntPluginPcc> {
        void onResultReceived(T result, RequestAccessResult resultCode, DeviceState initialDeviceState);
    }

    public interface IDeviceStateChangeReceiver {
        void onDeviceStateChange(DeviceState newDeviceState);
    }

    private static PackageInfo pluginPackage(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The plugin service's version code, -1 when it is not installed. */
    @SuppressWarnings("deprecation")
    public static int getInstalledPluginsVersionNumber(Context context) {
        PackageInfo info = pluginPackage(context);
        return info == null ? -1 : info.versionCode;
    }

    public static String getInstalledPluginsVersionString(Context context) {
        PackageInfo info = pluginPackage(context);
        return info == null ? null : info.versionName;
    }

    protected static <T extends AntPluginPcc> PccReleaseHandle<T> requestAccess(Context context,
            final IPluginAccessResultReceiver<T> resultReceiver, IDeviceStateChangeReceiver stateReceiver) {
        final RequestAccessResult result = getInstalledPluginsVersionNumber(context) == -1
                ? RequestAccessResult.DEPENDENCY_NOT_INSTALLED : RequestAccessResult.ADAPTER_NOT_DETECTED;
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                resultReceiver.onResultReceived(null, result, DeviceState.DEAD);
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(answer);
        return new PccReleaseHandle<>(handler, answer);
    }

    private int antDeviceNumber;

    private String deviceName;

    /** The device number of the sensor this access is to. */
    public int getAntDeviceNumber() {
        return antDeviceNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void releaseAccess() {
    }
}
