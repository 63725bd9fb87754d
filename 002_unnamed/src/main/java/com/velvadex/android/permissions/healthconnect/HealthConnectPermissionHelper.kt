/*
 * Both calls add FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an activity, such as the
 * application context, start the screen.
 */
package com.velvadex.android.permissions.healthconnect

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient

/**
 * Opens Health Connect's own screens: its data and access screen, and its page in the Play Store.
 */
object HealthConnectPermissionHelper {
    /**
     * The same package names both the app whose data screen opens and the Play Store product.
     */
    private const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"

    fun openHealthConnectApp(context: Context) {
        context.startActivity(
            HealthConnectClient.getHealthConnectManageDataIntent(context, PROVIDER_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openHealthConnectInPlayStore(context: Context) {
        val uri = Uri.parse("market://details?id=$PROVIDER_PACKAGE&url=healthconnect%3A%2F%2Fonboarding")
        // setPackage limits the intent to the Play Store app, so no other market handler is
        // offered.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
