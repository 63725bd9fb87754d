/*
 * An EventResult whose only data is the integration id string.
 */
package unnamed

data class IntegrationIdCached(
    val integrationId: String
) : EventResult()
