/*
 * Gson maps the JSON snake_case keys onto these properties; the strings are resource names
 * resolved at runtime by IntroPagerAdapter.
 */
package com.velvadex.android.record.intro

import com.google.gson.annotations.SerializedName

data class WhatsNewItem(
    @SerializedName("title_res")
    val titleRes: String,

    @SerializedName("description_res")
    val descriptionRes: String,

    @SerializedName("header_image")
    val headerImage: String,

    @SerializedName("english_only")
    val englishOnly: Boolean
)
