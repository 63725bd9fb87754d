package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Page of branded fitness session template collections with the token of the next page.
 */
data class BrandFitnessSessionTemplateCollectionArrayContainer(
    @field:SerializedName("branded_fitness_session_template_collections") @field:Expose val collections: List<BrandFitnessSessionTemplateCollection>,
    @field:SerializedName("next_token") @field:Expose val nextToken: String?
)
