package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "meta" object of a challenges page (ChallengesResponse.pagination): the number of the user's challenges in
 * the view, and the next page's number (none on the last page).
 */
class Pagination(
    @field:SerializedName("total_count") val totalCount: Int = 0,
    @field:SerializedName("next_page") val nextPage: Int? = null
)
