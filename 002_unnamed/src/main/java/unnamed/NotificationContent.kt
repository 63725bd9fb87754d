package unnamed

import com.google.gson.annotations.SerializedName

/** The content of an inbox notification as the inbox web API sends it: its text and images, each with its link. */
data class NotificationContent(
    @SerializedName("body_text") val bodyText: String? = null,
    @SerializedName("body_link") val bodyLink: String? = null,
    @SerializedName("primary_image_uri") val primaryImageUri: String? = null,
    @SerializedName("primary_image_link") val primaryImageLink: String? = null,
    @SerializedName("secondary_image_uri") val secondaryImageUri: String? = null,
    @SerializedName("secondary_image_link") val secondaryImageLink: String? = null,
)
