/*
 * Describes a header row with a string-resource title and an optional summary, using the header
 * view id, the header layout and the HEADER item type.
 */
package com.velvadex.android.activity.goals.model

import androidx.annotation.StringRes
import com.velvadex.android.R


class SectionHeaderModel(@StringRes val titleId: Int, val summary: String? = null) : GoalItemModel {

    override val id: Int = R.id.goal_item_section_header
    override val layoutId: Int = R.layout.goal_item_section_header
    override val type: GoalItemModel.Type = GoalItemModel.Type.HEADER
}
