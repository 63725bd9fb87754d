package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider

/**
 * Row 0 is title and notes; row p for p >= 1 shows routineSegments[p - 1].
 */
internal class PlanRoutineSegmentAdapter(
    private val viewModel: RoutineDetailsActivityViewModel,
    private val styleProvider: UacfStyleProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            ITEM_TITLE_AND_NOTES -> {
                // brandRoutine stays null until updateRoutineSegments runs, so the bind is
                // skipped.
                val brandRoutine = brandRoutine ?: return

                (holder as? PlanTitleAndNotesViewHolder)?.bind(brandRoutine)
            }

            ITEM_SEPARATOR -> {
                // getItemViewType returns ITEM_SEPARATOR only when this item is a
                // SectionHeaderItem, so the cast holds.
                val segmentGroup = routineSegments[position - 1] as SectionHeaderItem
                val segmentGroupSections = routineSegments
                    .filter { it !is ActivityViewHolderData }

                // The position among non-activity items, 1-based: the first header gets 1, and a
                // missing header gets 0.
                val segmentGroupIndex = segmentGroupSections.indexOf(segmentGroup) + 1

                (holder as? SectionHeaderViewHolder)?.bind(segmentGroup, segmentGroupIndex)
            }

            ITEM_SEGMENT -> {
                (holder as? PlanActivityViewHolder)?.bind(routineSegments[position - 1] as ActivityViewHolderData)
            }

            ITEM_BRAND_ROUTINE_BLUR -> {
                // nothing to do here
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            ITEM_TITLE_AND_NOTES
        } else {
            when {
                // When locked, every row after the title is a blur row, and getItemCount allows
                // only one.
                viewModel.shouldShowPremiumPrompt() -> ITEM_BRAND_ROUTINE_BLUR
                routineSegments.getOrNull(position - 1) is SectionHeaderItem -> ITEM_SEPARATOR
                else -> ITEM_SEGMENT
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TITLE_AND_NOTES ->
                PlanTitleAndNotesViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.plan_title_instructions_item, parent, false),
                    styleProvider,
                    viewModel.getRoutineDetailsModeValue().value,
                    viewModel.durationFormat,
                    viewModel.userProvider
                )

            ITEM_SEPARATOR ->
                SectionHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.plan_section_header, parent, false),
                    styleProvider
                )

            ITEM_BRAND_ROUTINE_BLUR ->
                BrandRoutineBlurViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.gym_workouts_build_fragment_brand_routine_blur_item, parent, false),
                    styleProvider
                )

            else -> PlanActivityViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.plan_activity, parent, false),
                styleProvider,
                viewModel
            )
        }
    }

    override fun getItemCount(): Int {
        if (viewModel.shouldShowPremiumPrompt()) {
            // Title row plus a single blur row.
            return 2
        }

        // For example, 5 segments give 6 rows.
        return routineSegments.size + NON_SEGMENT_ITEMS_COUNT
    }

    /**
     * Drops the thumbnail before the holder is reused for another row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PlanActivityViewHolder) {
            holder.clearThumbnail()
        }
    }

    companion object {
        // things before the actual segments
        private const val NON_SEGMENT_ITEMS_COUNT = 1

        // also used for non-segment non-header view holders
        private const val ITEM_SEGMENT = 30
        /**
         * These values only need to be distinct. Any type not listed falls through to
         * PlanActivityViewHolder in onCreateViewHolder.
         */
        private const val ITEM_SEPARATOR = 20
        private const val ITEM_TITLE_AND_NOTES = 10
        private const val ITEM_BRAND_ROUTINE_BLUR = 40
    }

    private var brandRoutine: UacfBrandFitnessSessionTemplate? = null

    private var routineSegments: List<ActivityItemData> = emptyList()

    /**
     * Assigned first because the segment mapping below reads this.brandRoutine.
     */
    fun updateRoutineSegments(brandRoutine: UacfBrandFitnessSessionTemplate) {
        this.brandRoutine = brandRoutine

        // we create a map of each segment with the segments following until the next
        // segment data view holder to combine and push stats down to
        val segmentsWithStatsNext: MutableMap<ActivityViewHolderData, MutableList<ActivityViewHolderData>> =
            linkedMapOf()

        // skip unnamed segment groups and iteration groups that repeat on both sides
        val segmentsAndGroups = brandRoutine.segmentTree.flattenChildren()
            .filter { !(it is UacfTemplateSegmentGroup && it.name.isNullOrBlank()) }
            .filter {
                // Both-sides iteration groups get no header row.
                !(it is UacfTemplateIterationGroup && it.iterationRule.side == SegmentIterationType.BOTH_SIDES)
            }

        val newList: List<ActivityItemData> =
            segmentsAndGroups.mapNotNull { segmentTreeItem ->
                when (segmentTreeItem) {
                    is UacfTemplateSegmentGroup, is UacfTemplateIterationGroup -> SectionHeaderItem(segmentTreeItem)

                    is UacfTemplateSegment -> {
                        // get all the segment groups that this segment is present in:
                        val segmentGroupsOfSegments =
                            this.brandRoutine?.segmentTree?.let { rootConfig ->
                                val segmentId = segmentTreeItem.id
                                // Containing iteration groups come first and top-level groups
                                // last, so lastOrNull() in the grouping below prefers the
                                // top-level group.
                                mutableListOf<UacfTemplateSegmentType>().apply {
                                    val repeatingSegmentGroups =
                                        rootConfig.flattenChildren()
                                            .filterIsInstance<UacfTemplateIterationGroup>()
                                            .filter { it.findSegmentById(segmentId) != null }
                                    addAll(repeatingSegmentGroups)

                                    val topLevelSegmentGroups =
                                        rootConfig.getChildGroups()
                                            .filter { it.findSegmentById(segmentId) != null }

                                    // keep every segment group that has a segment of
                                    // the same ID as segmentTreeItem...
                                    addAll(topLevelSegmentGroups)
                                }.toList()
                            } ?: mutableListOf()

                        // Activity rows get the formatter and rolloutManager from the view model.
                        ActivityViewHolderData(
                                segmentTreeItem,
                                segmentGroupsOfSegments,
                                viewModel.gymWorkoutsFormatter,
                                viewModel.gymWorkoutsRolloutManager
                            )
                    }

                    else -> null
                }
            }

        // Only activity rows, in newList order.
        val segmentHeaderAndSegmentHolders =
            newList.mapNotNull { it as? ActivityViewHolderData }

        // stats are combined for segments with the same activity
        // and the same last group in common

        segmentHeaderAndSegmentHolders.forEach { viewHolderData ->

            // check if there is an existing segment with the same activity
            // and the same last segment group that we should group with:
            val existingGroupWithTheRestOfTheLastSegmentGroup =
                segmentsWithStatsNext.keys.firstOrNull { seedSegment ->
                    (viewHolderData.activity == seedSegment.activity) &&
                        viewHolderData.parentGroups.lastOrNull() == seedSegment.parentGroups.lastOrNull()
                }

            // The first segment with a given activity and last parent group becomes the key. Later
            // matches are queued under it, and the linked map keeps keys in first-seen order.
            if (existingGroupWithTheRestOfTheLastSegmentGroup != null) {
                // add the latest one's stats so they can be pushed down at the end
                segmentsWithStatsNext[existingGroupWithTheRestOfTheLastSegmentGroup]?.add(viewHolderData)
            } else {
                // otherwise it starts a new entry
                segmentsWithStatsNext[viewHolderData] = mutableListOf()
            }
        }

        // now, collect the statTargets of the grouped segments
        // into the segment they were grouped with
        val segmentHolderDataAndStats =
            newList.map { item ->

                (item as? ActivityViewHolderData)?.let { segmentHolderData ->
                    segmentsWithStatsNext[segmentHolderData]
                        ?.forEach { groupedData ->
                            groupedData.statTargets?.let { statTargets ->
                                segmentHolderData.contiguousSetsStatTargets?.addAll(statTargets)
                            }
                        }
                }

                // Items are returned unchanged. Only each key's contiguousSetsStatTargets is
                // extended.
                item
            }

        // The grouped followers are dropped from newList, since their stats are merged into their key.
        routineSegments = segmentHolderDataAndStats - segmentsWithStatsNext.values.flatten()

        // The last activity row, if any, is marked as last.
        routineSegments.filterIsInstance<ActivityViewHolderData>().lastOrNull()?.markLast()
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }
}
