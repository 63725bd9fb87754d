/*
 * Describes a section row by string resource, reusing the view id and layout of SectionHeaderModel
 * but with the SECTION item type.
 */
package com.velvadex.android.activity.goals.model

import androidx.annotation.StringRes
import com.velvadex.android.R


class SmallSectionHeaderModel(@StringRes val sectionId: Int) : GoalItemModel {

    override val id: Int = R.id.goal_item_section_header
    override val layoutId: Int = R.layout.goal_item_section_header
    override val type: GoalItemModel.Type = GoalItemModel.Type.SECTION
}
