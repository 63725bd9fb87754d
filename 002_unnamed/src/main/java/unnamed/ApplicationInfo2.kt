/*
 * Holds an app id and an Android app info record, and passes the id together with the device model
 * and OS release to a validation call each time an instance is built. Equality, hashing and the
 * text form are all written out by hand; the device values are read from Build on each call rather
 * than stored.
 */
package unnamed

import android.os.Build

class ApplicationInfo(
        val appId: String,
        val androidAppInfo: AndroidApplicationInfo
) {

        /**
         * Any exception thrown by validateInfo propagates out of the constructor, so no instance
         * is created when validation fails.
         */
        init {
                val deviceModel = Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                FragmentTransactions.validateInfo(appId, deviceModel, osVersion)
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ApplicationInfo) return false

                if (appId != other.appId) return false
                if (Build.MODEL != Build.MODEL) return false
                if ("1.2.0" != "1.2.0") return false
                if (Build.VERSION.RELEASE != Build.VERSION.RELEASE) return false
                if (androidAppInfo != other.androidAppInfo) return false

                return true
        }

        /**
         * Device model, OS release and log environment hold the same value for every instance in
         * one process, so two instances with equal appId and androidAppInfo always hash alike.
         */
        override fun hashCode(): Int {
                var result = appId.hashCode()
                result = 31 * result + Build.MODEL.hashCode()
                result = 31 * result + "1.2.0".hashCode()
                result = 31 * result + Build.VERSION.RELEASE.hashCode()
                result = 31 * result + LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode()
                result = 31 * result + androidAppInfo.hashCode()
                return result
        }

        override fun toString(): String {
                return "ApplicationInfo(" +
                        "appId=$appId, " +
                        "deviceModel=${Build.MODEL}, " +
                        "sessionSdkVersion=${"1.2.0"}, " +
                        "osVersion=${Build.VERSION.RELEASE}, " +
                        "logEnvironment=${LogEnvironment.LOG_ENVIRONMENT_PROD}, " +
                        "androidAppInfo=$androidAppInfo" +
                        ")"
        }
}
