package unnamed

/**
 * Both fields are private and nullable, so an absent day or month stays null.
 */
class DayMonth {

        @JsonName("day")
        @Exposed
        private var day: Int? = null

        @JsonName("month")
        @Exposed
        private var month: Int? = null
}
