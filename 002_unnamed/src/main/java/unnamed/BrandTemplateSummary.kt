/*
 * Gson model of a template's text summary: a title, short and long text, and nullable styles for
 * the long text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.google.gson.annotations.Expose

data class BrandTemplateSummary(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("short") val short: String,
    @Expose @SerializedName("long") val long: String,
    @Expose @SerializedName("long_styles") val styles: List<BrandTemplateSummaryStyle>?
)
