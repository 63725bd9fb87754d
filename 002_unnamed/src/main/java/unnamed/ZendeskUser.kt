/*
 * Holds a user identity made of an id and an optional external id.
 */
package unnamed

data class ZendeskUser(val id: String, val externalId: String?) {
    override fun toString(): String = "ZendeskUser(id=${this.id}, externalId=${this.externalId})"
}
