package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import unnamed.FitnessSessionTemplateBuilder
import unnamed.DefaultWrapper
import unnamed.GymWorkoutsFormatter2
import unnamed.PrivacyLevel
import unnamed.RoutineDetailsWrapper
import unnamed.Visibility
import unnamed.WorkoutDate
import unnamed.templateId

/**
 * One shared instance for the process. State persists across screens until it is overwritten or
 * cleared.
 */
object RoutineDetailsCache {

    private var fitnessSessionTemplateBuilder = DefaultWrapper<BrandTemplateSelection>()
    private var isPrivacyModified = false
    private var serverVersionOfTemplate: RoutineDetailsWrapper? = null

    private var updateRoutineDialogHasBeenShown = false

    private var workoutDate: WorkoutDate? = null
    private var workoutDuration: Int? = null
    private var caloriesBurned: Int? = null

    /**
     * Returns the holder of the template being edited
     */
    fun getFitnessSessionTemplateBuilder(): DefaultWrapper<BrandTemplateSelection> {
        return fitnessSessionTemplateBuilder
    }

    /**
     * Returns the server version of the template
     */
    fun getServerVersionOfTemplate(): RoutineDetailsWrapper? {
        return serverVersionOfTemplate
    }

    /**
     * Copies the template to be used in routine details
     * @param template Template to be copied
     */
    fun startCopyOfTemplate(template: UacfFitnessSessionTemplate?) {
        // A null template leaves all cached state unchanged.
        template?.let {
            val wrapper = fitnessSessionTemplateBuilder
            val templateBuilder = FitnessSessionTemplateBuilder().apply {
                applyTemplate(template, false)
            }

            val builtTemplate = templateBuilder.build()
            // The server snapshot is taken before "(Copy)" is appended. hasUnsavedChanges
            // therefore rebuilds the copy name when comparing.
            serverVersionOfTemplate = RoutineDetailsWrapper(FitnessSessionTemplateBuilder().apply { applyTemplate(builtTemplate, true) }.build())

            val currentTemplateName = templateBuilder.getName()
            // For example, "Leg Day" becomes "Leg Day (Copy)", and a null name becomes "(Copy)".
            templateBuilder.setName((currentTemplateName?.let { "$it " } ?: "") + "(Copy)")

            wrapper.value = BrandTemplateSelection(templateBuilder)
        }
    }

    /**
     * Creates a new template to be used in routine details
     * @param text text to be set in template
     */
    fun startNewTemplate(text: String?) {
        val wrapper = fitnessSessionTemplateBuilder
        val templateBuilder = FitnessSessionTemplateBuilder().apply {
            setName(text)
        }
        // A new template does not touch serverVersionOfTemplate.
        wrapper.value = BrandTemplateSelection(templateBuilder, updateAdapter = false)
    }

    /**
     * @return true if the template being edited has no segments
     */
    fun isTemplateEmpty(): Boolean {
        val segments = (fitnessSessionTemplateBuilder.value as BrandTemplateSelection?)?.templateBuilder?.getSegments()
        // A missing selection, builder or segment list counts as empty.
        return segments?.isEmpty() != false
    }

    /**
     * Clears the privacy modification flag
     */
    fun clearPrivacyModified() {
        isPrivacyModified = false
    }

    /**
     * Updates the Server Version of Template
     * @param routineDetailsWrapper The RoutineDetailsWrapper object that needs to be updated
     */
    fun setServerVersionOfTemplate(routineDetailsWrapper: RoutineDetailsWrapper?) {
        serverVersionOfTemplate = routineDetailsWrapper
    }

    /**
     * Clears the Update Dialog Shown flag
     */
    fun clearUpdateRoutineDialogShown() {
        updateRoutineDialogHasBeenShown = false
    }

    /**
     * Sets the privacy of the template being edited
     * @param visibility is the visibility change that needs to be applied to the local template
     */
    fun setPrivacy(visibility: Visibility) {
        // The flag is set even when no builder is selected to receive the level.
        isPrivacyModified = true
        val templateBuilder = (fitnessSessionTemplateBuilder.value as BrandTemplateSelection?)?.templateBuilder
        val privacyLevel = when (visibility) {
            Visibility.PUBLIC -> PrivacyLevel.PUBLIC
            Visibility.FRIENDS -> PrivacyLevel.FRIENDS
            Visibility.PRIVATE -> PrivacyLevel.PRIVATE
        }
        templateBuilder?.setPrivacyLevel(privacyLevel)
    }

    /**
     * Checks the template being edited against the server version
     * @return true if the template, its name, its notes or its privacy were changed
     */
    fun hasUnsavedChanges(gymWorkoutsFormatter: GymWorkoutsFormatter2, startingCopyOfExistingRoutine: Boolean): Boolean {
        val wrapperTemplate = (fitnessSessionTemplateBuilder.value as BrandTemplateSelection?)?.templateBuilder
        // Templates whose id contains "branded-fitness-session" never report unsaved changes.
        if (!serverVersionOfTemplate.templateId().toString().contains("branded-fitness-session")) {
            // Both sides go through the same formatter. A missing side becomes "", so two missing
            // templates compare equal.
            val localTemplateString = wrapperTemplate?.let { gymWorkoutsFormatter.formatTemplate(it) } ?: ""
            val serverTemplateString = serverVersionOfTemplate?.getTemplate()?.let {
                // The server template is rebuilt with the same applyTemplate flag used for the
                // snapshot in startCopyOfTemplate.
                gymWorkoutsFormatter.formatTemplate(FitnessSessionTemplateBuilder().apply { applyTemplate(it, true) })
            } ?: ""
            // Each was*Updated flag is true when local and server match. Any mismatch, or a
            // privacy change, returns true.
            val wasTemplateUpdated = localTemplateString == serverTemplateString
            // This mirrors the naming in startCopyOfTemplate, so an untouched copy's name is not
            // reported as changed.
            val serverTemplateName = if (startingCopyOfExistingRoutine) {
                val startingWord = serverVersionOfTemplate?.getTemplate()?.name?.let { it + " " } ?: ""
                startingWord + "(Copy)"
            } else {
                serverVersionOfTemplate?.getTemplate()?.name
            }
            val localTemplateName = (fitnessSessionTemplateBuilder.value as BrandTemplateSelection?)?.templateBuilder?.getName()
            val wasNameUpdated = localTemplateName == serverTemplateName
            val localTemplateNotes = wrapperTemplate?.getInstructions()
            val serverTemplateNotes = serverVersionOfTemplate?.getTemplate()?.segmentTree?.instructions
            val wasNoteUpdated = localTemplateNotes == serverTemplateNotes

            if (!wasNameUpdated || !wasTemplateUpdated || !wasNoteUpdated || isPrivacyModified) {
                return true
            }
        }
        return false
    }
}
