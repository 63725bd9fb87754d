package com.velvadex.android.social.bridge

import com.velvadex.android.config.AppConfig

import javax.inject.Inject
import javax.inject.Singleton

import unnamed.ShareUrlBuilder

/**
 * Default implementation of [ShareUrlBuilder] that composes the workout public URL from
 * [AppConfig.getFullSiteUrl] as `<siteUrl>/workout/<workoutId>`.
 */
@Singleton
class ShareUrlBuilderImpl @Inject constructor(
    private val appConfig: AppConfig,
) : ShareUrlBuilder {

    /**
     * No separator or encoding is applied, so a site URL ending in a slash yields a double slash
     * and the id is inserted verbatim.
     */
    override fun buildShareUrl(workoutId: String): String = "${appConfig.getFullSiteUrl()}/workout/$workoutId"
}
