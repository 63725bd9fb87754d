package unnamed

/** The colour themes a share card is drawn in. */
enum class ShareCardTheme {
    BRAND,
    LIGHT,
    DARK,
    ;

    companion object {
        /** One card per theme, in pager order. */
        val themes: List<ShareCardTheme> = entries
    }
}
