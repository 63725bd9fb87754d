/*
 * Supplies share screens with the app's branding: names read from AppConfig, plus fixed drawable
 * and color resource ids.
 */
package com.velvadex.android.social.bridge

import com.velvadex.android.R
import com.velvadex.android.config.AppConfig
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ShareBranding

@Singleton
class ShareBrandingImpl @Inject constructor(
    private val appConfig: AppConfig,
) : ShareBranding {

    /**
     * Both names are read from AppConfig on each access. The upper-case form uses Locale.US, so
     * the result does not depend on the device locale.
     */
    override val appName: String get() = appConfig.getAppName()
    override val appNameUpperCase: String get() = appConfig.getAppName().uppercase(Locale.US)

    override val brandIconRes: Int = R.drawable.watermark_white

    override val lockupIconRes: Int = R.drawable.logo

    override val brandColorRes: Int = R.color.primary
    override val styledMapBackgroundRes: Int = R.drawable.textile_bg_color_primary
    override val screenBackgroundRes: Int = R.drawable.emptystate_bg
}
