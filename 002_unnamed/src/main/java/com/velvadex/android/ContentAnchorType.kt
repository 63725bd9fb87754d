/*
 * Fragment suffixes added to guide URLs; DEFAULT adds nothing, leaving the page top.
 */
package com.velvadex.android

enum class ContentAnchorType(val anchor: String) {
    CADENCE("#cadence"),
    STRIDE("#stride"),
    DEFAULT(""),
    FOOT_STRIKE_ANGLE("#fsa"),
    GROUND_CONTACT_TIME("#gct")
}
