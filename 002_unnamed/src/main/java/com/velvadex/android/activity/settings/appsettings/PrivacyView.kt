/*
 * Immutable-fields holder for a privacy choice, with a mutable selection flag.
 */
package com.velvadex.android.activity.settings.appsettings

data class  PrivacyView(
        val privacyLevel: Int,
        val privacySubtext: Int,
        var isSelected: Boolean
)
