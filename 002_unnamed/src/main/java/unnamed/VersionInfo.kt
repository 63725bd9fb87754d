/*
 * Version record whose fields are read from JSON keys named by JsonName on each backing field.
 */
package unnamed

internal data class VersionInfo(
    @field:JsonName("message")
    val message: UpdateMessage?,
    @field:JsonName("min_version")
    val minVersion: String,
    @field:JsonName("preferred_messages")
    private val preferredMessages: LocalizedMessages,
    @field:JsonName("preferred_version")
    private val preferredVersion: String,
    @field:JsonName("update_date")
    private val updateDate: String
) {
    /**
     * The text form names the record Version and lists all five fields, including the private
     * ones.
     */
    override fun toString(): String {
        return "Version(message=$message, minVersion=$minVersion, preferredMessages=$preferredMessages, " +
            "preferredVersion=$preferredVersion, updateDate=$updateDate)"
    }
}
