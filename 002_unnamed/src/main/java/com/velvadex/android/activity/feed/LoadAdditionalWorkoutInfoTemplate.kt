/*
 * Delegates to a one-argument fetchFitnessSession call and returns its template, which may be
 * null.
 */
package com.velvadex.android.activity.feed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

internal suspend fun FeedRepository.loadAdditionalWorkoutInfoTemplate(
    fitnessSessionTemplateId: String
): UacfFitnessSessionTemplate? {
    return fetchFitnessSession(fitnessSessionTemplateId)
}
