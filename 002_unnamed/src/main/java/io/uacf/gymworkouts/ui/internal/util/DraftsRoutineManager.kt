package io.uacf.gymworkouts.ui.internal.util

import android.content.Context
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import java.util.WeakHashMap
import unnamed.FitnessSessionServiceSdk

/**
 * Keeps the routine being built or edited as a draft, one for each fitness session service, until
 * the routine is saved.
 */
object DraftsRoutineManager {
    private val drafts = WeakHashMap<FitnessSessionServiceSdk, UacfFitnessSessionTemplate>()

    fun saveDraft(fitnessSessionSdk: FitnessSessionServiceSdk, template: UacfFitnessSessionTemplate) {
        synchronized(drafts) { drafts[fitnessSessionSdk] = template }
    }

    fun hasRestorableDraft(fitnessSessionSdk: FitnessSessionServiceSdk): Boolean =
        synchronized(drafts) { drafts[fitnessSessionSdk] != null }

    fun clearDrafts(fitnessSessionSdk: FitnessSessionServiceSdk) {
        synchronized(drafts) { drafts.remove(fitnessSessionSdk) }
    }

    /** The premium routine saved before sign-up (RoutineDetailsViewModel2.savePremiumRoutineId), or null. */
    fun getPremiumRoutine(context: Context): String? =
        context.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE).getString("PREMIUM_ROUTINE_KEY", null)
}
