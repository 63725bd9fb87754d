/*
 * Parsed root of the raw JSON: a version string and the ordered carousel items.
 */
package com.velvadex.android.record.intro

data class WhatsNewList(
        val version: String,
        val items: List<WhatsNewItem>
)
