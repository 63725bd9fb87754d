/*
 * Static Android helpers about the running app and the device. They check whether the manifest
 * marks the app debuggable, whether the binder caller's packages carry a given signing
 * certificate, and whether build properties look like an emulator's. Every method reads its state
 * on each call and stores nothing.
 */
package com.fennora.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;

public final class ApplicationUtils {
    private ApplicationUtils() {
    }

    public static boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE is one bit of the flags mask, so it is tested with a bitwise and.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether a package of the app that is calling this process (through a content provider or
     * service) is signed with the given signature, in {@link Signature#toCharsString()} form.
     */
    public static boolean validateAppSignatureForCallingPackage(Context context, String signature) {
        PackageManager packageManager = context.getPackageManager();
        // Binder.getCallingUid names the remote caller only while an incoming binder call is being
        // handled; called elsewhere it gives this process's own uid.
        String[] packages = packageManager.getPackagesForUid(Binder.getCallingUid());
        // No package for the uid means nothing can match.
        if (packages == null) {
            return false;
        }
        for (String packageName : packages) {
            try {
                // GET_SIGNATURES fills info.signatures. One match in any signature of any package
                // of the uid is enough; for example, if only the second of two shared-uid packages
                // matches, the result is still true.
                PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (info.signatures != null) {
                    for (Signature packageSignature : info.signatures) {
                        if (packageSignature.toCharsString().equals(signature)) {
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found is logged and skipped, so the remaining packages
                // are still checked.
                Ln.e(e, "ApplicationUtils#validateAppSignatureForCallingPackage, no package %s", packageName);
            }
        }
        return false;
    }

    public static boolean isRunningInsideEmulator() {
        // A single matching marker among these build properties is enough to return true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
