/*
 * Holds one result value read from the JSON key "result".
 */
package unnamed

data class VersionResponseBody(
    @JsonName("result")
    val result: VersionResponseResultType3,
)
