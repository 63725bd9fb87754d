/*
 * Outcomes of saving personalization, emitted through
 * PersonalizationUserViewModel.savePersonalizationStatus.
 */
package com.velvadex.android.activity.login.viewmodel

enum class SavePersonalizationStatus {
    HAVE_NOT_ACCEPTED_GDPR,
    USA_SAVED_PERSONALIZATION,
    GDPR_ACCEPTED_PERSONALIZATION,
    LOCATION_PERMISSION_NEEDED
}
