package com.velvadex.android.activity.goals.model

import com.velvadex.android.R

/**
 * The row under the listed goals.
 */
class GoalListItemFooterModel : GoalItemModel {
    override val type = GoalItemModel.Type.FOOTER
    override val layoutId = R.layout.goal_list_footer
    override val id = R.id.goal_list_footer
}
