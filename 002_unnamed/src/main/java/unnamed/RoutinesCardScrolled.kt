/*
 * Gson-mapped record of a routine card scroll, holding the collection title, the routine index,
 * and the view and full-screen durations under snake_case JSON names. Equality, hashing and
 * toString cover all four fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so outside code sees them only through Gson and toString.
 */
class RoutinesCardScrolled(

  @SerializedName("collection_title") @Expose
  private val collectionTitle: String,

  @SerializedName("routine_index") @Expose
  private val routineIndex: Int,

  @SerializedName("view_duration") @Expose
  private val viewDuration: Int,

  @SerializedName("full_screen_duration") @Expose
  private val fullScreenDuration: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoutinesCardScrolled) return false

    if (collectionTitle != other.collectionTitle) return false
    if (routineIndex != other.routineIndex) return false
    if (viewDuration != other.viewDuration) return false
    if (fullScreenDuration != other.fullScreenDuration) return false

    return true
  }

  override fun hashCode(): Int {
    var result = collectionTitle.hashCode()
    // Int.hashCode is the value itself, so a routineIndex of 2 adds 2 before the next multiply by
    // 31.
    result = 31 * result + routineIndex.hashCode()
    result = 31 * result + viewDuration.hashCode()
    result = 31 * result + fullScreenDuration.hashCode()
    return result
  }

  override fun toString(): String {
    return "RoutinesCardScrolled(collectionTitle=$collectionTitle, " +
      "routineIndex=$routineIndex, " +
      "viewDuration=$viewDuration, " +
      "fullScreenDuration=$fullScreenDuration)"
  }
}
