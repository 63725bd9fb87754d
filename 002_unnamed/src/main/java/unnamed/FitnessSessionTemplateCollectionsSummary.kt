/*
 * A Gson-mapped list of branded collection summaries returned together with a token string.
 * Equality and hashing cover both fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FitnessSessionTemplateCollectionsSummary(

        @SerializedName("branded_fitness_session_template_collections_summary")
        @Expose
        val summaryCollection: List<BrandFitnessSessionTemplateCollectionSummary>,

        @SerializedName("next_token")
        @Expose
        private val nextToken: String?
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FitnessSessionTemplateCollectionsSummary) return false

                // List equality compares elements pairwise in order, so the same summaries in a
                // different order are not equal.
                if (summaryCollection != other.summaryCollection) return false
                if (nextToken != other.nextToken) return false

                return true
        }

        override fun hashCode(): Int {
                var result = summaryCollection.hashCode()
                // A null token adds 0 to the hash.
                result = 31 * result + (nextToken?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "BrandFitnessSessionTemplateCollectionsSummary(" +
                        "summaryCollection=$summaryCollection, " +
                        "nextToken=$nextToken" +
                        ")"
        }
}
