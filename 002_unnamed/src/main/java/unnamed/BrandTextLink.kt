package unnamed

import com.google.gson.annotations.SerializedName

import com.google.gson.annotations.Expose

/**
 * A link span inside a brand text.
 */
data class BrandTextLink(
    @field:SerializedName("type")
    @field:Expose
    val type: LinkType,

    @field:SerializedName("start")
    @field:Expose
    val rangeStart: Int,

    @field:SerializedName("length")
    @field:Expose
    val rangeLength: Int,

    @field:SerializedName("url")
    @field:Expose
    val urlString: String?,

    @field:SerializedName("brightcove_id")
    @field:Expose
    val brightcoveId: String?
)
