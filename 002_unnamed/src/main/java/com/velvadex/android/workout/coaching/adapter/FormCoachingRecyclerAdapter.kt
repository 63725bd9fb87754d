/*
 * Shows form coaching cards in a RecyclerView, where each card is a ModuleModel whose position
 * enum also serves as its view type. setData diffs the new list against the current one and
 * dispatches the changes. getItemViewType reads the position value, and onCreateViewHolder turns
 * that value back into the matching view holder. It passes every holder the shared module helper
 * and gives the UI callback to holders that are interaction-aware. The same list is exposed
 * through adapterData for sticky-header handling.
 */
package com.velvadex.android.workout.coaching.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.velvadex.android.analytics.BaseEntityListAdapter
import com.velvadex.android.workout.ListDifferentiator
import com.velvadex.android.workout.coaching.viewholder.FormCoachingCalculatorViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingCombinedProgressGraphViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingCombinedTargetRangeViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingCombinedUpsellViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingFocusOnThisViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingFooterViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingHeaderViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingLearnMoreViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingProgressGraphViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingRangeViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingShoeUpsellViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingTargetRangeViewHolder
import com.velvadex.android.workout.coaching.viewholder.FormCoachingTipViewHolder
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.FormCoachingViewHolder
import unnamed.ListItem
import unnamed.ModuleModel
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback

class FormCoachingRecyclerAdapter @Inject constructor() : BaseEntityListAdapter(), StickyHeaderHandler {

    /**
     * Must be assigned before the first holder that implements UiInteractionAware is created;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uiInteractionCallback: UiInteractionCallback
    /**
     * The one instance here is passed to every view holder this adapter creates.
     */
    val coachingModuleHelper: FormCoachingModuleHelper = FormCoachingModuleHelper()

    /**
     * setData replaces this list as a whole rather than editing it in place.
     */
    private var data: MutableList<ModuleModel> = ArrayList()
    override val adapterData: List<Any?>
        get() = data

    override fun getItem(position: Int): ListItem = data[position]

    override fun getItemCount() = data.size

    /**
     * Cards of one kind share a view type, so RecyclerView can reuse a holder made for one
     * PROGRESS_GRAPH card on any other PROGRESS_GRAPH card.
     */
    override fun getItemViewType(position: Int): Int = data[position].position.value

    /**
     * The holder's class was chosen in onCreateViewHolder from this same model's position value,
     * so it receives a model of the kind it was built for.
     */
    override fun onBindViewHolder(holder: FormCoachingViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormCoachingViewHolder {
        // Each branch compares viewType with one position value. For example, a model at
        // TARGET_RANGE_COMBINED yields that value from getItemViewType and lands on
        // FormCoachingCombinedTargetRangeViewHolder.
        val viewHolder: FormCoachingViewHolder =
            when {
                viewType == FormCoachingModulePosition.HEADER.value -> {
                    FormCoachingHeaderViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.FORM_COACHING_RANGE.value -> {
                    FormCoachingRangeViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.COACHING_TIP.value -> {
                    FormCoachingTipViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.FOCUS_ON_THIS.value -> {
                    FormCoachingFocusOnThisViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.TARGET_RANGE.value -> {
                    FormCoachingTargetRangeViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.TARGET_RANGE_COMBINED.value -> {
                    FormCoachingCombinedTargetRangeViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.PROGRESS_GRAPH.value -> {
                    FormCoachingProgressGraphViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.PROGRESS_GRAPH_COMBINED.value -> {
                    FormCoachingCombinedProgressGraphViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.CALCULATOR.value -> {
                    FormCoachingCalculatorViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.LEARN_MORE.value -> {
                    FormCoachingLearnMoreViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.FOOTER.value -> {
                    FormCoachingFooterViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.COMBINED_UPSELL.value -> {
                    FormCoachingCombinedUpsellViewHolder(parent, coachingModuleHelper)
                }
                viewType == FormCoachingModulePosition.SHOE_UPSELL.value -> {
                    FormCoachingShoeUpsellViewHolder(parent, coachingModuleHelper)
                }
                else -> {
                    // A position value with no branch here fails when the holder is created rather
                    // than producing an empty row.
                    throw ActivityTypeException("Invalid View Holder View Type")
                }
            }
        // Only holders that declare UiInteractionAware receive the callback; all others get none.
        if (viewHolder is UiInteractionAware) {
            viewHolder.setUiInteractionCallback(uiInteractionCallback)
        }
        return viewHolder
    }

    /**
     * Called to notify the Recycler View that its data has changed
     */
    fun setData(cardModelList: List<ModuleModel>) {
        // The diff must run while data still holds the old list, because ListDifferentiator is
        // built from that list and the incoming one.
        val diffResult = DiffUtil.calculateDiff(ListDifferentiator(this.data, cardModelList))
        // Copying into a new mutable list stops later changes to the caller's list from altering
        // the adapter's contents outside a diff.
        data = cardModelList.toMutableList()
        // Updates are dispatched only after data points at the new list. That way the item
        // notifications AdapterListUpdateCallback sends to this adapter, and the rebinds they
        // trigger, read the new contents.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
