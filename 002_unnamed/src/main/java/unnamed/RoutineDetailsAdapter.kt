/*
 * Shows a workout routine as a sectioned RecyclerView list and keeps it in step with a template
 * builder and a view model. rebuildSections lays out header sections chosen by the entry point,
 * then one section per exercise group, then a footer. Editable values live in activeStats, keyed
 * by group id and then set id. updateActiveStats fills it from each set's targets or from
 * defaults, ActiveSetHolder rows read from it, and finishEditing writes it back into the builder.
 * Group edits (add set, move, remove, duplicate) build a fresh builder from the view model's
 * template and publish it through templateBuilderEvent. The adapter then patches or rebuilds its
 * own sections, and every lateinit listener, plus setListener, must be set before the list is
 * built or edited.
 */
package unnamed

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import io.uacf.fitnesssession.sdk.model.activity.UacfField
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import java.util.Collections

internal class RoutineDetailsAdapter(
    private val recyclerView: RecyclerView,
    private val keyboardView: RoutinesKeyboardView,
    private val styleProvider: UacfStyleProvider?,
    private val config: RoutineDetailsConfig?,
    private val openMode: RoutineEntryPoint,
    private val routinesViewModel: RoutineDetailsFragmentViewModel
) : SectionedAdapter() {
    /**
     * Called from the add-set click after the selection is cleared. Like every lateinit listener
     * below, it must be set through its setter before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addSetListener: () -> Unit
    /**
     * Passed to RoutineBuildStatsDelegate on every rebuild outside brand details mode, so it must
     * be set before the first rebuildSections in that mode.
     */
    private lateinit var estimatedDurationClickListener: () -> Unit
    private lateinit var itemMenuClickListener: () -> Unit
    /**
     * Given to each RoutineGroupItem. moveGroup, removeGroup, duplicateGroup and
     * notifyTemplateChanged use it as the source of the template and of templateBuilderEvent.
     */
    private lateinit var callback: RoutineDetailsViewModel
    private lateinit var instructionsClickedListener: (UacfTemplateSegmentGroup) -> Unit
    private lateinit var modifyStatClickListener: (UacfTemplateSegmentGroup) -> Unit
    private lateinit var privacyListener: () -> Unit
    /** A tap on the routine's info (its title row): the first commit's ClickHandler case 2. */
    var infoClickListener: () -> Unit = {}
    /**
     * Set by startDrag and cleared by endDrag; read by others through isDragging.
     */
    private var currentlyDragging: Boolean = false
    /**
     * Replaced on every applyTemplateState, including with null.
     */
    private var brandRoutine: UacfBrandFitnessSessionTemplate? = null
    private var userWeight = 0.0
    /**
     * The builder the list is drawn from. It starts empty with the current user as owner and is
     * swapped for another builder by applyTemplateState, moveGroup, removeGroup and
     * duplicateGroup.
     */
    private var fitnessSessionTemplateBuilder = FitnessSessionTemplateBuilder().apply { setOwnerId(routinesViewModel.getCurrentUserId()) }

    /**
     * The adapter's own copy of what it hands to setSections. The add-set click indexes into it,
     * and isBrandRoutineHeaderShown reads it, so it has to match the displayed sections.
     */
    private val sections: MutableList<Section> = mutableListOf()
    /**
     * Group id, then segment id, then that set's editable stats. Each inner map is a LinkedHashMap
     * (see updateActiveStats), so sets keep the order in which they were first seen.
     */
    private val activeStats: MutableMap<String, MutableMap<String, MutableList<RoutineDetailsFragmentViewModel.StatData>>> = mutableMapOf()

    lateinit var durationFormat: DurationFormat2
    lateinit var weightFormat: WeightFormat
    lateinit var caloriesFormat: GymWorkoutsCaloriesFormat

    val keyboard get() = keyboardView

    /**
     * This is true only after rebuildSections took the premium-prompt path, the sole place a
     * BrandHeaderSpacer is added, at index 1.
     */
    fun isBrandRoutineHeaderShown() = sections.size > 1 && sections[1] is BrandHeaderSpacer
    val entryPoint get() = openMode
    val style get() = styleProvider
    val routineConfig get() = config
    val brandTemplate get() = brandRoutine
    val isDragging get() = currentlyDragging
    fun getUserWeight(): Double = userWeight
    fun getFitnessSessionTemplateBuilder(): FitnessSessionTemplateBuilder = fitnessSessionTemplateBuilder

    /**
     * Rebuilds the whole list from the builder in a fixed order: headers, then groups or an empty
     * state, then a footer. Example: outside brand mode with two groups, sections become
     * Instructions, BuildStats, group, group, Footer, which is five sections.
     */
    fun rebuildSections() {
        sections.clear()
        // This is the same list object as sections, not a copy.
        val primaryHeadersSectionAdapter = sections
        if (openMode == RoutineEntryPoint.BRAND_ROUTINE_DETAILS) {
            primaryHeadersSectionAdapter.add(BrandRoutineTitleAndNotesItemView(this, routinesViewModel.shouldShowPremiumPrompt()))
            val primaryHeadersSectionAdapter2 = sections
            // With the premium prompt, the list stops at title, spacer and footer, so no exercise
            // group is shown.
            if (routinesViewModel.shouldShowPremiumPrompt()) {
                clear()
                primaryHeadersSectionAdapter2.add(BrandHeaderSpacer())
                primaryHeadersSectionAdapter2.add(FooterItem())
                setSections(primaryHeadersSectionAdapter2)
                return
            }
            // Without the prompt, a between-sections footer separates the title from the groups.
            sections.add(FooterItem(FooterItem.FooterMode.BETWEEN_SECTIONS))
        } else {
            sections.add(InstructionsItemHolder(this))
            sections.add(RoutineBuildStatsDelegate(this, estimatedDurationClickListener, routinesViewModel.gymWorkoutsRolloutManager))
        }
        // Only top-level segments that are UacfTemplateSegmentGroup become sections; other segment
        // types are skipped.
        if (fitnessSessionTemplateBuilder.getSegments().isEmpty()) {
            sections.add(EmptyStateItem(this))
        } else {
            val segmentGroups = fitnessSessionTemplateBuilder.getSegments().filterIsInstance<UacfTemplateSegmentGroup>()
            for (group in segmentGroups) {
                val groupHeader = RoutineGroupItem(this, group, style, openMode, callback, routinesViewModel.gymWorkoutsRolloutManager, instructionsClickedListener, itemMenuClickListener)
                val groupSection = ItemSection(groupHeader)
                populateGroupSection(groupSection, group)
                sections.add(groupSection)
            }
        }
        sections.add(FooterItem())
        // The old sections are dropped from the base adapter before the new list is handed over.
        clear()
        setSections(sections)
    }

    /**
     * Fills one group's section. In the three read-only modes it gets a summary StatContainerItem
     * and a footer. In every other mode it gets one ActiveSetHolder per set, then an add-set
     * button.
     */
    fun populateGroupSection(
        section: ItemSection,
        group: UacfTemplateSegmentGroup
    ) {
        if (openMode in listOf(
                RoutineEntryPoint.ROUTINE_DETAILS,
                RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
                RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
            )
        ) {
            section.addItem(StatContainerItem(group, routinesViewModel.gymWorkoutsFormatter, styleProvider))
            section.addItem(FooterItem(FooterItem.FooterMode.BETWEEN_SECTIONS))
        } else {
            // The set number is the child's 1-based index among all children, so children [set,
            // other, set] number the second set 3.
            group.childrenSegmentGroup.forEachIndexed { index, segment ->
                if (segment is UacfTemplateSegment) {
                    // Runs before the holder is made so the lookup below finds this set's stat
                    // list; a missing entry falls back to a new empty list.
                    updateActiveStats(group.id, segment)
                    val setHolder =
                        ActiveSetHolder(keyboard, segment, activeStats[group.id]?.get(segment.id) ?: mutableListOf(), styleProvider!!, routinesViewModel, index + 1, TextInputHandler(this, 0))
                    section.addItem(setHolder)
                }
            }
            val lastItem = section.sectionItemAt(section.items.size)
            if (lastItem is ActiveSetHolder) {
                lastItem.markAsLast()
            }
            // This is read before the caller adds the section. In rebuildSections it therefore
            // equals the index the section will get: outside brand mode the first group sees size
            // 2 and lands at index 2.
            val sectionPos = sections.size
            // Add-set flow: track, refresh stats, which rebuilds sections, clear the selection and
            // notify. Then a new set is appended to the clicked group in a fresh builder, and a
            // row is inserted in place.
            section.addItem(AddSetButtonItem(styleProvider!!, group, sectionPos) { clickedGroup: UacfTemplateSegmentGroup, sectionIndex: Int ->
                routinesViewModel.getAnalytics().trackAddSetTapped()
                refreshActiveStats()
                clearActiveSetState(true)
                addSetListener()

                // The builder is built from the view model's template. The group is found by id,
                // its children are copied into a SegmentGroupBuilder, and a set with the first
                // set's stat targets is appended.
                val template = routinesViewModel.getTemplate()
                val newGroup = if (template != null) {
                    val builder = FitnessSessionTemplateBuilder()
                    builder.applyTemplate(template, true)
                    val matchingGroup = builder.findSegmentGroup(clickedGroup.id)
                    if (matchingGroup != null) {
                        val groupBuilder = SegmentGroupBuilder()
                        groupBuilder.expandChildren(matchingGroup, true)
                        val firstSegment = groupBuilder.getChildrenTemplateSegmentTypes().filterIsInstance<UacfTemplateSegment>().firstOrNull()
                        if (firstSegment != null) {
                            val copy = SegmentStatTargets().apply { applySegment(firstSegment, false) }
                            groupBuilder.appendToGroup(copy.build())
                        }
                        val builtGroup = groupBuilder.buildGroup()
                        (builder.getSegments() as MutableList<Any?>).let { it[it.indexOf(matchingGroup)] = builtGroup }
                        // postValue delivers later on the main thread. updateAdapter = false keeps
                        // applyTemplateState from rebuilding, since the row is inserted here
                        // directly.
                        routinesViewModel.templateBuilderEvent.postValue(BrandTemplateSelection(builder, updateAdapter = false))
                        builtGroup
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The value is null when there is no template or the group id is not found; then
                // only the earlier refresh applies.
                if (newGroup != null) {
                    val groupSection = sections[sectionIndex]
                    if (groupSection is ItemSection) {
                        val items = groupSection.items
                        // The header row at item 0 is pointed at the new group so it shows the
                        // added set.
                        if (groupSection.getItem(0) is RoutineGroupItem) {
                            (groupSection.getItem(0) as RoutineGroupItem).updateGroup(newGroup)
                        }
                        // The appended set is the group's last child.
                        val segment = newGroup.childrenSegmentGroup.last() as? UacfTemplateSegment
                        if (segment != null) {
                            updateActiveStats(clickedGroup.id, segment)
                            val setHolder = ActiveSetHolder(keyboard, segment, activeStats[clickedGroup.id]?.get(segment.id) ?: mutableListOf(), styleProvider!!, routinesViewModel, items.size, TextInputHandler(this@RoutineDetailsAdapter, 1))
                            // inserted before the trailing "add set" item
                            val insertedPosition = items.size - 1
                            // The holder is attached to its section before it joins the section's
                            // items.
                            setHolder.attachToSection(groupSection)
                            items.add(insertedPosition, setHolder)
                            if (groupSection.expanded) {
                                // The row offset inside the section is the count of rows taken by
                                // the items ahead of the insertion point, plus one. Rows are
                                // announced only when the section is expanded and therefore
                                // showing its sets.
                                val position = items.subList(0, insertedPosition).sumItemCounts() + 1
                                groupSection.adapter.notifyItemsInserted(groupSection, position, 1)
                            }
                            // The delay lets the inserted row be laid out before its position and
                            // height are measured.
                            recyclerView.postDelayed({ scrollToItemIfNeeded(setHolder) }, 500)
                        }
                    }
                }
            })
        }
    }

    /**
     * Scrolls by one holder height when the row after the holder is not fully visible. Example:
     * holder at 7 with rows 2 to 7 fully visible gives pos 8, which is outside, so the list
     * scrolls. An unattached view gives -1, which becomes 0.
     */
    private fun scrollToItemIfNeeded(holder: ActiveSetHolder) {
        val pos = (recyclerView.layoutManager?.getPosition(holder.itemView) ?: -1).plus(1).coerceAtLeast(0)
        val llm = recyclerView.layoutManager as LinearLayoutManager
        val startPos = llm.findFirstCompletelyVisibleItemPosition()
        val endPos = llm.findLastCompletelyVisibleItemPosition()
        if (pos !in startPos..endPos) {
            recyclerView.smoothScrollBy(0, holder.itemView.height)
        }
    }

    /**
     * Selects a stat on the holder at stat.itemPosition. With scroll set, other selections are
     * cleared, the focus listener fires, and that row is redrawn. Holders for the same segment in
     * the first ItemSection also get the stat.
     */
    fun applyActiveStat(stat: RoutineDetailsFragmentViewModel.SelectedStatData, scroll: Boolean) {
        if (scroll) {
            clearActiveSetState(false)
            onFocusChangedListener()
        }
        // The bounds and type check means a stale position that no longer holds a set does
        // nothing.
        if (itemCount > stat.itemPosition && getItem(stat.itemPosition) is ActiveSetHolder) {
            val setHolder = getItem(stat.itemPosition) as ActiveSetHolder
            setHolder.selectedStat = stat
            setHolder.segment = stat.segment
            if (scroll) {
                sectionOf(setHolder).let {
                    notifyItemChanged(sectionStartPosition(it) + it.itemPositionIn(setHolder))
                }
            }

            sections.find { it is ItemSection }?.let {
                val section = it as ItemSection
                section.items.indices.forEach { i ->
                    val item = section.getItem(i)
                    if (item is ActiveSetHolder && item.segment == stat.segment) {
                        item.selectedStat = stat
                    }
                }
            }
        }
    }

    // Moves the selection to the next stat of the active set, or to the first stat of the following set.
    fun moveToNextStat() {
        // offset is the adapter position where the current section starts.
        var offset = 0
        var moveToNextSet = false
        outer@ for (section in sections) {
            for (i in 0 until section.itemCount) {
                if (section.getItem(i) is ActiveSetHolder) {
                    val holder = section.getItem(i) as ActiveSetHolder
                    val position = offset + i
                    // After the previous set ran out of stats, the next ActiveSetHolder found gets
                    // stat 0, and the walk stops.
                    if (moveToNextSet) {
                        holder.selectedStat = RoutineDetailsFragmentViewModel.SelectedStatData(
                            holder.segment,
                            holder.stats[0],
                            position,
                            i,
                            0,
                            -1
                        )
                        break@outer
                    }
                    val selected = holder.selectedStat
                    if (selected != null) {
                        // Example: with stat 1 of 3 selected, the selection moves to stat 2 in the
                        // same holder, and its positions are rewritten from the current walk.
                        if (holder.hasNextStat()) {
                            selected.itemPosition = position
                            selected.rowPosition = i
                            selected.statPosition = selected.statPosition + 1
                            selected.selectionPosition = -1
                        } else {
                            // After the last stat, the set loses its selection and the next set is
                            // taken.
                            holder.selectedStat = null
                            moveToNextSet = true
                        }
                    }
                }
            }
            offset += section.itemCount
        }
        // Selections may change in two rows, so the sections are pushed again and the whole list
        // is redrawn.
        updateSections(sections)
        notifyDataSetChanged()
        // Past the last stat of the last set the edit is complete.
        if (moveToNextSet && findActiveSetHolder() == null) onEditCompleteListener()
        // Scrolls to the newly selected set, if any, with a SnapScroller.
        if (moveToNextSet) {
            val scroller: RecyclerView.SmoothScroller = SnapScroller(recyclerView.context)
            findActiveSetHolder()?.let {
                scroller.targetPosition = positionOf(it)
                (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
            }
        }
    }

    fun setEstimatedDurationClickListener(esListener: () -> Unit) {
        estimatedDurationClickListener = esListener
    }

    fun setItemMenuClickListener(itemListener: () -> Unit) {
        itemMenuClickListener = itemListener
    }

    fun setListener(callback: RoutineDetailsViewModel) {
        this.callback = callback
    }

    fun setAddSetListener(listener: () -> Unit) {
        addSetListener = listener
    }

    fun setInstructionsClickedListener(listener: (UacfTemplateSegmentGroup) -> Unit) {
        instructionsClickedListener = listener
    }

    fun setModifyStatClickListener(listener: (UacfTemplateSegmentGroup) -> Unit) {
        modifyStatClickListener = listener
    }

    fun setOnPrivacyClickListener(listener: () -> Unit) {
        privacyListener = listener
    }

    /**
     * Swaps in the state's builder and brand routine first, rebuilds only when updateAdapter is
     * set, then applies any selected stat. It scrolls exactly when a rebuild happened.
     */
    fun applyTemplateState(brandTemplateState: BrandTemplateSelection) {
        fitnessSessionTemplateBuilder = brandTemplateState.templateBuilder
        brandRoutine = brandTemplateState.brandRoutine
        if (brandTemplateState.updateAdapter) {
            rebuildSections()
        }
        brandTemplateState.selectedStatData?.let { applyActiveStat(it, brandTemplateState.updateAdapter) }
    }

    /**
     * A linear scan by adapter position; it returns the first set row with a selection, or null
     * when none is selected.
     */
    fun findActiveSetHolder(): ActiveSetHolder? {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item is ActiveSetHolder && item.selectedStat != null) {
                return item
            }
        }
        return null
    }

    fun setUserWeight(userWeight: Double) {
        this.userWeight = userWeight
    }

    /**
     * Merges a set's stats into activeStats, starting from a copy of its current list. Targets
     * come from the set's own statTargets when non-empty. Otherwise there is one per activity
     * field of the five supported kinds. When the activity is null, the copied list is stored back
     * unchanged.
     */
    fun updateActiveStats(groupId: String, segment: UacfTemplateSegment) {
        val stats = mutableListOf<RoutineDetailsFragmentViewModel.StatData>()
        activeStats[groupId]?.get(segment.id)?.let {
            stats.addAll(it)
        }

        val effort: UacfFitnessSessionActivity? = segment.activity
        if (effort != null) {
            val targets = segment.statTargets ?: emptyList()
            val fields: List<UacfStatTarget> = if (targets.isNotEmpty()) {
                targets
            } else {
                // Here segment.statTargets is null or empty, so each find below yields null and
                // createDefaultTarget supplies the target.
                val formatter = routinesViewModel.gymWorkoutsFormatter
                val userFields: List<UacfField> = effort.fields ?: emptyList()
                val finalTargets: MutableList<UacfStatTarget?> = mutableListOf()
                userFields.forEach {
                    when (it.field) {
                        FieldName.REPETITIONS -> finalTargets.add(segment.statTargets?.find { target -> target is UacfRepetitionsStatTarget } ?: GymWorkoutsFormatter2.createDefaultTarget(it.field))
                        FieldName.LOAD -> finalTargets.add(segment.statTargets?.find { target -> target is UacfLoadStatTarget } ?: GymWorkoutsFormatter2.createDefaultTarget(it.field))
                        FieldName.ACTIVE_TIME -> finalTargets.add(segment.statTargets?.find { target -> target is UacfActiveTimeStatTarget } ?: GymWorkoutsFormatter2.createDefaultTarget(it.field))
                        FieldName.DISTANCE -> finalTargets.add(segment.statTargets?.find { target -> target is UacfDistanceStatTarget } ?: GymWorkoutsFormatter2.createDefaultTarget(it.field))
                        FieldName.SPEED -> finalTargets.add(segment.statTargets?.find { target -> target is UacfSpeedStatTarget } ?: GymWorkoutsFormatter2.createDefaultTarget(it.field))
                        else -> {}
                    }
                }
                finalTargets
            }.filterNotNull()
            // Entries are matched by the target's concrete class, so each set holds one StatData
            // per target type. Example: an existing [reps 10] with targets [reps 12, load 50]
            // updates the reps entry to 12 and appends a load entry with false.
            fields.forEach { statTarget ->
                val existing = stats.find { statData ->
                    statData.statTarget.javaClass == statTarget.javaClass
                }
                if (existing != null) {
                    existing.statTarget = statTarget
                } else {
                    stats.add(
                        RoutineDetailsFragmentViewModel.StatData(
                            groupId,
                            segment.id,
                            statTarget,
                            false
                        )
                    )
                }
            }
        }
        // The group's inner map is reused, so the other sets' entries in the group are kept.
        val seenMap = activeStats[groupId] ?: LinkedHashMap()
        seenMap[segment.id] = stats
        activeStats[groupId] = seenMap
    }

    /**
     * Sets the custom keyboard's unit system and stat type for a field. When the selected stat is
     * unit-switched, the display system is flipped, so imperial becomes metric. The field's tag
     * must be a StatData, or the cast throws.
     */
    fun bindKeyboard(text: TextInputEditText) {
        val formatter = routinesViewModel.gymWorkoutsFormatter
        val system = if (findActiveSetHolder()?.selectedStat?.statData?.isUnitSwitched == true) {
            if (formatter.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL) MeasurementSystem.METRIC else MeasurementSystem.IMPERIAL
        } else {
            formatter.getDisplayMeasurementSystem()
        }
        keyboardView.setMeasurementSystem(system)
        val target = (text.tag as RoutineDetailsFragmentViewModel.StatData).statTarget
        keyboardView.setStatType(GymWorkoutsFormatter2.getStatType(target))
    }

    /**
     * Removes the stat selection from every set row, first through the base adapter's sections and
     * then through the adapter's own list. It redraws only when updateView is set.
     */
    fun clearActiveSetState(updateView: Boolean) {
        for (i in 0 until totalItemCount()) {
            val sect = this.sectionAt(i)
            if (sect is ItemSection) {
                (0 until sect.items.size).forEach { j ->
                    val item = sect.getItem(j)
                    if (item is ActiveSetHolder) {
                        if (item.selectedStat != null) item.selectedStat = null
                    }
                }
            }
        }

        sections.forEach { s ->
            (0 until s.itemCount).forEach { i ->
                if (s.getItem(i) is ActiveSetHolder) {
                    val item = s.getItem(i) as ActiveSetHolder
                    item.selectedStat = null
                }
            }
        }

        if (updateView) notifyDataSetChanged()
    }

    /**
     * The keyboard is dismissed before dragging starts.
     */
    fun startDrag() {
        onKeyboardDismissListener()
        currentlyDragging = true
        // The items are taken first: a header folds its sets away, which shortens the list.
        (0 until totalItemCount()).map { i -> getItem(i) }.forEach { (it as? RoutineGroupItem)?.setDragging() }
    }

    /**
     * Links the custom keyboard view to the field through the field's input connection, so keys
     * typed on it reach that field. It returns without linking when no connection is created.
     */
    fun configureInputConnection(activeSet: TextInputEditText) {
        val outAttrs = EditorInfo()
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        activeSet.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        activeSet.onCreateInputConnection(outAttrs)?.let { ic -> keyboardView.setInputConnection(ic) }
    }

    /**
     * Clearing first drops every entry, including isUnitSwitched flags. Stats are then rebuilt for
     * every set in the builder, and the list is rebuilt.
     */
    fun refreshActiveStats() {
        activeStats.clear()
        (fitnessSessionTemplateBuilder.getSegments().filterIsInstance<UacfTemplateSegmentGroup>()).forEach { group ->
            group.childrenSegmentGroup.forEachIndexed { _, segment ->
                if (segment is UacfTemplateSegment) {
                    updateActiveStats(group.id, segment)
                }
            }
        }
        rebuildSections()
    }

    /**
     * Needs setModifyStatClickListener to have been called first.
     */
    fun invokeModifyStatListener(group: UacfTemplateSegmentGroup) {
        modifyStatClickListener(group)
    }

    fun invokePrivacyListener() {
        privacyListener()
    }

    fun notifyTemplateChanged(privacyLevel: PrivacyLevel) {
        // Needs setListener to have been called first.
        callback.setTemplateVisibility(privacyLevel)
    }

    /**
     * fromPos and toPos are adapter positions of folded group rows during a drag. toPos must be
     * past the two leading header rows and not the footer's last row. Subtracting 2 gives the
     * segment index, so positions 3 and 4 swap segments 1 and 2.
     */
    fun moveGroup(fromPos: Int, toPos: Int) {
        if (toPos > 1 && toPos != (itemCount - 1)) {
            val vm = callback
            val template = vm.getTemplate()
            val routineBuilder = if (template != null) {
                val builder = FitnessSessionTemplateBuilder()
                builder.applyTemplate(template, true)
                Collections.swap(builder.getSegments(), fromPos - 2, toPos - 2)
                // Published synchronously with updateAdapter = false; the adapter reorders its own
                // sections below.
                vm.templateBuilderEvent.value = BrandTemplateSelection(builder, updateAdapter = false)
                builder
            } else {
                // Without a template, the builder already in the event is reused with its order
                // unchanged.
                val templateState = vm.templateBuilderEvent.value
                templateState?.templateBuilder
            }
            routineBuilder?.let {
                val sectionList = mutableListOf<Section>()
                // Each group header row is replaced by its section, and other rows are kept, so
                // the list matches adapter positions. A header with no section is skipped.
                for (i in 0 until itemCount) {
                    val item = getItem(i)
                    if (item is RoutineGroupItem) {
                        val section = item.segmentSection() ?: continue
                        sectionList.add(section)
                    } else {
                        sectionList.add(item)
                    }
                }
                // The same positions are swapped in the list, which then replaces both the base
                // adapter's sections and the adapter's own copy.
                Collections.swap(sectionList, fromPos, toPos)
                updateSections(sectionList)
                this.sections.clear()
                this.sections.addAll(sectionList)

                fitnessSessionTemplateBuilder = it
            }
        }
    }

    /**
     * Dragging ends for each header, then a rebuild brings the folded sets back.
     */
    fun endDrag() {
        currentlyDragging = false
        (0 until totalItemCount()).forEach { i -> (getItem(i) as? RoutineGroupItem)?.endDrag() }
        rebuildSections()
    }

    /**
     * Only the isUnitSwitched flag of that one set's stats is reset.
     */
    fun markStatsInactive(groupId: String, segmentId: String) {
        activeStats[groupId]?.get(segmentId)?.forEach { s -> s.isUnitSwitched = false }
    }

    /**
     * Removes the group from a fresh builder and publishes it, then removes its section from the
     * list. Item animations are off during the removal and come back on the next posted frame. The
     * build-stats rows are redrawn for the new totals before the full refresh.
     */
    fun removeGroup(seg: UacfTemplateSegmentGroup, item: AdapterItem) {
        val vm = callback
        val template = vm.getTemplate()
        var builder: FitnessSessionTemplateBuilder? = if (template != null) {
            val routineBuilder = FitnessSessionTemplateBuilder()
            routineBuilder.applyTemplate(template, true)
            (routineBuilder.getSegments() as MutableList<Any?>).remove(seg)
            vm.templateBuilderEvent.value = BrandTemplateSelection(routineBuilder, updateAdapter = false)
            routineBuilder
        } else {
            val templateState = vm.templateBuilderEvent.value
            templateState?.templateBuilder
        }

        builder?.let {
            val rm = recyclerView.itemAnimator
            (rm as? DefaultRecyclerAnimator)?.setAnimationsEnabled(false)
            val cur = sectionOf(item)
            removeSection(cur)
            sections.remove(cur)
            fitnessSessionTemplateBuilder = it
            sections.find { s -> s is RoutineBuildStatsDelegate }?.let { stats ->
                notifyItemRangeChanged(sectionStartPosition(stats), stats.itemCount)
            }
            refreshActiveStats()
            recyclerView.post { (rm as? DefaultRecyclerAnimator)?.setAnimationsEnabled(true) }
        }
    }

    /**
     * The view model returns a builder with a copy inserted after seg, so the copy sits at seg's
     * index plus one. A section for it is inserted right after the original, both in the base
     * adapter and in sections.
     */
    fun duplicateGroup(seg: UacfTemplateSegmentGroup, item: AdapterItem) {
        val vm = callback
        val duplicatedTemplateBuilder = vm.insertSegmentGroupAfter(seg)
        duplicatedTemplateBuilder?.let {
            val duplicatedGroup = it.getSegments()[it.getSegments().indexOf(seg) + 1] as? UacfTemplateSegmentGroup
            duplicatedGroup?.let { group ->
                val groupHeader = RoutineGroupItem(this, group, styleProvider, openMode, callback, routinesViewModel.gymWorkoutsRolloutManager, instructionsClickedListener, itemMenuClickListener)
                val groupSection = ItemSection(groupHeader)
                populateGroupSection(groupSection, seg)
                val origSection = sectionOf(item)
                val secs = mutableListOf<Section>()
                // Several adapter positions share one section, so duplicates are skipped; the list
                // holds sections in display order.
                for (i in 0 until totalItemCount()) {
                    val sect = sectionAt(i)
                    if (!secs.contains(sect))
                        secs.add(sect)
                }
                val pos = secs.indexOf(origSection) + 1
                insertSection(pos, groupSection)
                sections.add(sections.indexOf(origSection) + 1, groupSection)
                fitnessSessionTemplateBuilder = it
                sections.find { s -> s is RoutineBuildStatsDelegate }?.let { stats ->
                    notifyItemRangeChanged(sectionStartPosition(stats), stats.itemCount)
                }
                refreshActiveStats()
            }
        }
    }

    /**
     * The result is non-null only when position 0 is the first fully visible row; it is then that
     * row's privacy drop button.
     */
    fun findPrivacyDropButton(): View? =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.takeIf { i -> i == 0 }?.let { pos ->
            recyclerView.layoutManager?.findViewByPosition(pos)?.findViewById<View>(R.id.privacyDropButton)
        }

    /**
     * These default to no-ops, so calling them before a setter is used does nothing.
     */
    private var onKeyboardDismissListener: () -> Unit = {}
    private var onSetPrivacySelectedListener: (PrivacyLevel) -> Unit = {}
    private var onMultiSetPrivacySelectedListener: (PrivacyLevel) -> Unit = {}
    private var onFocusChangedListener: () -> Unit = {}
    private var onEditCompleteListener: () -> Unit = {}
    private var onEditCancelListener: () -> Unit = {}

    fun setOnKeyboardDismissListener(listener: () -> Unit) {
        onKeyboardDismissListener = listener
    }

    fun setOnSetPrivacySelectedListener(listener: (PrivacyLevel) -> Unit) {
        onSetPrivacySelectedListener = listener
    }

    fun setOnMultiSetPrivacySelectedListener(listener: (PrivacyLevel) -> Unit) {
        onMultiSetPrivacySelectedListener = listener
    }

    fun setOnFocusChangedListener(listener: () -> Unit) {
        onFocusChangedListener = listener
    }

    fun setOnEditCompleteListener(listener: () -> Unit) {
        onEditCompleteListener = listener
    }

    fun setOnEditCancelListener(listener: () -> Unit) {
        onEditCancelListener = listener
    }

    fun getMode(): RoutineEntryPoint = openMode

    /** True while the list shows a premium brand routine behind its prompt (see rebuildSections). */
    fun isPremiumLocked(): Boolean = isBrandRoutineHeaderShown()

    fun refresh() = rebuildSections()

    /**
     * A null state is ignored.
     */
    fun setTemplate(state: BrandTemplateSelection?) {
        state?.let { applyTemplateState(it) }
    }

    /**
     * Passes on the same builder, routine and selected stat, with rebuild as updateAdapter.
     */
    fun updateRoutine(state: BrandTemplateSelection, rebuild: Boolean) =
        applyTemplateState(BrandTemplateSelection(state.templateBuilder, state.brandRoutine, state.selectedStatData, rebuild))

    /** The section of the exercise shown at [position]. */
    fun getGroupAt(position: Int): Section = sectionAt(position)

    fun getPositionOf(item: AdapterItem): Int = positionOf(item)

    fun getPrivacyView(): View? = findPrivacyDropButton()

    /**
     * The level goes into the builder before the callback hears of it, and callback must be set.
     */
    fun setPrivacy(privacyLevel: PrivacyLevel) {
        fitnessSessionTemplateBuilder.setPrivacyLevel(privacyLevel)
        notifyTemplateChanged(privacyLevel)
    }

    /**
     * Ends the editing of the selected stat: the sets' targets as edited go into the routine's
     * builder, which is handed on again (the list, with its totals, is made again when [updateView] is set).
     */
    fun finishEditing(updateView: Boolean) {
        // Each set's edited stats are written in list order as its statTargets. Sets whose group
        // or segment is no longer in the builder are skipped.
        for ((groupId, sets) in activeStats) for ((segmentId, stats) in sets) {
            val segment = fitnessSessionTemplateBuilder.findSegmentGroup(groupId)?.findSegmentById(segmentId) ?: continue
            fitnessSessionTemplateBuilder.replaceSegment(segment.copy(statTargets = stats.map { it.statTarget }))
        }
        clearActiveSetState(false)
        // Published synchronously; a rebuild follows only when updateView is set.
        routinesViewModel.templateBuilderEvent.value = BrandTemplateSelection(fitnessSessionTemplateBuilder, updateAdapter = updateView)
    }

    /** Removes a set from its exercise (the group [exerciseId]) and lists the routine again. */
    fun removeSet(exerciseId: String, set: SetItem) {
        // The edit in progress is cancelled before the builder changes.
        onEditCancelListener()
        val group = fitnessSessionTemplateBuilder.findSegmentGroup(exerciseId) ?: return
        // The set is dropped from the group's children, and an unknown group id returns before any
        // change. refreshActiveStats then rebuilds stats and the list from the builder.
        group.childrenSegmentGroup = group.childrenSegmentGroup - set.segment
        refreshActiveStats()
    }
}
