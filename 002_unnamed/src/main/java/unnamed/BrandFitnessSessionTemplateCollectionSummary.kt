package unnamed

/**
 * JSON keys created and updated map to createdDate and updatedDate.
 */
data class BrandFitnessSessionTemplateCollectionSummary(
    @Exposed @Json("id") val id: String,
    @Exposed @Json("created") val createdDate: String,
    @Exposed @Json("updated") val updatedDate: String,
    @Exposed @Json("template_count") val templateCount: Int,
    @Exposed @Json("images") val images: BrandCollectionImages,
    @Exposed @Json("summary") val summary: BrandCollectionSummary
)
