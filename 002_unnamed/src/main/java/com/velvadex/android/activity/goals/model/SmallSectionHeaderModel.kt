package com.velvadex.android.activity.goals.model

import androidx.annotation.StringRes
import com.velvadex.android.R

import unnamed.GoalListItem

class SmallSectionHeaderModel(@StringRes val sectionId: Int) : GoalListItem {

    /**
     * Same id and layout as SectionHeaderModel, but typed SECTION instead of HEADER.
     */
    override val id: Int = R.id.goal_item_section_header
    override val layoutId: Int = R.layout.goal_item_section_header
    override val type: GoalItemModel.Type = GoalItemModel.Type.SECTION
}
