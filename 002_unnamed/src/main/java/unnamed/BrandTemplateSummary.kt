package unnamed

data class BrandTemplateSummary(
    @Exposed @Json("title") val title: String,
    @Exposed @Json("short") val short: String,
    @Exposed @Json("long") val long: String,
    @Exposed @Json("long_styles") val styles: List<BrandTemplateSummaryStyle>?
)
