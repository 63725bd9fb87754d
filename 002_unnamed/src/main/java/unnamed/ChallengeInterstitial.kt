/*
 * Holds one interstitial's id, title, image URL and body, each nullable and mapped by Gson from
 * the JSON key named in its annotation. Equality, hashing and the text form all cover the same
 * four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChallengeInterstitial(
    @field:SerializedName("id")
    private val id: String?,
    
    @field:SerializedName("title")
    private val title: String?,
    
    @field:SerializedName("image_url")
    private val imageUrl: String?,
    
    @field:SerializedName("body")
    private val body: String?
) {
    
    fun getBody(): String? = body
    
    fun getId(): String? = id
    
    fun getImageUrl(): String? = imageUrl
    
    fun getTitle(): String? = title
    
    /**
     * Two instances are equal only when all four values match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeInterstitial) return false
        
        if (id != other.id) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (body != other.body) return false
        
        return true
    }
    
    /**
     * Folds the four hashes with the multiplier 31 in field order, counting null as 0, so equal
     * objects hash alike. An instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "ChallengeInterstitial(id=$id, title=$title, imageUrl=$imageUrl, body=$body)"
    }
}
