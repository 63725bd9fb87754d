package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The version status service's answer for one app: the release its platform's store offers, with
 * the message to show when the installed app is older.
 */
data class VersionStatusResponse(@SerializedName("status") val status: Status) {
    data class Status(@SerializedName("platform") val platform: Platform)

    data class Platform(@SerializedName("release") val release: Release)

    data class Release(
        @SerializedName("version") val version: String,
        @SerializedName("message") val message: LocalizedMessages?,
    )
}
