package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * created and updated are kept as raw strings; only fields marked Expose map to their JSON names.
 */
data class BrandFitnessSessionTemplateCollection(
    @field:Expose @field:SerializedName("id") val id: String,
    @field:Expose @field:SerializedName("created") val createdDate: String,
    @field:Expose @field:SerializedName("updated") val updatedDate: String,
    @field:Expose @field:SerializedName("summary") val summary: BrandCollectionSummary,
    @field:Expose @field:SerializedName("templates") val templates: List<BrandFitnessSessionTemplate>
)
