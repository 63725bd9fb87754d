package unnamed

/**
 * Serialized under the JsonName keys; only fields marked Exposed are included.
 */
data class ScreenViewedWithRoutineCount(@Exposed
                                        @JsonName("screen_name")
                                        private val screenName: ScreenName,

                                        @Exposed
                                        @JsonName("time_on_screen")
                                        private val timeOnScreen: Long,

                                        @Exposed
                                        @JsonName("routine_count")
                                        private val routineCount: Int)
