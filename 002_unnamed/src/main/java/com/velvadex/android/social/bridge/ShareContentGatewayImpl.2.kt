package com.velvadex.android.social.bridge

import com.velvadex.android.ui.model.ComposerStatModel
import com.velvadex.android.ui.model.LayoutStatType

import unnamed.ShareComposerStat
import unnamed.ShareStatType

/**
 * One-to-one mapping between the layout and share enums; the when has no else branch, so adding a
 * LayoutStatType entry fails compilation here until it is mapped.
 */
private fun LayoutStatType.toShareStatType(): ShareStatType = when (this) {
    LayoutStatType.DISTANCE -> ShareStatType.DISTANCE
    LayoutStatType.DURATION -> ShareStatType.DURATION
    LayoutStatType.CALORIES -> ShareStatType.CALORIES
    LayoutStatType.AVG_PACE -> ShareStatType.AVG_PACE
    LayoutStatType.AVG_SPEED -> ShareStatType.AVG_SPEED
    LayoutStatType.AVG_CADENCE -> ShareStatType.AVG_CADENCE
    LayoutStatType.AVG_HR -> ShareStatType.AVG_HR
    LayoutStatType.INTENSITY -> ShareStatType.INTENSITY
    LayoutStatType.MAP -> ShareStatType.MAP
    LayoutStatType.EMPTY -> ShareStatType.EMPTY
}

/**
 * Null value and label become empty strings, while a null imageURL is passed through unchanged.
 */
private fun ComposerStatModel.toShareStat(): ShareComposerStat =
    ShareComposerStat(
        type = type.toShareStatType(),
        value = value.orEmpty(),
        label = label.orEmpty(),
        imageUrl = imageURL,
    )
