/*
 * Fills one row of the goals list from a GoalItemModel, choosing a layout binding by the model's
 * type. The type tag must match the model's concrete subclass, because each branch casts to that
 * subclass. Header, section and empty-state rows look up their component through the model's id
 * field. Goal rows fill fixed views and send favorite and row taps to the shared GoalListener with
 * the goal's id.
 */
package com.velvadex.android.activity.goals

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.activity.goals.model.EmptyListItemModel
import com.velvadex.android.activity.goals.model.GoalItemModel
import com.velvadex.android.activity.goals.model.GoalListItemModel
import com.velvadex.android.activity.goals.model.SectionHeaderModel
import com.velvadex.android.activity.goals.model.SmallSectionHeaderModel
import com.fennora.baselayer.component.header.SectionHeader
import com.fennora.baselayer.component.listitem.ListItem

import com.fennora.baselayer.R.id as ViewIds
import unnamed.GoalListener

/**
 * A single holder class serves every row type, so each bind call must fully reset whatever it
 * shows.
 */
class GoalsViewHolder(itemView: View, private val vhListener: GoalListener) : RecyclerView.ViewHolder(itemView) {

    fun bind(goalItemModel: GoalItemModel) {
        when (goalItemModel.type) {
            GoalItemModel.Type.HEADER -> bindHeader(goalItemModel)
            GoalItemModel.Type.GOAL_ITEM -> bindGoalListItem(goalItemModel)
            GoalItemModel.Type.EMPTY_ITEM -> bindEmptyListItem(goalItemModel)
            GoalItemModel.Type.SECTION -> bindSection(goalItemModel)
            // Footer rows bind nothing, so their layout keeps whatever it contains as inflated.
            GoalItemModel.Type.FOOTER -> Unit
        }
    }

    private fun bindHeader(goalItemModel: GoalItemModel) {
        // The model's id is the view id of the SectionHeader inside this row, not a data
        // identifier.
        val header: SectionHeader = itemView.findViewById(goalItemModel.id)
        val headerModel = goalItemModel as SectionHeaderModel
        // The safe call skips the 36sp sizing if the header has no title view, while the header
        // and subtitle are still set.
        header.findViewById<AppCompatTextView>(ViewIds.sectionHeader)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        header.setHeader(itemView.context.getString(headerModel.titleId))
        header.setSubtitle(headerModel.summary)
    }

    private fun bindSection(goalItemModel: GoalItemModel) {
        val header: SectionHeader = itemView.findViewById(goalItemModel.id)
        // The header text is cleared so that only the 12sp subtitle shows for small section rows.
        header.setHeader(null)
        header.findViewById<AppCompatTextView>(ViewIds.sectionSubtitle)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        header.setSubtitle(itemView.context.getString((goalItemModel as SmallSectionHeaderModel).sectionId))
    }

    private fun bindEmptyListItem(goalItemModel: GoalItemModel) {
        val listItem: ListItem = itemView.findViewById(goalItemModel.id)
        val listItemModel = goalItemModel as EmptyListItemModel
        listItem.setTitleText(listItemModel.titleId)
        // The title is looked up without a null check, so the ListItem layout must contain that
        // view id.
        listItem.findViewById<AppCompatTextView>(ViewIds.title).setTypeface(null, Typeface.BOLD)
        listItem.setSubtitleText(listItemModel.contentId)
    }

    private fun bindGoalListItem(goalItemModel: GoalItemModel) {
        val listItemModel = goalItemModel as GoalListItemModel
        val goalProgressView = itemView.findViewById<ProgressBar>(R.id.goal_progress_bar)
        goalProgressView.progress = listItemModel.goalProgress
        val descriptionView = itemView.findViewById<TextView>(R.id.goal_description_text)
        descriptionView.text = listItemModel.goalDescriptionString
        val weekTextView = itemView.findViewById<TextView>(R.id.goal_week_text)
        weekTextView.text = listItemModel.goalWeekString
        val statusTextView = itemView.findViewById<TextView>(R.id.goal_status)
        statusTextView.text = listItemModel.goalStatus
        val favoriteButton = itemView.findViewById<ImageButton>(R.id.favorite_button)
        // A favorited goal shows the black star; otherwise the plain star is used.
        if (listItemModel.isFavorite) {
            favoriteButton.setImageResource(R.drawable.ic_star_black)
        } else {
            favoriteButton.setImageResource(R.drawable.ic_star)
        }
        // Click listeners are replaced on every bind, so a recycled row reports the id of the goal
        // it currently shows rather than a previous one.
        favoriteButton.setOnClickListener {
            vhListener.goalFavorited(listItemModel.goalId)
        }
        // For a description "Run 3 times", the spoken label becomes "Run 3 times" followed by one
        // space and the localized favorite text.
        favoriteButton.contentDescription = listItemModel.goalDescriptionString + " " + favoriteButton.context.getString(R.string.favorite_icon_accessibility_text)
        itemView.setOnClickListener {
            vhListener.goalSelected(listItemModel.goalId)
        }
    }
}
