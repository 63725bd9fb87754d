package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One training plan that the server offers (TrainingPlanOfferingService, and each category of
 * TrainingPlanCategories). Every field may be absent; an absent flag reads false.
 */
class TrainingPlanOffering(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("slug") val slug: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("duration_description") val durationDescription: String?,
    @field:SerializedName("chiclet_image_url") val chicletImageUrl: String?,
    @field:SerializedName("profile_image_url") val profileImageUrl: String?,
    @field:SerializedName("premium_required") val isPremiumRequired: Boolean,
    @field:SerializedName("sponsored") val isSponsored: Boolean,
    @field:SerializedName("sponsor_ad_hidden") val isSponsorAdHidden: Boolean = false,
    @field:SerializedName("sponsor_ad_image_url") val sponsorAdImageUrl: String? = null
) {

    /**
     * MVP is the premium subscription, so an MVP plan is one that requires premium.
     */
    fun requiresMvp(): Boolean = isPremiumRequired
}
