/*
 * Turns a fitness-session template, or a logged session's segment groups, into a flat list of
 * header, subheader and segment rows for a RecyclerView, and drives the routine button shown
 * beside it. On construction it injects its dependencies through a Dagger component, finds its
 * views by ids chosen by isNewScreen, and installs itself as the adapter of the RecyclerView it
 * found. bindRoutineButton fetches the template on viewHolderScope and passes it to bindTemplate,
 * which clears routineSegments, refills it through the recursive addSegments and refreshes the
 * list; addSegmentGroups and addTemplateSegmentGroups append to the same list instead of clearing
 * it. Each row's value text is built by reordering stats, targets or fields with sortPriorityItems
 * and joining them with joinWithSeparator, whose separators and font tags depend on isNewScreen. A
 * tap on the routine button reports an analytics event and hands the fetch result to the
 * presenter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.uacf.fitnesssession.sdk.model.activity.UacfField
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemModule
import io.uacf.gymworkouts.ui.internal.integration.RoutineFeedItemPresenterImpl

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import javax.inject.Inject

/**
 * isNewScreen is fixed for the adapter's life and selects the view ids looked up below, the
 * separators, the priority order and whether units get HTML font tags.
 */
open class RoutineSegmentAdapter(
    private val view: View,
    private val isNewScreen: Boolean = false,
) :
    RecyclerView.Adapter<RoutineViewHolder>() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var distanceFormat: DistanceFormatProvider

    @Inject
    lateinit var fitnessSessionServiceSdk: FitnessSessionSdk

    @Inject
    lateinit var gymWorkoutsFormatter: GymWorkoutsFormatter

    @Inject
    lateinit var presenter: RoutineFeedPresenter

    @Inject
    lateinit var userProvider: UserProvider

    /**
     * Each view is looked up once at construction and may be null if the layout lacks the id, so
     * every use goes through ?.
     */
    private var headerTextView: TextView? =
        view.findViewById<TextView>(if (isNewScreen) ViewIds.workout_header_text_view_new else ViewIds.workout_header_text_view)
    private var titleTextView: TextView? =
        view.findViewById<TextView>(if (isNewScreen) ViewIds.workout_detail_routine_title_new else ViewIds.workout_detail_routine_title)
    private var recyclerView: RecyclerView? =
        view.findViewById<RecyclerView>(if (isNewScreen) ViewIds.workout_detail_routines_new else ViewIds.workout_detail_routines)
    private var routineButton: TextView? =
        view.findViewById<TextView>(if (isNewScreen) ViewIds.workout_detail_routine_button_new else ViewIds.workout_detail_routine_button)
    private val context = view.context
    /**
     * Every coroutine this adapter launches runs here: the template fetch in bindRoutineButton and
     * both button-tap flows.
     */
    private val viewHolderScope = CoroutineScopes.createDefaultScope()
    /**
     * This is the backing list for the RecyclerView; item count and view types are read straight
     * from it, so each change must be followed by a notify call. Only bindTemplate clears it; the
     * other add methods append.
     */
    private var routineSegments: MutableList<ActivityItemData> = ArrayList()

    init {
        // Builds this adapter's component from the shared routine-feed component plus a module
        // made with the view's context, injects the lateinit fields, then stores the component in
        // RoutineFeedComponentProvider, replacing whatever was stored there.
        val builder = DaggerRoutineFeedComponent.builder()
        builder.daggerGymWorkoutsComponent(RoutineFeedComponentProvider.getRoutineFeedComponent())
        val module = RoutineFeedItemModule(context)
        builder.routineFeedItemModule(module)
        val component = builder.build()
        component.inject(this)
        RoutineFeedComponentProvider.routineFeedItemComponent = component

        // This runs after the view fields are set, because Kotlin runs property initializers and
        // init blocks in declaration order. Turning off nested scrolling leaves scrolling to the
        // enclosing scrolling parent.
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = this
        recyclerView?.isNestedScrollingEnabled = false
    }

    fun bindRoutineButton(item: RoutineFeedItem) {
        // A null id makes isBrandTemplate false and skips the fetch below, so routineTemplate
        // stays null.
        val routineEntityId = item.activityItem.l()
        val isBrandTemplate = routineEntityId?.startsWith(UacfBrandFitnessSessionTemplate.b()) ?: false

        // Hidden items get no button. Otherwise the label follows isRoutineAdded, and a tap goes
        // to onRoutineButtonClick with this same item.
        if (!item.isHidden()) {
            routineButton?.let {
                it.visibility = View.VISIBLE

                it.text = if (item.isRoutineAdded()) {
                    context.getString(StringIds.view_routine)
                } else {
                    context.getString(StringIds.save_routine)
                }

                it.setOnClickListener { onRoutineButtonClick(item) }
            }
        } else {
            routineButton?.visibility = View.GONE
        }

        // Any exception from the fetch is swallowed into null, so showRoutinesContent still
        // replaces the loading indicator whether or not a template arrived.
        CoroutineLaunchers.launch(viewHolderScope) {
            val routineTemplate = try {
                routineEntityId?.let {
                    fitnessSessionServiceSdk.getTemplateApi().getTemplate(userProvider.getAuthToken(), it)
                }
            } catch (e: Exception) {
                null
            }
            showRoutinesContent()
            // With no template, content_not_found goes to the presenter's b() only for brand ids
            // or hidden items; in every other case this method leaves the list as it was.
            if (routineTemplate != null) {
                bindTemplate(routineTemplate)
            } else if (isBrandTemplate || item.isHidden()) {
                (presenter as RoutineFeedItemPresenterImpl).b(StringIds.content_not_found)
            }
        }
    }

    /**
     * Recursively flattens template segment types into routineSegments in tree order, without
     * notifying; callers such as bindTemplate must call notifyDataSetChanged. A named group adds a
     * RoutineGroupHeader before its children, an unnamed one only its children, and types other
     * than the three checked are skipped.
     */
    fun addSegments(segmentGroups: List<UacfTemplateSegmentType>) {
        for (segmentGroup in segmentGroups) {
            if (segmentGroup is UacfTemplateSegmentGroup) {
                if (!segmentGroup.name.isNullOrEmpty()) {
                    routineSegments.add(RoutineGroupHeader(segmentGroup))
                }
                addSegments(segmentGroup.i())
            } else if (segmentGroup is UacfTemplateIterationGroup) {
                if (!segmentGroup.name.isNullOrEmpty()) {
                    routineSegments.add(RoutineGroupHeader(segmentGroup))
                }
                // A ROUND iteration over a group repeats the group's rows once per iteration, each
                // time after a numbered header. Example: a count of 3 from i().e() over a group of
                // two segments adds three headers and six rows; a count below 1 adds nothing
                // because 1..0 is empty.
                if (segmentGroup.i().b() == SegmentIterationType.ROUND &&
                    segmentGroup.g() is UacfTemplateSegmentGroup
                ) {
                    val groupType = segmentGroup.g() as UacfTemplateSegmentGroup
                    val iterations = segmentGroup.i().e()

                    // one header per round, followed by the round's segments
                    for (i in 1..iterations) {
                        routineSegments.add(RoutineGroupHeader(segmentGroup, i))
                        addSegments(groupType.i())
                    }
                } else if (segmentGroup.i().b() == SegmentIterationType.BOTH_SIDES &&
                    segmentGroup.g() is UacfTemplateSegment
                ) {
                    // BOTH_SIDES over a single segment adds two rows with the same values,
                    // suffixed (L) and (R), and no extra header.
                    val groupType = segmentGroup.g() as UacfTemplateSegment
                    this.routineSegments.add(
                        RoutineSegmentRow(
                            segmentName = "${groupType.e()?.q()} (L)",
                            segmentValues = formatSegmentTargets(groupType),
                        )
                    )
                    this.routineSegments.add(
                        RoutineSegmentRow(
                            segmentName = "${groupType.e()?.q()} (R)",
                            segmentValues = formatSegmentTargets(groupType),
                        )
                    )
                } else if (segmentGroup.g() is UacfTemplateSegmentGroup) {
                    // Any other iteration type over a group flattens the group once, without
                    // per-round headers; an iteration group whose child matches none of these
                    // cases adds nothing beyond its optional header.
                    addSegments((segmentGroup.g() as UacfTemplateSegmentGroup).i())
                }
            } else if (segmentGroup is UacfTemplateSegment) {
                // A bare segment becomes one row, and a missing name becomes the empty string.
                this.routineSegments.add(
                    RoutineSegmentRow(
                        segmentName = segmentGroup.e()?.q() ?: "",
                        segmentValues = formatSegmentTargets(segmentGroup),
                    )
                )
            }
        }
    }

    /**
     * Builds one row's value text from the segment's targets: after sortPriorityItems reorders
     * them, each target's value and unit are appended through joinWithSeparator. A null or empty
     * target list returns the empty string.
     */
    fun formatSegmentTargets(
        segment: UacfTemplateSegment,
    ): String {
        var targetsString = ""
        if (segment.i()?.isEmpty() == false) {

            // sortPriorityItems reorders this list in place before the loop reads it.
            val prioritizedSegment = segment.i() ?: arrayListOf()
            sortPriorityItems(targets = prioritizedSegment)

            for (index in prioritizedSegment.indices) {
                targetsString = joinWithSeparator(
                    gymWorkoutsFormatter.getTargetValueText(prioritizedSegment[index]),
                    gymWorkoutsFormatter.getUnitLabelForTarget(
                        prioritizedSegment[index],
                        distanceFormat.getDistanceFormat(),
                        false
                    ),
                    when {
                        // The first target takes no separator. On the old screen a load target
                        // joins with " x " and any other target with " @ "; the new screen uses ",
                        // ". Example on the old screen, with repetitions 10 sorted before load 20:
                        // "10 U1" and then " x 20 U2" give "10 U1 x 20 U2", where U1 and U2 are
                        // the unit labels.
                        index == 0 || prioritizedSegment.size == 1 -> ""
                        isNewScreen -> ", "
                        prioritizedSegment[index] is UacfLoadStatTarget -> " x "
                        else -> " @ "
                    },
                    targetsString
                )
            }
        }

        return targetsString
    }

    /**
     * Appends "value unit" to [current], preceded by [separator] when [current] is not empty.
     * On the new screen the unit is rendered in a grey font tag.
     */
    fun joinWithSeparator(value: String, unit: String?, separator: String, current: String): String {
        // Only one leading and one trailing space are removed, because removePrefix and
        // removeSuffix drop a single occurrence; "  5" keeps one space.
        var trimmedValue = value
        if (trimmedValue.startsWith(" ")) {
            trimmedValue = trimmedValue.removePrefix(" ")
        }
        if (trimmedValue.endsWith(" ")) {
            trimmedValue = trimmedValue.removeSuffix(" ")
        }

        // A value that is empty after trimming leaves current unchanged, so an unformattable stat
        // or target adds neither a separator nor a unit. Example on the old screen:
        // joinWithSeparator(" 10 ", "U", " x ", "5 R") returns "5 R x 10 U".
        if (trimmedValue.isNotEmpty()) {
            if (current.isNotEmpty()) {
                if (isNewScreen) {
                    return "$current$separator$trimmedValue <font color=#686868>$unit</font>"
                }
                return "$current$separator$trimmedValue $unit"
            }
            // This is reached only when current is empty; the separator is dropped, so the text
            // never begins with one.
            if (isNewScreen) {
                return "$trimmedValue <font color=#686868>$unit</font>"
            }
            return "$trimmedValue $unit"
        }
        return current
    }

    override fun getItemCount(): Int {
        return routineSegments.size
    }

    /**
     * View types are 0 for group headers, 2 for subheaders, and 1 for segment rows or anything
     * else, including an out-of-range position. onCreateViewHolder and onBindViewHolder rely on
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = routineSegments.getOrNull(position)
        item?.let {
            return when (it) {
                is RoutineGroupHeader -> 0
                is RoutineSubheader -> 2
                else -> 1
            }
        }

        return 1
    }

    /**
     * The list is replaced rather than appended to, so binding the same template again does not
     * duplicate rows. The title comes from template.l().i(), and one notifyDataSetChanged covers
     * both.
     */
    fun bindTemplate(template: UacfBrandFitnessSessionTemplate) {
        routineSegments.clear()
        val segmentGroups = template.k().i()
        addSegments(segmentGroups)
        bindTitle(template.l().i())
        notifyDataSetChanged()
    }

    /**
     * On the old screen the header font is set to barlow_regular on every call. An empty summary
     * hides the title view and a non-empty one shows it.
     */
    fun bindTitle(summary: String) {
        if (!isNewScreen) {
            headerTextView?.typeface = TypefaceHelper.load(context, FontRes.barlow_regular)
        }

        if (summary.isNotEmpty()) {
            titleTextView?.let {
                it.visibility = View.VISIBLE
                it.text = summary
            }
        } else {
            titleTextView?.visibility = View.GONE
        }
    }

    /**
     * Appends one block per child of segmentGroup.e(), then notifies once; it does not clear
     * routineSegments. Each child must be a UacfSegmentGroup and each of its entries a
     * UacfSegment, or the casts throw.
     */
    fun addSegmentGroups(segmentGroup: UacfSegmentGroup) {
        for (groupIndex in 0 until segmentGroup.e().size) {
            val segmentType = segmentGroup.e()[groupIndex] as UacfSegmentGroup
            // An unnamed group takes its name from its first segment's e()?.q(), which needs the
            // group to have at least one entry. The new screen shows the name as a subheader, and
            // every row carries it too.
            val segmentName =
                if (!segmentType.name.isNullOrEmpty()) segmentType.name else (segmentType.e()[0] as UacfSegment).e()?.q()
            if (isNewScreen) {
                routineSegments.add(RoutineSubheader(segmentName))
            }

            for (segmentIndex in 0 until segmentType.e().size) {
                val segment = segmentType.e()[segmentIndex] as UacfSegment
                // fields of the activity, used to look up the joiner between values
                val segments: List<UacfField> = segment.e()?.p() ?: ArrayList()

                // A segment with a non-empty k() list shows its recorded stats; otherwise each
                // field from e()?.i() is shown with the value 0 and its unit.
                val segmentValue =
                    if (segment.k() != null && segment.k()?.isEmpty() == false) {
                        var targetsString = ""
                        val prioritizedTargets = segment.k() ?: arrayListOf()
                        sortPriorityItems(stats = prioritizedTargets)

                        for (index in prioritizedTargets.indices) {
                            val stat = prioritizedTargets[index]
                            val formatter = gymWorkoutsFormatter
                            val isMetric = distanceFormat.getDistanceFormat()
                            // Each stat type has its own formatter, and null load, time or
                            // distance values fall back to 0.0f. Stat types not listed give null,
                            // which becomes an empty value that joinWithSeparator skips.
                            val valueText = when (stat) {
                                is UacfRepetitionStat ->
                                    GymWorkoutsFormatter.formatValue(stat.b().k(), 0, true) { it.toString() }
                                is UacfLoadStat ->
                                    GymWorkoutsFormatter.formatLoad(stat.b().i() ?: 0.0f, isMetric)
                                is UacfActiveTimeStat ->
                                    GymWorkoutsFormatter.formatElapsedTime(formatter, stat.b().i() ?: 0.0f)
                                is UacfDistanceStat ->
                                    GymWorkoutsFormatter.formatDistance(stat.b().i() ?: 0.0f, isMetric)
                                is UacfSpeedStat ->
                                    GymWorkoutsFormatter.formatValue(stat.b().i(), 0.0f, true) { speed ->
                                        formatter.formatSpeed(speed, isMetric)
                                    }
                                else -> null
                            }
                            // A stat with no type, or a type with no unit label, gets an empty
                            // unit.
                            val statType = stat.b().e()
                            val unitText = if (statType != null) {
                                gymWorkoutsFormatter.getUnitLabel(
                                    statType,
                                    distanceFormat.getDistanceFormat(),
                                    false
                                ) ?: ""
                            } else {
                                ""
                            }
                            // The first stat never gets a separator. On the old screen the
                            // separator is g() of the activity field whose e().id matches the stat
                            // type's id, or " @ " when none matches; the new screen uses ", ".
                            val separator = when {
                                index == 0 || prioritizedTargets.size == 1 -> ""
                                !isNewScreen -> {
                                    val field = segments.firstOrNull { it.e().id == stat.b().e()?.id }
                                    if (field != null) field.g() else " @ "
                                }
                                else -> ", "
                            }
                            targetsString = joinWithSeparator(valueText ?: "", unitText, separator, targetsString)
                        }

                        targetsString
                    } else {
                        var summaryString = ""
                        val prioritizedFields = segment.e()?.i() ?: arrayListOf()
                        sortPriorityItems(fields = prioritizedFields)

                        for (index in prioritizedFields.indices) {
                            val field = prioritizedFields[index]
                            // Every field is shown as "0" with its unit. On the old screen the
                            // separator is g() of the entry found at the field's index in
                            // segments.
                            summaryString = joinWithSeparator(
                                "0",
                                gymWorkoutsFormatter.getUnitLabel(field.e(), distanceFormat.getDistanceFormat(), false),
                                when {
                                    index == 0 || prioritizedFields.size == 1 -> ""
                                    isNewScreen -> ", "
                                    else -> segments[segments.indexOf(field)].g()
                                },
                                summaryString
                            )
                        }

                        summaryString
                    }

                // position counts from 1 within each group and restarts at the next group.
                routineSegments.add(
                    RoutineSegmentRow(
                        position = segmentIndex + 1,
                        segmentName = segmentName,
                        segmentValues = segmentValue
                    )
                )
            }
        }

        notifyDataSetChanged()
    }

    /**
     * This is the template counterpart of addSegmentGroups: it appends, notifies once and builds
     * values with formatSegmentTargets. Entries are cast to UacfTemplateSegmentGroup and
     * UacfTemplateSegment, which throws for other types.
     */
    fun addTemplateSegmentGroups(segmentGroup: UacfTemplateSegmentGroup) {
        for (groupIndex in 0 until segmentGroup.l().size) {
            val segmentType = segmentGroup.i()[groupIndex] as UacfTemplateSegmentGroup
            val segmentName =
                if (!segmentType.name.isNullOrEmpty()) segmentType.name else (segmentType.i()[0] as UacfTemplateSegment).e()?.q()
            if (isNewScreen) {
                routineSegments.add(RoutineSubheader(segmentName))
            }

            for (index in 0 until segmentType.i().size) {
                val segmentValue = formatSegmentTargets(segmentType.i()[index] as UacfTemplateSegment)

                // Only a group's first row carries the name; later rows pass null.
                routineSegments.add(
                    RoutineSegmentRow(
                        position = index + 1,
                        segmentName = if (index == 0) segmentName else null,
                        segmentValues = segmentValue
                    )
                )
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // A header's number is its 1-based index among all non-row items, subheaders
                // included. Example: [H1, row, row, H2, row] filters to [H1, H2], so H2 is
                // numbered 2. The filter walks the whole list on every bind.
                val groupHeader = routineSegments.get(position) as RoutineGroupHeader
                val segments = routineSegments.filter { it !is RoutineSegmentRow }
                (holder as? RoutineGroupViewHolder)?.bind(groupHeader, segments.indexOf(groupHeader) + 1)
            }
            2 -> {
                (holder as? RoutineSubheaderViewHolder)?.bind(routineSegments.get(position) as RoutineSubheader)
            }
            else -> {
                // Holders are cast with as?, so a holder of the wrong class is left unbound
                // instead of throwing; the row holder class must match what onCreateViewHolder
                // built for the same isNewScreen.
                if (isNewScreen) {
                    (holder as? NewRoutineSegmentViewHolder)?.bind(routineSegments.get(position) as RoutineSegmentRow)
                } else {
                    (holder as? RoutineSegmentViewHolder)?.bind(routineSegments.get(position) as RoutineSegmentRow)
                }
            }
        }
    }

    /**
     * Uses the same type numbers as getItemViewType; type 1 and any unknown type become a
     * segment-row holder in the screen's style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder {
        return when (viewType) {
            0 -> RoutineGroupViewHolder(parent)
            2 -> RoutineSubheaderViewHolder(parent)
            else -> if (isNewScreen) {
                NewRoutineSegmentViewHolder(parent)
            } else {
                RoutineSegmentViewHolder(parent)
            }
        }
    }

    /**
     * Swaps the loading indicator for the list container, looking both views up by id on each
     * call; a missing view is ignored.
     */
    fun showRoutinesContent() {
        if (isNewScreen) {
            view.findViewById<View>(ViewIds.workout_detail_routines_container_new)?.visibility = View.VISIBLE
            view.findViewById<View>(ViewIds.workout_detail_routines_loading_new)?.visibility = View.GONE
        } else {
            view.findViewById<View>(ViewIds.workout_detail_routines_container)?.visibility = View.VISIBLE
            view.findViewById<View>(ViewIds.workout_detail_routines_loading)?.visibility = View.GONE
        }
    }

    /**
     * Moves the load and repetition entries to the front: load first on the new screen,
     * repetitions first otherwise.
     */
    fun sortPriorityItems(
        fields: MutableList<UacfField>? = null,
        stats: MutableList<UacfStat>? = null,
        targets: MutableList<UacfStatTarget>? = null
    ) {
        // Each list is reordered in place by swaps, so other entries may change places. Old-screen
        // example: [A, LOAD, REPS] swaps 0 and 2 to give [REPS, LOAD, A], and load is then already
        // at 1. [LOAD, A, REPS] becomes [REPS, A, LOAD] and then [REPS, LOAD, A].
        fields?.let {
            if (isNewScreen) {
                // Fields are matched by comparing e().id with the StatType name lowercased under
                // the default locale; stats and targets below compare StatType values directly.
                val loadField = it.firstOrNull { StatType.LOAD.toString().toLowerCase(Locale.getDefault()) == it.e().id }
                if (loadField != null && it.indexOf(loadField) != -1) {
                    Collections.swap(it, 0, it.indexOf(loadField))
                }

                val repsField = it.firstOrNull { StatType.REPETITIONS.toString().toLowerCase(Locale.getDefault()) == it.e().id }
                // The second swap goes to index 1 only if the first priority entry was found,
                // otherwise to 0. The size check keeps index 1 from being used on a one-entry
                // list.
                if (repsField != null && it.indexOf(repsField) != -1 && it.size > 1) {
                    Collections.swap(it, if (loadField != null) 1 else 0, it.indexOf(repsField))
                }
            } else {
                val repsField = it.firstOrNull { StatType.REPETITIONS.toString().toLowerCase(Locale.getDefault()) == it.e().id }
                if (repsField != null && it.indexOf(repsField) != -1) {
                    Collections.swap(it, 0, it.indexOf(repsField))
                }

                val loadField = it.firstOrNull { StatType.LOAD.toString().toLowerCase(Locale.getDefault()) == it.e().id }
                if (loadField != null && it.indexOf(loadField) != -1 && it.size > 1) {
                    Collections.swap(it, if (repsField != null) 1 else 0, it.indexOf(loadField))
                }
            }
        }

        // Stats are matched on b().e(), the same type that the formatting in addSegmentGroups
        // reads.
        stats?.let {
            if (isNewScreen) {
                val loadField = it.firstOrNull { StatType.LOAD == it.b().e() }
                if (loadField != null && it.indexOf(loadField) != -1) {
                    Collections.swap(it, 0, it.indexOf(loadField))
                }

                val repsField = it.firstOrNull { StatType.REPETITIONS == it.b().e() }
                if (repsField != null && it.indexOf(repsField) != -1 && it.size > 1) {
                    Collections.swap(it, if (loadField != null) 1 else 0, it.indexOf(repsField))
                }
            } else {
                val repsField = it.firstOrNull { StatType.REPETITIONS == it.b().e() }
                if (repsField != null && it.indexOf(repsField) != -1) {
                    Collections.swap(it, 0, it.indexOf(repsField))
                }

                val loadField = it.firstOrNull { StatType.LOAD == it.b().e() }
                if (loadField != null && it.indexOf(loadField) != -1 && it.size > 1) {
                    Collections.swap(it, if (repsField != null) 1 else 0, it.indexOf(loadField))
                }
            }
        }

        // Targets are matched on e().e().
        targets?.let {
            if (isNewScreen) {
                val loadField = it.firstOrNull { StatType.LOAD == it.e().e() }
                if (loadField != null && it.indexOf(loadField) != -1) {
                    Collections.swap(it, 0, it.indexOf(loadField))
                }

                val repsField = it.firstOrNull { StatType.REPETITIONS == it.e().e() }
                if (repsField != null && it.indexOf(repsField) != -1 && it.size > 1) {
                    Collections.swap(it, if (loadField != null) 1 else 0, it.indexOf(repsField))
                }
            } else {
                val repsField = it.firstOrNull { StatType.REPETITIONS == it.e().e() }
                if (repsField != null && it.indexOf(repsField) != -1) {
                    Collections.swap(it, 0, it.indexOf(repsField))
                }

                val loadField = it.firstOrNull { StatType.LOAD == it.e().e() }
                if (loadField != null && it.indexOf(loadField) != -1 && it.size > 1) {
                    Collections.swap(it, if (repsField != null) 1 else 0, it.indexOf(loadField))
                }
            }
        }
    }

    /**
     * Routes a tap by isRoutineAdded: an added routine is viewed and any other is saved, and each
     * branch reports its own analytics event first.
     */
    fun onRoutineButtonClick(item: RoutineFeedItem) {
        val alreadyAdded = item.isRoutineAdded()

        if (alreadyAdded) {
            analyticsManager.reportEvent("workout_details_routine_view_tapped", AnalyticsProperties())

            val routineEntityId = item.activityItem.l()
            // Ids starting with UacfBrandFitnessSessionTemplate.b() go to the presenter's a() with
            // no fetch, and the method then returns.
            if (routineEntityId != null && routineEntityId.startsWith(UacfBrandFitnessSessionTemplate.b())) {
                val brandTemplateId = item.activityItem.l()
                if (brandTemplateId != null) {
                    (presenter as RoutineFeedItemPresenterImpl).a(brandTemplateId)
                }
                return
            }

            // Other non-empty ids are fetched on viewHolderScope. The coroutine reads l() again
            // and stops silently if it is now null; otherwise it reports the start, then either
            // the failure together with isBrandWorkout or success with the template.
            val routineTemplateId = item.activityItem.l()
            if (routineTemplateId != null && routineTemplateId.isNotEmpty()) {
                CoroutineLaunchers.launch(viewHolderScope) {
                    val templateId = item.activityItem.l() ?: return@launch
                    presenter.onViewRoutineCallStarted()
                    val routineTemplate = try {
                        fitnessSessionServiceSdk.getTemplateApi().getTemplate(userProvider.getAuthToken(), templateId)
                    } catch (e: Exception) {
                        presenter.onViewRoutineCallFailed(e, item.isBrandWorkout())
                        return@launch
                    }

                    presenter.onViewRoutineCallSuccess(routineTemplate)
                }
                return
            }

            // Only a null or empty id reaches here. Hidden items report content_not_found, and all
            // others do nothing.
            if (item.isHidden()) {
                (presenter as RoutineFeedItemPresenterImpl).b(StringIds.content_not_found)
            }
            return
        }

        analyticsManager.reportEvent("workout_details_routine_save_tapped", AnalyticsProperties())

        // Save flow: start callback, template fetch, then on success the item is marked added
        // before onSaveRoutineCallSuccess runs. A failure leaves isRoutineAdded unchanged, and
        // this method does not update the button label.
        CoroutineLaunchers.launch(viewHolderScope) {
            val templateId = item.activityItem.l() ?: return@launch
            presenter.onSaveRoutineCallStarted()
            val savedTemplate = try {
                fitnessSessionServiceSdk.getTemplateApi().getTemplate(userProvider.getAuthToken(), templateId)
            } catch (e: Exception) {
                presenter.onSaveRoutineCallFailed(e)
                return@launch
            }

            item.setRoutineAdded(true)
            presenter.onSaveRoutineCallSuccess(savedTemplate)
        }
    }
}
