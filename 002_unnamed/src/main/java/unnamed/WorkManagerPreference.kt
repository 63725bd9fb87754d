/*
 * Holds a preference key with an optional Long value and compares by both. A null value hashes as
 * 0, so the hash is then just the key's hash times 31.
 */
package unnamed

class WorkManagerPreference(
    val key: String,
    val value: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkManagerPreference) return false
        if (key != other.key) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
