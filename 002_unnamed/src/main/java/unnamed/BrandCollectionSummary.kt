/*
 * Gson model for a brand collection summary: a title, the long text and an optional link list read
 * from the "long_styles" key, all marked @Expose. Equality and hashing compare all three fields,
 * and a null link list hashes as 0.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BrandCollectionSummary(
    @Expose
    @SerializedName("title") 
    val title: String,
    @Expose
    @SerializedName("long") 
    val long: String,
    @Expose
    @SerializedName("long_styles") 
    val links: List<BrandTextLink>?
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BrandCollectionSummary -> false
            else -> when {
                title != other.title -> false
                long != other.long -> false
                links != other.links -> false
                else -> true
            }
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + long.hashCode()
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrandCollectionSummary(title=$title, long=$long, links=$links)"
    }
}
