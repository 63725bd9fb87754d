package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized under the SerializedName keys; only fields marked Expose are included.
 */
data class ScreenViewedWithRoutineCount(@Expose
                                        @SerializedName("screen_name")
                                        private val screenName: ScreenName,

                                        @Expose
                                        @SerializedName("time_on_screen")
                                        private val timeOnScreen: Long,

                                        @Expose
                                        @SerializedName("routine_count")
                                        private val routineCount: Int)
