/*
 * A serializable websocket activity event with role, type, an optional app user id and a data
 * payload. Equality and hash cover all four fields.
 */
package unnamed

@SerializableMarker
class WsActivityEventDto(
    val role: String,
    val type: String,
    val appUserId: String? = null,
    val data: WsActivityData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WsActivityEventDto) {
            return false
        }
        return role == other.role && type == other.type && appUserId == other.appUserId && data == other.data
    }

    override fun hashCode(): Int {
        var result = role.hashCode()
        result = 31 * result + type.hashCode()
        // A null appUserId contributes 0, so a missing id still gives a stable hash.
        result = 31 * result + (appUserId?.hashCode() ?: 0)
        return 31 * result + data.hashCode()
    }

    override fun toString(): String {
        return "WsActivityEventDto(role=" + role + ", type=" + type + ", appUserId=" + appUserId + ", data=" + data + ")"
    }
}
