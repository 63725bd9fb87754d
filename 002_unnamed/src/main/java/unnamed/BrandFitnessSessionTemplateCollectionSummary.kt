/*
 * Gson model of a template collection summary: its id, created and updated stamps kept as raw
 * strings, a template count, image URLs and a nested summary.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BrandFitnessSessionTemplateCollectionSummary(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("created") val createdDate: String,
    @Expose @SerializedName("updated") val updatedDate: String,
    @Expose @SerializedName("template_count") val templateCount: Int,
    @Expose @SerializedName("images") val images: BrandTemplateImageURLs,
    @Expose @SerializedName("summary") val summary: BrandCollectionSummary
)
