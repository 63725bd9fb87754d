/*
 * Supplies the photo viewer's branding: the configured app name, upper-cased under Locale.US so
 * the result does not vary with the device locale, and a fixed brand drawable.
 */
package com.velvadex.android.record.finish.photos

import com.velvadex.android.R
import com.velvadex.android.config.AppConfig

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.WorkoutPhotosBranding

@Singleton
class WorkoutPhotosBrandingImpl @Inject constructor(
    private val appConfig: AppConfig
) : WorkoutPhotosBranding {

    /**
     * This is a getter, so each read re-reads appConfig.appName and upper-cases it again. Nothing
     * is cached.
     */
    override val appNameUpperCase: String
        get() = appConfig.appName.uppercase(Locale.US)

    override val brandIconRes: Int = R.drawable.ua_logo_white_with_label
}
