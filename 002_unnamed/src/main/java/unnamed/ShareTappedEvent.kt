/*
 * An event carrying routineName, exposed under the JSON key routine_name.
 */
package unnamed

data class ShareTapped(@Exposed @JsonName("routine_name") private val routineName: String) {
}
