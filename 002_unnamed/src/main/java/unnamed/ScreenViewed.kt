package unnamed

data class ScreenViewed(@FieldName("screen_name") @Persisted val screenName: ScreenName,
        @FieldName("time_on_screen") @Persisted val timeOnScreen: Long) {

}
