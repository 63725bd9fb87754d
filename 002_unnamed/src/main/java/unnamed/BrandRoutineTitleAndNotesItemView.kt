/*
 * Fills the header row of a routine details list from the adapter's brand template: duration,
 * capitalized equipment, title, and a description whose link ranges become clickable spans. The
 * row then takes one of two layouts. Premium routines with the overlay show a full description and
 * a list of exercises; other routines show a description clamped to three lines with an expand
 * toggle. A second pass applies text styles when the adapter has a style provider.
 * ExpandClickListener shares the description TextView with bind and treats maxLines == 3 as its
 * collapsed state.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.util.applyStyles
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextStyle
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import javax.inject.Inject

internal class BrandRoutineTitleAndNotesItemView(
    adapter: RoutineDetailsAdapter,
    private val showPremiumOverlay: Boolean
) : AdapterItem() {
    /**
     * Supplies brandTemplate, durationFormat and style for every bind. It is assigned in init, not
     * in the constructor header.
     */
    private val adapter: RoutineDetailsAdapter
    @Inject
    lateinit var userProvider: UserProvider
    @Inject
    lateinit var gymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback
    override fun getLayoutResId(): Int {
        return R.layout.gym_workouts_build_fragment_brand_routine_title_instructions_item
    }

    /**
     * When brandTemplate is null no content is filled, but the styling block below still runs on
     * the same views.
     */
    override fun bind(holder: SectionedViewHolder) {
        val routine = adapter.brandTemplate
        if (routine != null) {
            val duration = holder.itemView.findViewById<TextView>(R.id.durationText)
            val equipment = holder.itemView.findViewById<TextView>(R.id.equipmentText)
            val title = holder.itemView.findViewById<TextView>(R.id.routineTitle)
            val notes = holder.itemView.findViewById<TextView>(R.id.routineDescription)
            val expandLayout = holder.itemView.findViewById<View>(R.id.expandLayout)
            val expandText = holder.itemView.findViewById<TextView>(R.id.expandText)
            val expandCarrot = holder.itemView.findViewById<ImageView>(R.id.expandCarrot)
            val premiumLayout = holder.itemView.findViewById<View>(R.id.premiumRoutineInstructions)
            // Only the duration lookup is null-checked; the other views are used directly and must
            // exist in the layout.
            if (duration != null) {
                duration.setText(DurationFormat2.formatDuration(adapter.durationFormat, routine.estimatedDuration))
            }
            // Capitalizes the first letter of each space-separated word, so "dumbbells and bench"
            // becomes "Dumbbells And Bench". A double space yields an empty word, which is joined
            // back unchanged.
            equipment.text = routine.equipmentDescription.split(" ")
                .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
            title.text = routine.summary.title
            // Without a LinkMovementMethod, the clickable spans set below would not receive taps.
            notes.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableString(routine.summary.long)
            val brandTextStyles: Iterable<UacfBrandTextStyle>? = routine.summary.links
            if (brandTextStyles != null) {
                for (style in brandTextStyles) {
                    // The span ends at rangeStart + rangeLength, exclusive, so start 10 and length
                    // 5 covers characters 10 to 14. SpannableString.setSpan throws
                    // IndexOutOfBoundsException if this range falls outside the description text.
                    spannableString.setSpan(
                        RoutineLinkSpan(this, routine, style, notes),
                        style.rangeStart,
                        style.rangeLength + style.rangeStart,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            notes.text = spannableString

            // Premium routines with the overlay list their exercises instead of an expandable description
            if (routine.isPremium && showPremiumOverlay) {
                expandLayout.visibility = View.GONE
                // No line limit here, because the expand toggle is hidden in this branch.
                notes.maxLines = Int.MAX_VALUE
                premiumLayout.visibility = View.VISIBLE
                val premiumExercisesText = holder.itemView.findViewById<TextView>(R.id.premiumExercises)

                val builder = java.lang.StringBuilder()
                builder.append("")
                // Each top-level child adds one line only if it is a segment group whose first
                // child is a segment with an activity primary name; any other child adds nothing.
                // For example, groups whose first segments are Squat and Row give two bullet
                // lines, Squat then Row, each ending in a newline.
                for (item in routine.segmentTree.childrenSegmentGroup) {

                    val segmentGroup: UacfTemplateSegmentGroup? =  item as? UacfTemplateSegmentGroup
                    val childSegment:  UacfTemplateSegmentType? =  if (segmentGroup?.childrenSegmentGroup!=null) segmentGroup.childrenSegmentGroup!![0] else null
                    val templateSegmentGroupSegment=  (childSegment as? UacfTemplateSegment)

                    val item = templateSegmentGroupSegment?.activity?.primaryName
                    if(item!=null) {
                        builder.append("\u2022 " + item + "\n")
                    }

                }
                premiumExercisesText.setText(builder.toString())


            } else {
                // Three lines is the collapsed state, and ExpandClickListener compares against
                // this exact value.
                notes.maxLines = 3
                expandLayout.visibility = View.VISIBLE
                premiumLayout.visibility = View.GONE
                val styleProvider: UacfStyleProvider? = adapter.style
                expandLayout.setOnClickListener(
                    ExpandClickListener(
                        notes,
                        expandText,
                        expandCarrot,
                        styleProvider
                    )
                )
            }
            // This check runs after either branch. A description shorter than 160 characters hides
            // the toggle even for non-premium routines, and the padding replaces the space the
            // toggle took.
            if (routine.summary.long.length < 160) {
                expandLayout.visibility = View.GONE
                // Converts 8 dp to pixels; at density 2.0 the bottom padding is 16 px.
                notes.setPadding(0, 0, 0, (8 * notes.resources.displayMetrics.density).toInt())
            }
        }
        // Styling does not depend on brandTemplate being present, so it also runs when the content
        // block above was skipped.
        val styleProvider = adapter.style
        if (styleProvider != null) {
            val routineDetailsTitle = holder.itemView.findViewById<TextView>(R.id.routineTitle)
            val notes = holder.itemView.findViewById<TextView>(R.id.routineDescription)
            val duration = holder.itemView.findViewById<TextView>(R.id.durationText)
            val equipment = holder.itemView.findViewById<TextView>(R.id.equipmentText)
            val expandText = holder.itemView.findViewById<TextView>(R.id.expandText)
            val expandCarrot = holder.itemView.findViewById<ImageView>(R.id.expandCarrot)
            val premiumExerciseHeaderText =  holder.itemView.findViewById<TextView>(R.id.premiumExercisesHeader)
            val premiumExercisesText = holder.itemView.findViewById<TextView>(R.id.premiumExercises)
            // Style Routine Title
            routineDetailsTitle.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_NAME))
            // Style Routine Description
            notes.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_DESCRIPTION))
            // Style Duration and Equipment Text
            duration.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
            equipment.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
            val brandRoutine = adapter.brandTemplate
            // The choice here uses only isPremium, not showPremiumOverlay. A premium routine shown
            // without the overlay gets premium text styles, and its expand text and carrot keep
            // their previous look.
            if (brandRoutine != null && brandRoutine.isPremium) {
                premiumExerciseHeaderText.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_PREMIUM_EXERCISES_HEADER))
                premiumExercisesText.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_SUMMARY))
            } else {
                // Style Expand Text
                expandText.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_MORE_ICON))

                // Style Carrot Icon
                val style = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_MORE_ICON)
                if (style != null) {
                    expandCarrot.setImageResource(style.drawable)
                }
            }
        }
    }

    /**
     * Toggles the description between three lines and unlimited lines. It swaps the label and the
     * carrot drawable to match, and changes the drawable only when the style provider returns a
     * style.
     */
    inner class ExpandClickListener(
        private var routineDescription: TextView,
        private var expandText: TextView,
        private var expandCarrot: ImageView,
        private val styleProvider: UacfStyleProvider?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // maxLines is the only state the listener keeps, so any other value set on the
            // TextView counts as expanded.
            if (routineDescription.maxLines == 3) {
                routineDescription.maxLines = Int.MAX_VALUE
                expandText.setText(R.string.show_less)
                val style = styleProvider?.getTextStyle(
                    UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_LESS_ICON
                )
                if (style != null) {
                    expandCarrot.setImageResource(style.drawable)
                }
            } else {
                routineDescription.maxLines = 3
                expandText.setText(R.string.show_more)
                val style = styleProvider?.getTextStyle(
                    UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_SHOW_MORE_EXPAND_MORE_ICON
                )
                if (style != null) {
                    expandCarrot.setImageResource(style.drawable)
                }
            }
        }

    }

    companion object {
        const val VIEW_TYPE_POSITION = 0
    }

    init {
        this.adapter = adapter

        // Fills the lateinit fields. Reading userProvider or gymWorkoutsUiSdkCallback before this
        // line throws UninitializedPropertyAccessException.
        RoutineFeedComponentProvider.getComponent().injectBrandRoutineTitleAndNotesItemView(this)
    }
}
