package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One training plan that the server offers (TrainingPlanOfferingService, and each category of
 * TrainingPlanCategories). Every field may be absent; an absent flag reads false.
 */
class TrainingPlanOffering(
    @field:JsonField("id") val id: String?,
    @field:JsonField("slug") val slug: String?,
    @field:JsonField("type") val type: String?,
    @field:JsonField("name") val name: String?,
    @field:JsonField("description") val description: String?,
    @field:JsonField("duration_description") val durationDescription: String?,
    @field:JsonField("chiclet_image_url") val chicletImageUrl: String?,
    @field:JsonField("profile_image_url") val profileImageUrl: String?,
    @field:JsonField("premium_required") val isPremiumRequired: Boolean,
    @field:JsonField("sponsored") val isSponsored: Boolean,
    @field:JsonField("sponsor_ad_hidden") val isSponsorAdHidden: Boolean = false,
    @field:JsonField("sponsor_ad_image_url") val sponsorAdImageUrl: String? = null
) {

    /**
     * MVP is the premium subscription, so an MVP plan is one that requires premium.
     */
    fun requiresMvp(): Boolean = isPremiumRequired
}
