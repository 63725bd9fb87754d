package unnamed

/**
 * created and updated are kept as raw strings; only fields marked Exposed map to their JSON names.
 */
internal data class BrandFitnessSessionTemplateCollection(
    @field:Exposed @field:JsonFieldName("id") val id: String,
    @field:Exposed @field:JsonFieldName("created") val createdDate: String,
    @field:Exposed @field:JsonFieldName("updated") val updatedDate: String,
    @field:Exposed @field:JsonFieldName("summary") val summary: BrandCollectionSummary,
    @field:Exposed @field:JsonFieldName("templates") val templates: List<BrandFitnessSessionTemplate>
)
