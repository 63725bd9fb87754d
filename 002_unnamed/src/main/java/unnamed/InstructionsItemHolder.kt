/*
 * Binds the header row of a routine's details: name, instructions, privacy icon and button, and a
 * show-more control. All of it is read from the adapter's fitness session template builder and
 * routineConfig. Which parts show, and which clicks are wired, depends on adapter.entryPoint. The
 * holder keeps only the expanded state. A show-more toggle stores the new state and asks the
 * adapter to rebind this whole section, and the next bind pushes the state back to the
 * ShowMoreView.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.ExpandableTextView
import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.ShowMoreView

internal class InstructionsItemHolder(
    private val adapter: RoutineDetailsAdapter
) : AdapterItem() {
    /**
     * Kept in the holder so every bind reapplies it; it starts collapsed.
     */
    private var instructionsExpanded: Boolean = false

    override fun bind(holder: SectionedViewHolder) {
        val titleText = holder.itemView.findViewById<TextView>(R.id.routine_name)
        val routineDescription =
            holder.itemView.findViewById<ExpandableTextView>(R.id.routineDescription)
        val showMoreBtn = holder.itemView.findViewById<View>(R.id.showMore)
        val privacyDropButton = holder.itemView.findViewById<View>(R.id.privacyDropButton)
        val ivPrivacyIcon = holder.itemView.findViewById<ImageView>(R.id.gymWkosPrivacyDropIcon)

        // Apply text styles
        adapter.style?.let { styleProvider ->
            val routineTitle = holder.itemView.findViewById<TextView>(R.id.routine_name)
            // The same view is looked up as a TextView for applyStyles, shadowing the
            // ExpandableTextView found earlier under the same id.
            val routineDescription = holder.itemView.findViewById<TextView>(R.id.routineDescription)
            routineTitle.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_NAME))
            routineDescription.applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_DETAILS_ROUTINE_DESCRIPTION))
        }

        val fitnessSessionTemplateBuilder = adapter.getFitnessSessionTemplateBuilder()
        // With a null or blank name, the placeholder is set only for the two listed entry points;
        // elsewhere the title keeps whatever text the view already has.
        if (!fitnessSessionTemplateBuilder.getName().isNullOrBlank()) {
            titleText.text = fitnessSessionTemplateBuilder.getName()
        } else {
            if (adapter.entryPoint in listOf(
                   RoutineEntryPoint.ROUTINE_DETAILS,
                    RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
                )
            ) {
                titleText.text = titleText.context.getString(R.string.unnamed_routine)
            }
        }
        // Empty instructions hide the description only for those two entry points; elsewhere its
        // visibility is left unchanged.
        if (!fitnessSessionTemplateBuilder.getInstructions().isNullOrBlank()) {
            routineDescription.text = fitnessSessionTemplateBuilder.getInstructions()
            routineDescription.visibility = View.VISIBLE
        } else {
            if (adapter.entryPoint in listOf(
                    RoutineEntryPoint.ROUTINE_DETAILS,
                    RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
                )
            ) {
                routineDescription.visibility = View.GONE
            }
        }
        // A privacy level not listed here leaves the icon unchanged.
        when (fitnessSessionTemplateBuilder.getPrivacyLevel()) {
            PrivacyLevel.PRIVATE -> ivPrivacyIcon.setImageResource(R.drawable.ic_privacy_me)
            PrivacyLevel.PUBLIC -> ivPrivacyIcon.setImageResource(R.drawable.ic_privacy_public)
            PrivacyLevel.FRIENDS -> ivPrivacyIcon.setImageResource(R.drawable.ic_privacy_friends)
        }
        adapter.routineConfig?.run {
            // takeIf yields the flag only when it is true and the entry point is neither
            // FROM_UNAUTH_FLOW_BROWSE nor FROM_EXISTING_ROUTINE_LOG. Any other case hides the
            // button, and so does a null routineConfig.
            if (showPrivacyOption
                    .takeIf {
                        it && adapter.entryPoint !in
                                listOf(RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE, RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG)
                    } != null) {
                privacyDropButton.visibility = View.VISIBLE
                privacyDropButton.setOnClickListener { onPrivacyDropClick() }
            } else {
                privacyDropButton.visibility = View.GONE
            }
        } ?: privacyDropButton.setVisibility(View.GONE)
        // The routine's info opens where its title is edited: these modes show it as it is.
        if (adapter.entryPoint !in listOf(RoutineEntryPoint.ROUTINE_DETAILS, RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE)) {
            holder.itemView.setOnClickListener { adapter.infoClickListener() }
        }

        // The stored state is set on the control before the description is linked to it, so a
        // rebind restores the expanded or collapsed look.
        val showMoreView = showMoreBtn as ShowMoreView
        showMoreView.setExpanded(this.instructionsExpanded)
        routineDescription.setChangeStateObservable(showMoreView)
        // This list differs from the checks above: show-more is shown and wired only for
        // ROUTINE_DETAILS and FROM_EXISTING_ROUTINE_LOG.
        if (adapter.entryPoint in arrayOf(
                RoutineEntryPoint.ROUTINE_DETAILS, RoutineEntryPoint.FROM_EXISTING_ROUTINE_LOG
            )) {
            showMoreBtn.setVisibility(View.VISIBLE)
            showMoreView.setListener(this::setExpandedAndRebind)
        } else {
            showMoreBtn.setVisibility(View.GONE)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.gym_workouts_build_fragment_title_instructions_item
    }

    /**
     * Every item in this holder's section is refreshed so bind runs again with the new state. For
     * example, a section starting at position 3 with 4 items refreshes positions 3 to 6.
     */
    private fun setExpandedAndRebind(instructionsExpanded: Boolean) {
        this.instructionsExpanded = instructionsExpanded
        val adapter = adapter
        val group = adapter.sectionOf(this)
        adapter.notifyItemRangeChanged(adapter.sectionStartPosition(group), group.itemCount)
    }

    private fun onPrivacyDropClick() {
        adapter.invokePrivacyListener()
    }
}
