package unnamed

/**
 * The same for every request and not a constructor field, so equality depends only on
 * shouldRecordObservation.
 */
private const val ADS_SDK_NAME = "com.google.android.gms.ads"

/**
 * Topics request for the Google Mobile Ads SDK.
 */
data class GetTopicsRequest(val shouldRecordObservation: Boolean) {
    // The constant offset stands for the fixed ads SDK name
    override fun hashCode(): Int = shouldRecordObservation.hashCode() + 1169068184

    override fun toString(): String = "GetTopicsRequest: adsSdkName=$ADS_SDK_NAME, " +
        "shouldRecordObservation=$shouldRecordObservation"
}
