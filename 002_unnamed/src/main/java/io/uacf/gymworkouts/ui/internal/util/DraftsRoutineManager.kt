package io.uacf.gymworkouts.ui.internal.util

import android.content.Context
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import unnamed.FitnessSessionServiceSdk

/**
 * Keeps the routine being built or edited as the unsaved draft, in the fitness session service's
 * draft store (the one RoutinesViewModel reads through getUnsavedDraft), until the routine is saved.
 */
object DraftsRoutineManager {
    fun saveDraft(fitnessSessionSdk: FitnessSessionServiceSdk, template: UacfFitnessSessionTemplate) {
        fitnessSessionSdk.saveDraft(template)
    }

    fun hasRestorableDraft(fitnessSessionSdk: FitnessSessionServiceSdk): Boolean = fitnessSessionSdk.hasDraft()

    fun clearDrafts(fitnessSessionSdk: FitnessSessionServiceSdk) {
        fitnessSessionSdk.clearDraft()
    }

    /** The routine draft left unsaved (FitnessSessionServiceSdk's draft store, as its wire JSON), or null. */
    fun getDraftRoutine(context: Context): String? =
        context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).getString("draft", null)

    /** The premium routine saved before sign-up (RoutineDetailsFragmentViewModel.savePremiumRoutineId), or null. */
    fun getPremiumRoutine(context: Context): String? =
        context.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE).getString("PREMIUM_ROUTINE_KEY", null)
}
