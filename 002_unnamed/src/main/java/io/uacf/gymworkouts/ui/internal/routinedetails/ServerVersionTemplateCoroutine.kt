/*
 * Returns the server copy of the template being edited, preferring the one cached in
 * RoutineDetailsCache. The cached copy is reused when its id equals the local builder's id or
 * contains branded-fitness-session. Otherwise the template is fetched by id with
 * CACHE_ELSE_NETWORK and stored back into the cache.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.util.Log
import unnamed.CachePolicy
import unnamed.FitnessSessionServiceSdk
import unnamed.RoutineDetailsWrapper
import unnamed.templateId

/**
 * Method used to get the server version of template to compare against ui
 */
internal suspend fun fetchServerVersionTemplate(fitnessSessionServiceSdk: FitnessSessionServiceSdk): RoutineDetailsWrapper? {

    if (RoutineDetailsCache.getServerVersionOfTemplate()?.getTemplate() != null || RoutineDetailsCache.getServerVersionOfTemplate()?.getBrandTemplate() != null) {
        val serverTemplateString = RoutineDetailsCache.getServerVersionOfTemplate().templateId()
        val localTemplateString = (RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?)?.templateBuilder?.getId()
        if (serverTemplateString == localTemplateString || RoutineDetailsCache.getServerVersionOfTemplate().templateId().toString().contains("branded-fitness-session")) {
            return RoutineDetailsCache.getServerVersionOfTemplate()
        }
    }

    // The id comes from building the local template; when it is null no fetch happens and the
    // current cached value is returned.
    val id = (RoutineDetailsCache.getFitnessSessionTemplateBuilder().value as BrandTemplateSelection?)?.templateBuilder?.build()?.id
    if (id != null) {
        try {
            val template = fitnessSessionServiceSdk.getFitnessSessionTemplate(id, CachePolicy.CACHE_ELSE_NETWORK)
            template?.let {
                RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(it))
            }
        } catch (e: Exception) {
            // A failed fetch returns null and leaves the cache unchanged.
            Log.d(RoutineDetailsCache::class.java.simpleName, "Server version of template: $id not found")
            return null
        }
    }

    return RoutineDetailsCache.getServerVersionOfTemplate()
}
